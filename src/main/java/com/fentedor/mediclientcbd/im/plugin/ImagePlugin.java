/*
 * Gallery entry of the chat input panel. A click asks for storage read and write permission, then
 * opens the picture selector with its camera option off. Picked paths arrive through the
 * selector's result callback, not through onActivityResult. Each path is sent as its own image
 * message in list order. A denied permission leaves the panel without sending anything.
 */
package com.fentedor.mediclientcbd.im.plugin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.picture.PictureResultCallBack;
import com.zallalio.picture.PictureSelector;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.permission.PermissionUtil;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

import java.util.List;

public class ImagePlugin implements IPluginModule{

    private Context mContext;
    private ChatInputKeyBoard.InputViewCallback mInputViewCallback;

    public ImagePlugin(Context context,ChatInputKeyBoard.InputViewCallback inputViewCallback){
        this.mContext = context;
        this.mInputViewCallback = inputViewCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){

    }


    @Override
    public int obtainIcon() {
        return R.drawable.ic_action_picture;
    }

    @Override
    public String obtainTile() {
        return "照片";
    }

    @Override
    public void onClick() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // mContext is cast to Activity here and again for the selector. The plugin must therefore
        // be built with an Activity context, or the click throws ClassCastException.
        PermissionUtil.applyPermissiomNew((Activity) mContext, permissions, mContext.getResources().getString(R.string.permission_message), new PermissionUtil.OnPermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                PictureSelector.create((Activity) mContext)
                        .showCamera(false)
                        .forResult(new PictureResultCallBack() {
                            @Override
                            public void onResult(List<String> result) {
                                // No callback, a null result or an empty result sends nothing. For
                                // example, three picked paths produce three separate
                                // onSendImageMessage calls.
                                if (mInputViewCallback != null && result != null && !result.isEmpty()) {
                                    for (String url : result) {
                                        mInputViewCallback.onSendImageMessage(url);
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onDenied(boolean doNotAskAgain, String[] deniedPermissions) {

            }
        });

    }
}
