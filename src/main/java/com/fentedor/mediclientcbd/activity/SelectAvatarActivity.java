/*
 * Collects an avatar and a real name on an info-completion screen and passes them to a
 * PerfectPresent, which reports back through the PerfectView methods. Tapping the avatar first
 * checks the camera permission, then opens a popup whose two entries start a picker through
 * SelectPictureUtils. The picked or captured image goes through CropImageActivity, the cropped
 * path is uploaded, and submitAvatar stores the returned URL in portrait. The two action controls
 * set clickType to 100 or 200 before submitData, and that value later decides whether MainActivity
 * or PersonalDataActivity opens. On each resume the presenter reloads the personal data, which
 * refills portrait and the avatar image.
 */
package com.fentedor.mediclientcbd.activity;

import common.gallery.crop.CropImageActivity;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.bean.CareGroup;
import com.fentedor.mediclientcbd.bean.PersonalData;
import com.fentedor.mediclientcbd.config.AppActivityManager;
import com.fentedor.mediclientcbd.constant.StrRes;
import com.fentedor.mediclientcbd.dialog.MustDialog;
import com.fentedor.mediclientcbd.imageloader.UImageLoader;
import com.fentedor.mediclientcbd.mvp.presenter.PerfectPresent;
import com.fentedor.mediclientcbd.mvp.presenter.impl.PerfectPresentImpl;
import com.fentedor.mediclientcbd.mvp.view.PerfectView;
import com.fentedor.mediclientcbd.popupwindow.PopupAvatarWindow;
import com.fentedor.mediclientcbd.utils.FileUtils;
import com.fentedor.mediclientcbd.utils.InputMethodUtils;
import com.fentedor.mediclientcbd.utils.LogUtils;
import com.fentedor.mediclientcbd.utils.SelectPictureUtils;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;

/**
 * 选择头像
 */
public class SelectAvatarActivity extends BaseSwileBackActivity implements PerfectView {

    private ImageButton ivBack;
    private TextView tvTitle;

    private EditText etName;
    private ImageView avatar;

    private Button btnEcperience;
    private LinearLayout layoutImprove;

    private PopupAvatarWindow photoWindow;
    private SelectPictureUtils getPicture;
    private Bundle bundle;
    /**
     * URL of the avatar, set from the loaded profile or from a finished upload. When it is empty,
     * submitData sends no avatar.
     */
    private String portrait;
    private String realName;
    private PerfectPresent perfectPresent;

    /**
     * 100 leads to MainActivity and 200 to PersonalDataActivity once submitting succeeds or is
     * skipped. Any other value, including the initial 0, opens nothing.
     */
    private int clickType;

    private UImageLoader uImageLoader;

    /**
     * Request code for PermissionActivity. onActivityResult checks it only on a non-OK result, to
     * detect a denied permission.
     */
    private static final int REQUEST_CODE = 0; // 请求码
    // 所需的全部权限
    private final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_avatar);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        // The popup gets this activity as its click handler, so taps on its two entries arrive in
        // onClick below.
        photoWindow = new PopupAvatarWindow(this, this);
        getPicture = new SelectPictureUtils(this);
        uImageLoader = new UImageLoader(this, R.mipmap.me_default);
        avatar = (ImageView) findViewById(R.id.select_avatar);
        avatar.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_name);
        btnEcperience = (Button) findViewById(R.id.immediate_experience);
        btnEcperience.setOnClickListener(this);
        layoutImprove = (LinearLayout) findViewById(R.id.continue_improve);
        layoutImprove.setOnClickListener(this);
        perfectPresent = new PerfectPresentImpl(this, this);
    }

    @Override
    protected void initViewTitle() {
        ivBack = (ImageButton) findViewById(R.id.left);
        ivBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.title);
        tvTitle.setText(R.string.improve_info);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                animFinsih();
                break;
            case R.id.right:
                startActivity(MainActivity.class);
                break;
            case R.id.select_avatar:
                // 缺少权限时, 进入权限配置页面
                if (mPermissionsChecker.lacksPermissions(PERMISSIONS)) {
                    startPermissionsActivity();
                } else {
                    photoWindow.show();
                }
                break;
            case R.id.immediate_experience:
                // The value is read later, in submitData or in submit once the presenter replies.
                clickType = 100;
                submitData();
                break;
            case R.id.continue_improve:
                clickType = 200;
                submitData();
                break;
            // Each entry closes the popup first and then starts its picker. The picture comes back
            // through onActivityResult.
            case R.id.ll_tacke_picture:
                photoWindow.dismiss();
                getPicture.doGoToPhone(this);
                break;
            case R.id.ll_tacke_photo:
                photoWindow.dismiss();
                getPicture.doGoToImg(this);
                break;
        }
    }

    private void startPermissionsActivity() {
        PermissionActivity.startActivityForResult(this, REQUEST_CODE, PERMISSIONS);
    }

    /**
     * 提交数据
     */
    private void submitData() {
        // Sends whichever of avatar and name is present, with 101 for both, 102 for the avatar
        // only and 103 for the name only. If neither is present, nothing is sent and the screen
        // navigates at once by clickType.
        realName = etName.getText().toString().trim();
        if (!StringUtils.isEmpty(portrait)) {
            if (!StringUtils.isEmpty(realName)) {
                perfectPresent.submit(portrait, realName, 101);
            } else {
                perfectPresent.submit(portrait, "", 102);
            }
        } else {
            if (!StringUtils.isEmpty(realName)) {
                perfectPresent.submit("", realName, 103);
            } else {
                if (clickType == 100) {
                    startActivity(MainActivity.class);
                } else if (clickType == 200) {
                    startActivity(PersonalDataActivity.class);
                }
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SelectPictureUtils.FLAG_CHOOSE_IMG: {// 相册回调
                    // A gallery result without a data Uri is ignored.
                    if (data != null && data.getData() != null) {
                        Uri uri = data.getData();
                        bundle = new Bundle();
                        String path;
                        // A Uri with an authority is resolved to a file path through FileUtils. A
                        // Uri without one is used by its raw path.
                        if(!StringUtils.isEmpty(uri.getAuthority())) {
                            path = FileUtils.getUriPath(this, uri);
                        } else {
                            path = uri.getPath();
                        }
                        LogUtils.i(path);
                        bundle.putString("path", path);
                        startActivityReSult(CropImageActivity.class, bundle, SelectPictureUtils.FLAG_MODIFY_FINISH);
                    }
                    break;
                }
                case SelectPictureUtils.FLAG_CHOOSE_PHONE: {// 调用系统相机拍照
                    bundle = new Bundle();
                    // The camera result carries no data, so the photo is read from the temp file
                    // named by SelectPictureUtils in the image cache folder.
                    File f = new File(StrRes.IMAGE_CACHE_PATH_3, SelectPictureUtils.localTempImageFileName);
                    bundle.putString("path", f.getAbsolutePath());
                    startActivityReSult(CropImageActivity.class, bundle, SelectPictureUtils.FLAG_MODIFY_FINISH);
                    break;
                }
                case SelectPictureUtils.FLAG_MODIFY_FINISH: {
                    if (data != null) {
                        // The crop screen returns the cropped file path in the "path" extra. The
                        // uploaded URL arrives later through submitAvatar.
                        String path = data.getStringExtra("path");
                        perfectPresent.submitAvatar(path);
                    }
                    break;
                }
            }
        } else if (requestCode == REQUEST_CODE && resultCode == PermissionActivity.RESULT_DENIED) {
            permissionLackDialog();
        }
    }

    /**
     * 权限缺少弹出框
     */
    private void permissionLackDialog() {
        MustDialog dialog = new MustDialog(this);
        dialog.setMessage(R.string.no_permissions);
        dialog.setVisibleIvCancel(true);
        // The negative button closes the dialog and finishes this activity.
        dialog.setNegativeButton(R.string.exit_activity, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public void submit(int status) {
        // Only status 1 navigates. Any other status keeps the user on this screen.
        if (status == 1) {
            if (clickType == 100) {
                startActivity(MainActivity.class);
            } else if (clickType == 200) {
                startActivity(PersonalDataActivity.class);
            }
        }
    }

    @Override
    public void setHeightData(List<String> heightData) {

    }

    @Override
    public void setWeightData(List<String> weightData) {

    }

    @Override
    public void getCareGroup(List<CareGroup> careData) {

    }

    @Override
    public void submitCare() {

    }

    @Override
    public void submitAvatar(String url) {
        // Stored so that a later submitData sends the uploaded URL.
        portrait = url;
        uImageLoader.displayImage(url, avatar);
    }

    @Override
    public void getPersonal(PersonalData personalData) {
        if (personalData != null) {
            // Overwrites portrait with the stored value, even when that value is empty.
            portrait = personalData.getUserPortrait();
            if (!StringUtils.isEmpty(portrait)) {
                uImageLoader.displayImage(portrait, avatar);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        MobclickAgent.onResume(this);
        // Runs on every resume, including the return from the crop screen, so the stored profile
        // portrait is loaded again each time.
        perfectPresent.getPersonal();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        InputMethodUtils.closeInputMethod(this);
    }

     /*
            * 监听按键事件
            *
            * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
            */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the activity's animated finish before the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            animFinsih();
        }
        return super.onKeyDown(keyCode, event);
    }
}
