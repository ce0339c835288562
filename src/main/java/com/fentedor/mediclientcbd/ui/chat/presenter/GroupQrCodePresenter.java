/*
 * Reads a group name and a QR payload from the launching intent, shows the name, and renders the
 * QR image into the view's image with a BuildQrcodeAsyncTask. Sharing turns a given view into a
 * bitmap on a pooled background thread and saves it to a path from FileManager. Only if the save
 * succeeds does it switch to the UI thread and hand that file to ShareManager. The running task is
 * kept in mAsyncTask so onDestory can cancel it before the base presenter tears down.
 */
package com.fentedor.mediclientcbd.ui.chat.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.pool.ThreadPoolManager;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.BitmapUtil;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupQrCodeContract;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.util.BuildQrcodeAsyncTask;

import java.io.File;
import java.util.HashMap;

public class GroupQrCodePresenter extends BasePresenter<GroupQrCodeContract.view> implements GroupQrCodeContract.presenter {

    /**
     * Set only when parseIntent finds a non-empty QR string; it is null before that and again
     * after onDestory.
     */
    private BuildQrcodeAsyncTask mAsyncTask;

    public GroupQrCodePresenter(Context context) {
        super(context);
    }

    @Override
    public void onDestory() {
        // Cancels with interrupt allowed, so a build still running does not write into the image
        // once the screen is gone; the field is cleared before the base teardown runs.
        if (mAsyncTask != null){
            mAsyncTask.cancel(true);
            mAsyncTask = null;
        }
        super.onDestory();
    }

    @Override
    public void parseIntent(Intent intent) {
        if (intent != null){
            String groupName = intent.getStringExtra("groupName");
            String groupQr = intent.getStringExtra("groupQr");
            // Each extra is handled on its own, so a missing name still lets the QR build, and a
            // missing QR still shows the name.
            if (!StringUtil.isEmpty(groupName)){
                getView().showGroupName(groupName);
            }
            if (!StringUtil.isEmpty(groupQr)){
                mAsyncTask = new BuildQrcodeAsyncTask(groupQr,getView().getQrcodeImage());
                mAsyncTask.execute();
            }
        }
    }

    @Override
    public void onClickShare(View view) {
        createImageSave(view);
    }

    /**
     * Drawing the bitmap and writing the file both happen off the UI thread. The path is captured
     * as final so the UI-thread runnable shares exactly the file that was written.
     */
    public void createImageSave(View view) {
        if (null != view) {
            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    Bitmap viewBitmap = BitmapUtil.createViewBitmap(view);
                    final String path = FileManager.getInstance().getImagePath();
                    File file = FileUtil.getFileByPath(path);
                    // When saving fails, nothing is shared and the view is not told.
                    if (FileUtil.saveBitmap(viewBitmap, file)) {
                        HandlerUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                shareQrCode(path);
                            }
                        });
                    }
                }
            });
        }
    }

    private void shareQrCode(String path) {
        // Checks again on the UI thread that the file exists before building the share data. The
        // file name becomes the title, and the same path is passed both as the URL and in the
        // extras map.
        if(FileUtil.isFileExists(path)){
            File file = FileUtil.getFileByPath(path);
            ShareData shareData = new ShareData();
            shareData.setTitle(file.getName());
            shareData.setShareType(2);
            shareData.setUrl(path);
            HashMap<String,Object> map = new HashMap<>();
            map.put("type", String.valueOf(1));
            map.put("url", path);
            shareData.setExtras(map);
            ShareManager.getInstance().share(getContext(), shareData);
        }
    }
}
