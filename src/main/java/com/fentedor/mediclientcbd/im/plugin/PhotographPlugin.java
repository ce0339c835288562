/*
 * Camera entry of the chat input panel. A click asks for camera and microphone permission and,
 * once it is granted, starts the camera. The capture returns through onActivityResult. A picture
 * is compressed into the image folder and sent as an image message; if compression fails, the
 * uncompressed path is sent instead. A video is sent with its thumbnail. Any other result type, a
 * failed result or a denied permission sends nothing.
 */
package com.fentedor.mediclientcbd.im.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.camera.CameraManager;
import com.zallalio.common.file.FileManager;
import com.zallalio.picture.compress.OnCompressListener;
import com.zallalio.picture.utils.CompressUtils;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

import java.util.List;

public class PhotographPlugin implements IPluginModule{

    private Context mContext;
    private ChatInputKeyBoard.InputViewCallback mInputViewCallback;

    private final String[] CAMERA_PERMISSION = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO};

    public PhotographPlugin(Context context,ChatInputKeyBoard.InputViewCallback inputViewCallback){
        this.mContext = context;
        this.mInputViewCallback = inputViewCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // 273: camera request code, type 1 = picture, type 2 = video
        if (resultCode == Activity.RESULT_OK && requestCode == 273 && data != null && mInputViewCallback != null){
            // A missing "type" extra reads as 0, which matches neither branch, so nothing is sent.
            int mediaType = data.getIntExtra("type", 0);
            if (mediaType == 1){
                // The source path is read before compression starts, because onError needs it as
                // the fallback.
                String source = data.getStringExtra("path");
                CompressUtils.compressImage(mContext, source, FileManager.getInstance().getImageFolderPath(), new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(List<String> images) {
                        // Only one source was passed to compressImage, so only the first output
                        // path is sent. A null or empty list sends nothing, and onError is not
                        // reached in that case.
                        if (images != null && images.size() > 0) {
                            mInputViewCallback.onSendImageMessage(images.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Fall back to sending the original image when compression fails.
                        mInputViewCallback.onSendImageMessage(source);
                    }
                });
            }else if (mediaType == 2){
                String filePath = data.getStringExtra("path");
                // Either extra may be null if the camera omitted it, and both are handed on
                // unchanged.
                String imgPath = data.getStringExtra("thumbnail");
                // 发送视频消息
                mInputViewCallback.onSendVideoMessage(filePath, imgPath, 0);
            }
        }

    }

    @Override
    public int obtainIcon() {
        return R.drawable.ic_action_camera;
    }

    @Override
    public String obtainTile() {
        return "拍照";
    }

    @Override
    public void onClick() {
        // mContext must be an Activity for the cast below.
        // The camera also records videos with sound. Its files go to the app's own folders, so no
        // storage permission is asked.
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // Uses the camera-specific explanation text, unlike the gallery plugin. As in onClick's
        // cast, mContext must be an Activity.
        PermissionUtil.applyPermissiomNew((Activity) mContext, permissions, mContext.getResources().getString(R.string.permission_message_menu_camera), new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                FileManager.getInstance();
                CameraManager.start(mContext);
            }

            @Override
            public void onDenied(boolean doNotAskAgain, String[] deniedPermissions) {

            }
        });
    }

}
