/*
 * Presents a camera QR scanner for the "scanQrCode" route, starts recognition once camera
 * permission is held, and hands each decoded string onward. The lifecycle drives the camera:
 * onStart opens it and shows the scan frame, onStop releases it, and onDestroy frees the view.
 * initData and onRestart both restart recognition through the same permission check. A decoded
 * result either goes back to the hybrid JS side or, on lower version codes, is opened as an in-app
 * route when its scheme is "router". A button toggles the flashlight and its icon together.
 */
package com.fentedor.mediclientcbd.ui;

import android.Manifest;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.permissions.PermissionsManager;
import com.fentedor.maxim.permissions.PermissionsResult;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.hybrid.action.HybridActionQrCode;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import cn.bingoogolapple.qrcode.core.QRCodeView;

@Router("scanQrCode")
public class ScanQrCodeActivity extends BaseSwileBackActivity implements QRCodeView.Delegate {

    private QRCodeView mQRCodeView;
    private ImageView ivLight;
    /**
     * Mirrors the flashlight state and starts false (off); only openLight flips it, so the icon
     * and the lamp stay in step.
     */
    private boolean isOpen;
    private final String[] cameraPermission = {Manifest.permission.CAMERA};

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_capture;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.qr_code);
    }

    @Override
    protected void initView() {

        mQRCodeView = (QRCodeView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);

        ivLight = (ImageView) findViewById(R.id.ivLight);
        ivLight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        isApplyPermission();
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivLight:
                openLight();
                break;
        }
    }

    /**
     * 打开关闭闪光灯
     */
    private void openLight() {
        if (isOpen) {
            isOpen = false;
            ivLight.setImageResource(R.drawable.ic_light_normal);
            mQRCodeView.closeFlashlight();
        } else {
            isOpen = true;
            ivLight.setImageResource(R.drawable.ic_light_pressed);
            mQRCodeView.openFlashlight();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop stopped the camera, so recognition is started again here through the permission
        // check when the activity comes back.
        isApplyPermission();
    }

    /**
     * With the camera already granted, recognition starts at once; otherwise it starts only from
     * onGranted, so a refusal leaves the scanner idle.
     */
    private void isApplyPermission() {
        if (PermissionsManager.getInstance().isGranted(this, cameraPermission[0])) {
            mQRCodeView.startSpot();
        } else {
            PermissionsManager.getInstance().applyPermission(this, cameraPermission, new PermissionsResult() {
                @Override
                public void onGranted() {
                    mQRCodeView.startSpot();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mQRCodeView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        AppUtil.Vibrate(this, 200);
        // Recognition restarts right after a hit, so scanning continues whenever the activity
        // stays open, as it does for unrecognised codes below.
        mQRCodeView.startSpot();
        // When the installed version code is above 80 (for example 81), any decoded text, even
        // blank, goes to the JS bridge and the scanner closes.
        if (AppUtil.getAppVersionCode(this) > 80){
            //jsbridge 扫码返回数据
            HybridActionQrCode.callBackJsData(result);
            finish();
        }else {
            //使用路由返回结果
            if (!StringUtil.isBlank(result)){
                Uri uri = Uri.parse(result);
                if (uri!=null&&uri.getScheme()!=null&&uri.getScheme().concat("://").equals("router://")){
                    Routers.open(this,result);
                    finish();
                }else {
                    ToastUtil.showMessage("未识别的二维码");
                }
            }else {
                ToastUtil.showMessage("未识别的二维码");
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.showMessage("需要开启相机权限");
    }
}
