/*
 * Screen where the user adds a doctor portrait, with a sample image they can enlarge. initView
 * gives the add area, the portrait area and the sample image the same height and sends their
 * clicks to onClick. initData reads the "type" extra and asks the presenter for hint text, which
 * comes back through showAffectHint. A tap on add or modify calls the presenter's onClickAddImage.
 * Once the presenter reports an image through showImagePortrait, the path is stored and loaded,
 * the portrait area replaces the add area, and the path becomes the screen's result.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.certification.contract.UpLoadDoctorPortraitContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.UpLoadDoctorPortraitPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.widget.popupwindow.ImageDisplayPopupWindow;

public class UpLoadDoctorPortraitActivity extends BaseSwileBackActivity<UpLoadDoctorPortraitContract.presenter> implements UpLoadDoctorPortraitContract.view {
    @BindView(R.id.lin_add_portrait)
    LinearLayout linAddPortrait;
    @BindView(R.id.rel_portrait)
    RelativeLayout relPortrait;
    @BindView(R.id.rel_case)
    RelativeLayout relCase;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_modify_portrait)
    ShapeTextView tvModifyPortrait;
    @BindView(R.id.iv_case)
    ImageView ivCase;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Holds 0 when the intent has no extras, or 1 when extras exist but lack "type"; either value
     * goes to setAffectHint.
     */
    private int type;
    /**
     * Path of the latest picked image; it is null until showImagePortrait runs and is what a tap
     * on the portrait shows in the popup.
     */
    private String imgPath;
    private ImageDisplayPopupWindow imagePopupWindow;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_upload_doctor_portrait;
    }


    /**
     * Sets the height to (first value of CommonUtil.getScreenSize minus 45) / 2 with integer
     * division, so a value of 1080 gives (1080 - 45) / 2 = 517. The cast means each view passed in
     * must have RelativeLayout parameters.
     */
    private void getViewHeight(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.height = (CommonUtil.getScreenSize(this)[0] - 45) / 2;
        view.setLayoutParams(params);
    }

    @Override
    protected void initView() {
        getViewHeight(linAddPortrait);
        getViewHeight(relPortrait);
        getViewHeight(ivCase);

        imagePopupWindow = new ImageDisplayPopupWindow(this);
        linAddPortrait.setOnClickListener(this);
        tvModifyPortrait.setOnClickListener(this);
        ivCase.setOnClickListener(this);
        ivPortrait.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            type = bundle.getInt("type", 1);
        }
        mPresenter.setAffectHint(type);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.upload_doctor_portrait);
        titleBar.setBottomLineGone(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.lin_add_portrait:
            // Adding a first picture and changing it later both go through the same presenter
            // call.
            case R.id.tv_modify_portrait:
                //添加或者修改图片
                mPresenter.onClickAddImage();
                break;
            case R.id.iv_case:
                //查看案例
                imagePopupWindow.show(R.drawable.ic_case_portrait);
                break;
            case R.id.iv_portrait:
                imagePopupWindow.show(imgPath);
                break;
            default:
                break;
        }
    }

    @Override
    public void showImagePortrait(String imgPath) {
        this.imgPath = imgPath;
        // The drawable bg_select_id_photo_head is passed to the loader together with the path for
        // the portrait view.
        ImageLoader.getInstance().loadImage(this, imgPath, ivPortrait, R.drawable.bg_select_id_photo_head);
        relPortrait.setVisibility(View.VISIBLE);
        linAddPortrait.setVisibility(View.GONE);
        // The result is set for every new image but the screen stays open, so the caller gets the
        // last chosen path under "data" with code 1001.
        Intent intent = new Intent();
        intent.putExtra("data", this.imgPath);
        setResult(1001, intent);
    }

    @Override
    public void showAffectHint(String msg) {
        tvHint.setText(msg);
    }

    @Override
    protected UpLoadDoctorPortraitContract.presenter createPresenter() {
        return new UpLoadDoctorPortraitPresenter(this);
    }

    /**
     * The loading callbacks are left empty, so no loading view appears while the presenter works.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showEmpty(String msg) {

    }
}
