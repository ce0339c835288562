/*
 * Runs a scanning screen that reads QR codes from the camera or from an album image and acts on
 * the decoded text. onStart opens the camera and starts recognition, and onStop closes it. Each
 * decoded result arrives in onScanQRCodeSuccess. A points-redemption link opens a web page
 * directly. Any other text goes to the presenter, which asks the server to resolve it and then
 * either returns it to the caller or navigates, depending on the isResult extra. When resolving
 * fails, the presenter calls onParseQrcodeFail, which resumes spotting so the user can scan again.
 */
package com.fentedor.mediclientcbd.ui.scan;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zallalio.common.base.BaseCompatActivity;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.picture.TakePhotoManager;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.DevelopmentConfig;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.ui.scan.contract.ScanQrCodeContract;
import com.fentedor.mediclientcbd.ui.scan.presenter.ScanQrCodePresenter;
import com.fentedor.mediclientcbd.ui.signing.AiChatWebView;
import com.fentedor.mediclientcbd.util.ToastUtil;

/**
 * 用于处理扫码逻辑，回传数据给上一个界面
 */
public class ScanQrCodeActivity extends BaseCompatActivity<ScanQrCodeContract.presenter> implements QRCodeView.Delegate,ScanQrCodeContract.view {
    /**
     * Filled in by ScanQrCodeActivity_ViewBinding from the layout; this view both drives the
     * camera preview and decodes album images.
     */
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    private TextView tvRight;
    /**
     * Read once in initData and passed to the presenter on every scan; it stays false when the
     * intent carries no extras.
     */
    private boolean isResult;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.scan_qr_code_activity;
    }

    @Override
    protected ScanQrCodeContract.presenter createPresenter() {
        return new ScanQrCodePresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.scan, R.color.color_white);
        titleBar.setNavBackground(R.color.color_BE3468);
        // The right-hand title text gets id R.id.right and this activity as its click listener,
        // which is how a tap reaches onClick.
        tvRight = titleBar.setNavRightText(R.string.ablum,R.id.right, this);
        tvRight.setTextColor(ContextCompat.getColor(this,R.color.color_white));
    }

    @Override
    protected void initData() {
        // getBoolean defaults to false when the key is absent, so a bundle without "isResult"
        // behaves like no bundle.
        if(getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            isResult = bundle.getBoolean("isResult");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10024: 相册选择图片的请求码
        if (resultCode == RESULT_OK && requestCode == 10024 && data != null) {
            // An earlier result may have stopped spotting, so spotting is restarted before
            // decoding the picked image; the decoded text then arrives in onScanQRCodeSuccess just
            // like a camera scan.
            mZXingView.startSpotAndShowRect();
            // Converts the content URI returned by the album into a file path that decodeQRCode
            // can read.
            String picturePath = TakePhotoManager.getInstance().getAlbumPath(this,data.getData());
            mZXingView.decodeQRCode(picturePath);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Asks for storage permissions before opening the album; on denial nothing happens and the
        // scanner keeps running.
        if(view.getId() == R.id.right){
            //选择相册
            PermissionUtil.applyPermissiomNew(this, new String[] {
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }, getResources().getString(R.string.permission_message),
                    new PermissionUtil.OnPermissionCallback() {
                        @Override
                        public void onGranted(String[] permission) {
                            TakePhotoManager.getInstance().goAlbumViewActivity(ScanQrCodeActivity.this);
                        }

                        @Override
                        public void onDenied(boolean isNeverAsk, String[] permission) {

                        }
                    });
        }
    }

    @Override
    protected void initView() {
        // Registers this activity so that scan results, camera errors and brightness changes are
        // delivered to it.
        mZXingView.setDelegate(this);
    }

    @Override
    public void navLeftOnclick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mZXingView != null){
            mZXingView.onDestroy();
        }
    }


    @Override
    public void showEmpty(String tips) {

    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        AppUtil.vibrate(this, 200L);
        // Stops recognition so that no second result arrives while this one is handled;
        // onParseQrcodeFail or an album decode restarts it.
        mZXingView.stopSpot();
        if(result == null){
            onParseQrcodeFail();
            return;
        }
        if(result.contains("medidoctor://qrCode/integral?code=")){
            String code = result.replace("medidoctor://qrCode/integral?code=", "");
            // The stored token, or "" if none is stored, is sent as faceCode; both values are
            // URL-encoded so that reserved characters cannot break the query.
            String faceCode = SPUtil.get("token", "").toString();
            String url = DevelopmentConfig.getAnyXUrlNew() + "points-redemption/" + Uri.encode(code) + "?faceCode="+Uri.encode(faceCode);
            Bundle bundle = new Bundle();
            bundle.putString("title", "积分核销");
            bundle.putString("url", url.toString());
            bundle.putBoolean("isShare", false);
            ActivityStartUtil.gotoActivity(ScanQrCodeActivity.this, AiChatWebView.class, bundle);
            // Closes the scanner so that Back from the web page does not return here.
            finish();
        }else {
            // All other text is resolved by the server; the outcome comes back through the
            // presenter as a navigation, a result or onParseQrcodeFail.
            mPresenter.onParseQrcodeContent(result,isResult);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtil.normal("扫码异常");
    }

    @Override
    protected void onStart() {
        super.onStart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        // Begins recognition and shows the scan frame as soon as the preview is up; onStop stops
        // the camera again, so this runs on every return to the screen.
        mZXingView.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
    }

    @Override
    public void onParseQrcodeFail() {
        // Resumes recognition after a failed or unrecognised result so the next code can be read
        // without reopening the screen.
        mZXingView.startSpotAndShowRect();
    }
}
