/*
 * Shows the same contact list screen as ShareFriendsActivity, with the same layout and controls,
 * but without the header menu or the RxBus close event. initData only passes the intent to
 * ShareFriendsListTypePresenter and asks for no load, so rows appear when the presenter calls
 * showContactsList. Clicks go to the presenter, which switches between single mode and
 * multi-select through showCurrentIsMuMultiple and showCancelMultiple. The list adapter reports
 * the selected count and the select-all state through the CallBack methods.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.share.adapter.ShareOrForwardFriendsListAdapter;
import com.fentedor.mediclientcbd.ui.share.contract.ShareFriendsListTypeContract;
import com.fentedor.mediclientcbd.ui.share.presenter.ShareFriendsListTypePresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

public class ShareFriendsListTypeActivity extends BaseSwileBackActivity<ShareFriendsListTypeContract.presenter> implements
        ShareFriendsListTypeContract.view, ShareOrForwardFriendsListAdapter.CallBack {


    @BindView(R.id.indexableLayout)
    IndexableLayout mIndexableLayout;


    @BindView(R.id.tv_title)
    TextView tvTitle; //标题
    @BindView(R.id.btn_close)
    StateButton btnClose;
    @BindView(R.id.btn_multiple)
    StateButton btnMultiple;
    @BindView(R.id.btn_send)
    StateButton btnSend; //发送
    @BindView(R.id.ll_selectAll)
    LinearLayout llSelectAll;
    @BindView(R.id.iv_checkAll)
    ImageView ivCheckAll;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    private ShareOrForwardFriendsListAdapter mFriendsListAdapter;

    @Override
    protected int getContentViewLayoutID() {
        // Reuses ShareFriendsActivity's layout, so both screens rely on the same view ids.
        return R.layout.activity_share_friends;
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected ShareFriendsListTypeContract.presenter createPresenter() {
        return new ShareFriendsListTypePresenter(this);
    }


    @Override
    protected void initData() {
        // No loadDataList call follows here, unlike in ShareFriendsActivity.
        mPresenter.parseIntent(getIntent());

    }

    @Override
    protected void initView() {

        mIndexableLayout.setLayoutManager(new LinearLayoutManager(this));
        mIndexableLayout.setIndexBarVisibility(false);
        btnClose.setOnClickListener(this);
        btnMultiple.setOnClickListener(this);
        llSelectAll.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        mFriendsListAdapter = new ShareOrForwardFriendsListAdapter(this);
        // Through the callback the adapter reports single-item clicks, the selected count and the
        // select-all state.
        mFriendsListAdapter.setCallBack(this);
        mIndexableLayout.setAdapter(mFriendsListAdapter);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.btn_close:  //关闭
                mPresenter.onClickLeftButton();
                break;
            case R.id.btn_multiple: //多选
                mPresenter.onClickMultiple();
                break;
            case R.id.btn_send: //发送
                mPresenter.onClickGroupSend(mFriendsListAdapter.getSelectDataList());
                break;
            case R.id.ll_selectAll://全选
                // Acts as a toggle: when everything is already selected the tap clears all,
                // otherwise it selects all.
                if (mFriendsListAdapter.isSelectAll()){

                    mFriendsListAdapter.selectAll(false);
                }else {
                    mFriendsListAdapter.selectAll(true);
                }
                break;
        }
    }

    @Override
    public void showTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showContactsList(List<ContactsData> list) {
        mFriendsListAdapter.setDatas(list);
    }


    @Override
    public void onSelectListNum(int num) {
        // With num 3, the send_num format string is shown with 3 filled in.
        btnSend.setText(String.format(CommonUtil.getString(R.string.send_num),num));
    }

    @Override
    public void showCurrentIsMuMultiple(boolean flag) {

        // Only true switches to multi-select; this screen has no header menu to remove.
        if (flag){
            mFriendsListAdapter.setOpenMultiple(true);
            btnClose.setText(R.string.cancel);
            btnMultiple.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
            llSelectAll.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void showCancelMultiple(boolean flag) {//取消多选

        // True returns to single mode; false closes the screen.
        if (flag){
            // The selection is cleared before multi-select is turned off, and the send label is
            // reset because onSelectListNum had replaced it with a count.
            mFriendsListAdapter.selectAll(false);
            mFriendsListAdapter.setOpenMultiple(false);
            btnSend.setText(R.string.send);
            btnClose.setText(R.string.close);
            btnMultiple.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
            llSelectAll.setVisibility(View.GONE);
        }else {
            finish();
        }

    }

    @Override
    public void onClickItem(ContactsData data) {
        //个人点击发送
        mPresenter.onClickSinleSend(data);
    }

    @Override
    public void onSelectAllStatus(boolean selected) {

        // True means all items are selected, so the row offers to cancel them and shows a checked
        // icon.
        if (selected){

            tvStatus.setText(R.string.cancel_all_selections);
            ivCheckAll.setImageResource(R.drawable.ic_check);

        }else {
            tvStatus.setText(R.string.all_selections);
            ivCheckAll.setImageResource(R.drawable.ic_uncheck);
        }

    }


    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String msg) {

    }
}
