/*
 * Turns content that another app sends to this one with ACTION_SEND into ShareData and hands it
 * on. Plain text is wrapped as it is. An image is first compressed into the app's image folder.
 * Any other file is checked against a size limit and described as file message JSON. Every path
 * ends in dispatchShare, which opens the contact picker, defers the share through AppCache until
 * login or app start, or finishes the screen.
 */
package com.fentedor.mediclientcbd.ui.share.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.zallalio.common.file.FileManager;
import com.zallalio.common.file.FileUtil;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.ContentUriUtil;
import com.zallalio.picture.compress.OnCompressListener;
import com.zallalio.picture.utils.CompressUtils;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.cache.AppCache;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.ui.share.contract.ShareReceiverContract;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ShareReceiverPresenter extends BasePresenter<ShareReceiverContract.view> implements ShareReceiverContract.presenter {

    public ShareReceiverPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadParseIntent(Intent intent) {
        if(intent != null){
            String type = intent.getType();
            if(TextUtils.equals(intent.getAction(), Intent.ACTION_SEND) && !TextUtils.isEmpty(type)){
                switch (type.startsWith("image/") ? "image/*" : type){
                    case "text/plain":
                        dispatchText(intent.getStringExtra(Intent.EXTRA_TEXT));
                        break;

                    case "image/*":
                        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        dispatchImage(ContentUriUtil.getPath(getContext(), imageUri));
                        break;

                    default:
                        Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        dispatchFile(ContentUriUtil.getPath(getContext(), fileUri));
                        break;
                }
            }
        }
    }

    private void dispatchText(String data){
        if(!TextUtils.isEmpty(data)){
            ShareData shareData = new ShareData();
            shareData.setTitle(data);

            HashMap<String, Object> extras = new HashMap<>();
            // The extras' "type" is 0 for text, 1 for an image and 12 for a file, and each is
            // stored as a string.
            extras.put("type", String.valueOf(0));
            extras.put("content", data);

            shareData.setExtras(extras);
            dispatchShare(shareData);
        }
    }

    /**
     * The canonical paths resolve ".." segments and symbolic links before the comparison. A path
     * equal to the app's data directory or inside it counts as private, and so does any path that
     * cannot be resolved, so that file is not shared.
     */
    private boolean isAppPrivateFile(String path){
        try {
            String canonical = new File(path).getCanonicalPath();
            String dataDir = new File(getContext().getApplicationInfo().dataDir).getCanonicalPath();
            return canonical.equals(dataDir) || canonical.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    private void dispatchImage(String data){
        if(!TextUtils.isEmpty(data) && !isAppPrivateFile(data)){
            CompressUtils.compressImage(getContext(), data, FileManager.getInstance().getImageFolderPath(), new OnCompressListener() {
                @Override
                public void onStart() {
                    showLoading("");
                }

                @Override
                public void onSuccess(List<String> compressPaths) {
                    hideLoading();
                    // Only the first compressed path is shared. An empty result or a compression
                    // error just closes the screen.
                    if(compressPaths != null && !compressPaths.isEmpty()){
                        File file = FileUtil.getFileByPath(compressPaths.get(0));
                        ShareData shareData = new ShareData();
                        shareData.setTitle(file.getName());

                        HashMap<String, Object> extras = new HashMap<>();
                        extras.put("type", String.valueOf(1));
                        extras.put("url", compressPaths.get(0));

                        shareData.setExtras(extras);
                        dispatchShare(shareData);
                    } else {
                        ((Activity)getContext()).finish();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ((Activity)getContext()).finish();
                }
            });

        }
    }

    private void dispatchFile(String data){
        if(!TextUtils.isEmpty(data) && !isAppPrivateFile(data)){
            File file = FileUtil.getFileByPath(data);
            // The limit is 100*1024*1024 = 104,857,600 bytes; a larger file shows a tip and closes
            // the screen without sharing.
            if(file.length() > 100*1024*1024){
                ToastUtil.normal(R.string.documents_oversize_tips);
                ((Activity)getContext()).finish();
                return;
            }

            ShareData shareData = new ShareData();
            shareData.setTitle(file.getName());

            HashMap<String, Object> extras = new HashMap<>();
            extras.put("type", String.valueOf(12));

            ChatFileMessageData fileMessageData = new ChatFileMessageData();
            fileMessageData.setFilePath(data);
            fileMessageData.setFileName(file.getName());
            fileMessageData.setLength(file.length());
            // The suffix is the text after the last dot: "report.tar.gz" gives "gz". A name such
            // as "README" has no dot, and ".profile" has its dot at index 0, so neither gets a
            // suffix.
            int index = file.getName().lastIndexOf(".");
            if(index > 0){
                fileMessageData.setSuffix(file.getName().substring(index+1));
            }

            extras.put("file", JsonUtil.toJsonString(fileMessageData));
            shareData.setExtras(extras);
            dispatchShare(shareData);
        }
    }

    private void dispatchShare(ShareData data){
        // If the home screen is open and the user is logged in, the picker opens at once; if not
        // logged in, the data is cached and the login screen opens. If the home screen is not
        // running, the data is cached and the app's launch intent is started.
        boolean isMainActivityExist = BaseAppManager.getInstance().isActivityExist(HomeActivity.class);
        Activity activity = (Activity)getContext();
        if(isMainActivityExist){
            if(AppStatusManager.getLoginStatus()){
                ShareManager.getInstance().openShareContactActivity(activity, data);
            } else {
                AppCache.setReceiverShareData(data);
                AppStatusManager.startLoginActivity((Activity)getContext(), null);
            }

        } else {
            AppCache.setReceiverShareData(data);
            Intent intent = activity.getPackageManager().getLaunchIntentForPackage(AppUtil.getPackageName(activity));
            activity.startActivity(intent);
        }
        // The receiving screen is finished in every branch, because the work continues in the
        // screen that was opened.
        activity.finish();
    }
}
