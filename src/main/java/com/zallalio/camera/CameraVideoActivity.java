/*
 * Shows a JCameraView for taking a photo or recording a video and returns the outcome to the
 * caller through setResult. A photo is saved to a FileManager image path and returned with type
 * IMAGE only when saving succeeds. A video returns the recorder's url with type VIDEO, plus the
 * saved first frame's path as thumbnail when that save works. Record start and stop toggle isBack
 * so the back key is ignored while recording, and the camera view's resume and pause follow the
 * activity lifecycle.
 */
package com.zallalio.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.zallalio.camera.listener.ClickListener;
import com.zallalio.camera.listener.ErrorListener;
import com.zallalio.camera.listener.JCameraListener;
import com.zallalio.camera.view.JCameraView;
import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.res.BaseActivity;

import java.io.File;

/**
 * JCameraView示例
 */
public class CameraVideoActivity extends BaseActivity implements ErrorListener, JCameraListener {
    private JCameraView mJCameraView;
    /**
     * False between onStartRecord and onStopRecord, and back presses do nothing while it is false.
     */
    private boolean isBack = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_video);
        initView();
    }

    protected void initView() {
        mJCameraView = (JCameraView) findViewById(R.id.jcameraview);
        mJCameraView.setSaveVideoPath(FileManager.getInstance().getVideoFolderPath());
        mJCameraView.setFeatures(259);
        mJCameraView.setTip(getResources().getString(R.string.camera_tip));
        mJCameraView.setMediaQuality(1600000);
        mJCameraView.setErrorLisenter(this);
        mJCameraView.setJCameraLisenter(this);
        addButtonListener();
    }

    @Override
    public void onBackPressed() {
        if (isBack) {
            finish();
        }
    }

    @Override
    public void AudioPermissionError() {

    }

    @Override
    public void captureSuccess(Bitmap bitmap) {
        String path = FileManager.getInstance().getImagePath();
        boolean saved = FileUtil.saveBitmap(bitmap, new File(path));
        // When saving fails no result is set, so the caller gets the default canceled result after
        // finish.
        if (saved) {
            Intent intent = new Intent();
            intent.putExtra(CameraManager.path, path);
            intent.putExtra(CameraManager.type, CameraManager.IMAGE);
            setResult(RESULT_OK, intent);
        }
        CameraVideoActivity.this.finish();
    }

    @Override
    public void onError() {

    }

    @Override
    public void recordSuccess(String url, Bitmap firstFrame) {
        // The first frame is saved as an image, and the video result is still set when that save
        // fails, just without a thumbnail extra.
        String path = FileManager.getInstance().getImagePath();
        boolean saved = FileUtil.saveBitmap(firstFrame, new File(path));
        Intent intent = new Intent();
        intent.putExtra(CameraManager.path, url);
        intent.putExtra(CameraManager.type, CameraManager.VIDEO);
        if (saved) {
            intent.putExtra(CameraManager.thumbnail, path);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void addButtonListener() {
        // The left button closes the camera without setting a result.
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null checks guard lifecycle calls made before initView has assigned the view.
        if (mJCameraView != null) {
            mJCameraView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mJCameraView != null) {
            mJCameraView.onPause();
        }
    }

    @Override
    public void onStartRecord() {
        isBack =false;
    }

    @Override
    public void onStopRecord() {
        isBack = true;
    }

}
