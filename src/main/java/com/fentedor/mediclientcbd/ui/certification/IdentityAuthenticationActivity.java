/*
 * Identity verification screen where the user enters a real name and uploads a card photo.
 * initData asks the presenter for saved info, which returns through showIndentityInfo. That method
 * switches the form between editable (status 0) and read-only with a status badge. Clicks are
 * routed to the presenter. showImageCard replaces the upload prompt with the photo, and
 * submitSuccess returns RESULT_OK and closes the screen. getNameEdit and getSubmitButton hand the
 * live widgets to the presenter.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.StateButton;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.certification.contract.IdentityAuthenticationContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.IdentityAuthenticationPresenter;

public class IdentityAuthenticationActivity extends BaseSwileBackActivity<IdentityAuthenticationContract.presenter> implements IdentityAuthenticationContract.view {

    @BindView(R.id.edt_realname)
    EditText edtRealName;
    @BindView(R.id.tv_upload_card)
    TextView tvUploadCard;
    @BindView(R.id.ll_image)
    LinearLayout llImage;
    @BindView(R.id.iv_image)
    ImageView ivImageView;
    @BindView(R.id.btn_submit)
    StateButton btnSubmit;
    @BindView(R.id.rl_uploadCard)
    LinearLayout rlUploadCard;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_tip_link)
    TextView tvLink;
    @BindView(R.id.ll_status)
    LinearLayout llStatus;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_identity_authentication;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initData() {
        mPresenter.loadIndentityInfo();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.indentity_authentication);
    }

    @Override
    protected void initView() {
        rlUploadCard.setOnClickListener(this);
        ivImageView.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvLink.setOnClickListener(this);
    }

    @Override
    protected IdentityAuthenticationContract.presenter createPresenter() {
        return new IdentityAuthenticationPresenter(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.rl_uploadCard:
                mPresenter.clickUploadCard();
                break;
            case R.id.iv_image:
                mPresenter.clickBrowseBigPicture();
                break;
            case R.id.btn_submit:
                mPresenter.clickSubmit();
                break;
            case R.id.tv_tip_link:
                mPresenter.clickLink();
                break;
            default:
                break;
        }
    }

    /**
     * @param data 展现证件照片
     */
    @Override
    public void showImageCard(String data) {
        // Hides the upload prompt and shows the image container in its place.
        tvUploadCard.setVisibility(View.GONE);
        llImage.setVisibility(View.VISIBLE);
        // Shows ic_default_image as the placeholder while the image loads or if it cannot be
        // shown.
        ImageLoader.getInstance().loadImage(this, data, ivImageView, R.drawable.ic_default_image);
    }

    /**
     * 显示填写的认证信息
     */
    @Override
    public void showIndentityInfo(int status, String name) {
        // The name is written only when it is non-empty, so an empty value does not wipe out what
        // is already in the field.
        if (!StringUtil.isEmpty(name)) {
            edtRealName.setText(name);
            // Puts the cursor at the end of the prefilled name.
            edtRealName.setSelection(edtRealName.getText().length());
        }
        // Status 0 is the only editable state: upload and submit are enabled and the status badge
        // is hidden.
        if (status == 0) { // 未认证
            edtRealName.setEnabled(true);
            rlUploadCard.setEnabled(true);
            ivArrow.setVisibility(View.VISIBLE);
            tvUploadCard.setVisibility(View.VISIBLE);
            llImage.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.VISIBLE);
            tvLink.setVisibility(View.VISIBLE);

            llStatus.setVisibility(View.GONE);
        } else {
            // Any non-zero status locks the name field and the upload row and shows the photo and
            // status area.
            edtRealName.setEnabled(false);
            rlUploadCard.setEnabled(false);
            ivArrow.setVisibility(View.GONE);
            tvUploadCard.setVisibility(View.GONE);
            llImage.setVisibility(View.VISIBLE);
            btnSubmit.setVisibility(View.GONE);
            tvLink.setVisibility(View.GONE);
            llStatus.setVisibility(View.VISIBLE);
            // Only statuses 1 and 2 set the badge icon and text. Any other non-zero status shows
            // llStatus with whatever the icon and text already held.
            switch (status) {
                case 1: // 审核中
                    ivStatus.setImageResource(R.drawable.ic_identity_ing);
                    tvStatus.setText(R.string.identity_ing);
                    break;
                case 2: // 已通过
                    ivStatus.setImageResource(R.drawable.ic_identity_pass);
                    tvStatus.setText(R.string.identity_pass);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * 提交成功
     */
    @Override
    public void submitSuccess() {
        // RESULT_OK tells the calling screen that the submission went through.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(String tipContent) {
        showLoadView(tipContent);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String emptyTip) {
    }

    /**
     * Returns the bound widget itself, so callers act on the live field.
     */
    @Override
    public EditText getNameEdit() {
        return edtRealName;
    }

    @Override
    public StateButton getSubmitButton() {
        return btnSubmit;
    }
}
