/*
 * Shows a group's QR code and name, and shares them. initData hands the launching intent to the
 * presenter, which fills the screen through showGroupName and through the ImageView returned by
 * getQrcodeImage. The share icon in the title bar reaches onClick, which passes the layout around
 * the code to the presenter for sharing.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.res.widget.ShapeLinearLayout;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupQrCodeContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.GroupQrCodePresenter;

public class GroupQrCodeActivity extends BaseSwileBackActivity<GroupQrCodeContract.presenter> implements GroupQrCodeContract.view {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_qrcode)
    ImageView ivQrCode;
    @BindView(R.id.ll_qrocde)
    ShapeLinearLayout llQrCode;

    @Override
    protected GroupQrCodeContract.presenter createPresenter() {
        return new GroupQrCodePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.group_qr_code_activity;
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.group_qrcode);
        // The share icon uses R.id.right with this activity as listener, which onClick relies
        // on.
        titleBar.setNavRightImage(R.drawable.ic_share,R.id.right,this);
    }

    @Override
    protected void initData() {
        mPresenter.parseIntent(getIntent());
    }

    @Override
    protected void initView() {

    }

    @Override
    public ImageView getQrcodeImage() {
        // Gives out the bound ImageView through the view contract rather than an image.
        return ivQrCode;
    }

    @Override
    public void showGroupName(String name) {
        tvName.setText(name);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.right:
                // Passes the wrapping layout, not only the ImageView, to the share call.
                mPresenter.onClickShare(llQrCode);
                break;
        }
    }
}
