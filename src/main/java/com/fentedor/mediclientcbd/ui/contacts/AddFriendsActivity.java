/*
 * Shows an add-friends screen with two tappable rows that open other screens. The activity
 * registers itself as the click listener for both rows, so every tap goes through onClick. It
 * creates no presenter, and its loading, empty and target-view hooks do nothing.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.personal.MyQrCodeActivity;

/**
 * @desc 好友添加界面
 */
public class AddFriendsActivity extends BaseSwileBackActivity {

    @BindView(R.id.ll_addFirends)
    LinearLayout ll_addFirends;
    @BindView(R.id.ll_myqrcode)
    LinearLayout llMyQrcode;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_friends;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.add_friends);
    }

    @Override
    protected void initView() {
        // Both rows share this activity as their listener, and onClick tells them apart by view
        // id.
        ll_addFirends.setOnClickListener(this);
        llMyQrcode.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String content) {

    }

    @Override
    protected View getTargetView() {
        return null;
    }


    @Override
    public void onClick(View v) {
        // The base class handling runs first. Then the tapped id picks either the search screen or
        // the user's own QR code screen, and any other id does nothing.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.ll_addFirends) {
            gotoActivity(SearchFriendsActivity.class);
        } else if (id == R.id.ll_myqrcode) {
            gotoActivity(MyQrCodeActivity.class);
        }
    }
}
