/*
 * Shows the personal tab: a header with portrait, user name and role label, shortcut rows for
 * order states, message and settings buttons, and a function list. Clicks on these views all come
 * back to this fragment's onClick, which passes each one by view id to the presenter. The
 * presenter reports back through showUserInfo, showUserRole or showUnLogin. Registration on the
 * RxBus happens in initView and is undone in onDestroy. While registered, login, profile-refresh
 * and logout events each call loadInfo again, so the header follows the account state.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseFragment;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.rxbus.annotation.Subscribe;
import com.zallalio.common.rxbus.annotation.Tag;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.personal.contract.MyContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.MyPresenter;

/**
 * Fragment view for MyContract; the presenter comes from createPresenter and is used as
 * mPresenter.
 */
public class MyFragment extends BaseFragment<MyContract.presenter> implements MyContract.view {
    @BindView(R.id.xRecyclerView)
    RecyclerView mXRecyclerView;
    @BindView(R.id.layout_parent)
    LinearLayout layout_parent;
    @BindView(R.id.scroll_layout)
    NestedScrollView scrollLayout;
    @BindView(R.id.iv_portrait)
    CircleImageView ivPortrait;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_label)
    ShapeTextView tvLabel;
    @BindView(R.id.iv_my_qrode)
    ImageView ivMyQrode;
    @BindView(R.id.ll_wait_pay)
    LinearLayout llWaitPay;
    @BindView(R.id.ll_wait_service)
    LinearLayout llWaitService;
    @BindView(R.id.ll_wait_evaluate)
    LinearLayout llWaitEvaluate;
    @BindView(R.id.ll_all_order)
    LinearLayout llAllOrder;
    @BindView(R.id.btn_message)
    ImageButton btnMessage;
    @BindView(R.id.btn_setting)
    ImageButton btnSetting;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_my;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle bundle) {
        super.initView(view, bundle);
        // Registration lets the @Subscribe methods below receive tagged events. It is paired with
        // unregister in onDestroy, so events stop reaching a destroyed fragment.
        RxBus.getDefault().register(this);
        // The fragment itself is the listener for every one of these views, so all their taps go
        // to onClick and are told apart there by view id.
        ivPortrait.setOnClickListener(this);
        ivMyQrode.setOnClickListener(this);
        llWaitPay.setOnClickListener(this);
        llWaitService.setOnClickListener(this);
        llWaitEvaluate.setOnClickListener(this);
        llAllOrder.setOnClickListener(this);
        tvUsername.setOnClickListener(this);
        btnSetting.setOnClickListener(this);
        btnMessage.setOnClickListener(this);
        layout_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }

        });
    }

    @Override
    protected void initData() {
        // The function list is attached to the recycler and scroll views before the user info is
        // requested.
        mPresenter.initFunList(mXRecyclerView, scrollLayout);
        mPresenter.loadInfo();
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then only adds the presenter calls.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_message:
                mPresenter.onClickMessageCenter();
                // After the message center is opened, the button icon is set back to the normal
                // drawable. This replaces any other image the button showed before.
                btnMessage.setImageResource(R.drawable.ic_home_message_normal);
                break;
            case R.id.btn_setting:
                mPresenter.onClickSetting();
                break;
            // The portrait and the user name share one case, so tapping either opens the personal
            // screen.
            case R.id.iv_portrait:
            case R.id.tv_username:
                mPresenter.onClickPersonal();
                break;
            case R.id.ll_wait_pay:
                mPresenter.onClickWaitPay();
                break;
            case R.id.ll_wait_service:
                mPresenter.onClickWaitService();
                break;
            // The "wait evaluate" row calls onClickComplete rather than a method named after
            // evaluation.
            case R.id.ll_wait_evaluate:
                mPresenter.onClickComplete();
                break;
            case R.id.ll_all_order:
                mPresenter.onClickAllOrder();
                break;
            case R.id.iv_my_qrode:
                mPresenter.onClickMyQrCode();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus is released after the base teardown, so the subscribers stay registered until
        // the fragment is fully destroyed.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void showUserInfo(String userName, String portrait) {
        tvUsername.setText(userName);
        // ic_default_portrait is passed as the fallback drawable for the portrait address.
        ImageLoader.getInstance().loadImage(getContext(), portrait, ivPortrait, R.drawable.ic_default_portrait);
    }

    @Override
    public void showUserRole(String label_name, String colorstring) {
        // The label is made visible again here because showUnLogin hides it.
        tvLabel.setVisibility(View.VISIBLE);
        tvLabel.setText(label_name);
        // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB". Any string it does not
        // recognise makes it throw IllegalArgumentException.
        tvLabel.setNormalBackgroundColor(Color.parseColor(colorstring));
    }

    @Override
    public void showUnLogin(String loginText) {
        tvUsername.setText(loginText);
        tvLabel.setVisibility(View.GONE);
        // An empty image address is passed with the default drawable, so the previous user's
        // portrait does not stay on screen after logout.
        ImageLoader.getInstance().loadImage(getContext(), "", ivPortrait, R.drawable.ic_default_portrait);
    }

    @Override
    protected MyContract.presenter createPresenter() {
        // The presenter is given the host activity rather than the fragment.
        return new MyPresenter(getActivity());
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }


    /**
     * One handler serves both tags. A successful login and a profile change both cause the same
     * full reload of the header.
     */
    @Subscribe(tags = {@Tag("login_success"), @Tag("refresh_personInfo")})
    public void loginSuccessEvent(RefreshEvent event) {
        // Null events are ignored, and a null presenter means no reload happens.
        if (event != null) {
            if (mPresenter != null) {
                mPresenter.loadInfo();
            }
        }
    }

    /**
     * Logout runs the same reload as login; the header is redrawn from whatever loadInfo reports
     * next.
     */
    @Subscribe(tags = {@Tag("exit_login")})
    public void exitLoginEvent(RefreshEvent event) {
        if (event != null) {
            if (mPresenter != null) {
                mPresenter.loadInfo();
            }
        }
    }
}
