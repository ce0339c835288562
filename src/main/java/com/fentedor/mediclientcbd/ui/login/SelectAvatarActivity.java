/*
 * Lets the user pick an avatar and enter a name, then continue either to the main screen or to the
 * personal data screen. Avatar selection runs the camera or the album, then cropping, then upload,
 * each step started from onActivityResult. showPortrait stores the portrait string that later save
 * calls send. Both save buttons send the same portrait and name; only isExperience differs between
 * them.
 */
package com.fentedor.mediclientcbd.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.CameraUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.login.contract.PerfectDataContract;
import com.fentedor.mediclientcbd.ui.login.presenter.PerfectDataPresenter;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.personal.PersonalDataActivity;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.Utils;

@Router("selectAvatar")
public class SelectAvatarActivity extends BaseSwileBackActivity implements PerfectDataContract.view {

    private ImageView avatar;
    private EditText etName;
    private Button btnEcperience;
    private LinearLayout layoutImprove;

    private PerfectDataContract.presenter mPresenter;

    /**
     * Null until showPortrait is called, so saving without picking an avatar sends null.
     */
    private String portrait;
    /**
     * Set by the immediate-experience button and cleared by the continue-improve button, so the
     * last button pressed decides the destination.
     */
    private boolean isExperience;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_avatar;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.improve_info);
    }

    @Override
    protected void initView() {
        avatar = (ImageView) findViewById(R.id.select_avatar);
        avatar.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_name);
        btnEcperience = (Button) findViewById(R.id.immediate_experience);
        btnEcperience.setOnClickListener(this);
        layoutImprove = (LinearLayout) findViewById(R.id.continue_improve);
        layoutImprove.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The activity is passed three times to the presenter, which is started immediately.
        mPresenter = new PerfectDataPresenter(this, this, this);
        mPresenter.start();

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_avatar:
                mPresenter.clickPortrait();
                break;
            case R.id.immediate_experience:
                isExperience = true;
                // The name is trimmed, so a name made of spaces is sent as an empty string.
                mPresenter.savePortrait(portrait, etName.getText().toString().trim());
                break;
            case R.id.continue_improve:
                isExperience = false;
                mPresenter.savePortrait(portrait, etName.getText().toString().trim());
                break;
            // These two ids are not bound in initView; clicks on them arrive only from views
            // elsewhere that use this activity as their click listener.
            case R.id.ll_tacke_picture:
                mPresenter.clickTakeCamera();
                break;
            case R.id.ll_tacke_photo:
                mPresenter.clickAlbum();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so backing out of the camera, album or crop
        // step changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // cropped image ready: upload it
                case 6709:
                    if (data != null) {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            // The cropped file path is read from the "path" extra; a missing
                            // intent or missing extras skips the upload.
                            String path = bundle.getString("path");
                            mPresenter.uploadPortrait(path);
                        }
                    }
                    break;
                // photo taken with the camera: crop it
                case 10023:
                    // The camera step reads the output URI held by CameraUtil instead of the
                    // result intent.
                    if (CameraUtil.getInstance().getOutImageUri() != null) {
                        Utils.cropImage(SelectAvatarActivity.this, CameraUtil.getInstance().getOutImageUri());
                    }
                    break;
                // image picked from the album: crop it
                case 10024:
                    if (data != null && data.getData() != null) {
                        Utils.cropImage(SelectAvatarActivity.this, data.getData());
                    }
                    break;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen leaves the foreground, for example when the
        // camera or album opens.
        InputMethodUtils.closeInputMethod(this);
    }

    @Override
    public void showPortrait(String portrait) {
        this.portrait = portrait;
        ImageLoaderHelper.displayImage(this.portrait, avatar, R.drawable.me_default);
    }

    @Override
    public void showSuccess() {
        // Routes by the last save button pressed: immediate experience goes to NewMainActivity,
        // and continue improving goes to PersonalDataActivity.
        if (isExperience) {
            gotoActivity(NewMainActivity.class);
        } else {
            gotoActivity(PersonalDataActivity.class);
        }
    }

    @Override
    public void setPresenter(PerfectDataContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }
}
