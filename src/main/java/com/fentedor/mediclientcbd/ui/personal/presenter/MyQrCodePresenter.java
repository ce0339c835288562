/*
 * Runs the QR code page. It requests the QR URL through MyQrCodeModel, fills the name and portrait
 * from the member cache, draws the code with BuildQrcodeAsyncTask, and shares a saved image of the
 * page. Sharing runs onClickShare, then the model's background save, then onGetSaveBitmapPath;
 * onClickSharePath enters that last step directly with an existing file path.
 */
package com.fentedor.mediclientcbd.ui.personal.presenter;

import android.content.Context;
import android.view.View;

import com.zallalio.common.file.FileUtil;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.ui.personal.contract.MyQrCodeContract;
import com.fentedor.mediclientcbd.ui.personal.model.MyQrCodeModel;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.util.BuildQrcodeAsyncTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyQrCodePresenter extends BasePresenter< MyQrCodeContract.view > implements
        MyQrCodeContract.presenter, MyQrCodeContract.callback {

    private MyQrCodeModel mModel;
    /**
     * Kept so cancelAsyncTask can stop the QR drawing; it is cleared after cancelling, so a second
     * call does nothing.
     */
    private BuildQrcodeAsyncTask mAsyncTask;

    public MyQrCodePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new MyQrCodeModel(tag, this);
    }

    @Override
    public void getQrCodeMessage() {
        mModel.getQrcodeMessage();
    }

    @Override
    public void cancelAsyncTask() {
        if (mAsyncTask != null) {
            mAsyncTask.cancel(true);
            mAsyncTask = null;
        }
    }

    @Override
    public void onClickShare(View view) {
        mModel.createImageSave(view);
    }

    @Override
    public void onClickSharePath(String path) {
        onGetSaveBitmapPath(path);
    }

    @Override
    public void onGetQrCodeMessage(String url) {
        //设置昵称和头像
        String nickName = MemberCacheManager.getInstance().getMemberNickName();
        // An empty cached nickname leaves the name view untouched.
        if (!StringUtil.isEmpty(nickName)) {
            getView().getTvUserName().setText(nickName);
        }
        // The name and portrait come from the member cache, not from the QR response; only the URL
        // is taken from that response.
        ImageLoader.getInstance().loadImage(getContext(),
                MemberCacheManager.getInstance().getMemberPortrait(), getView().getImagePortrait(),
                R.drawable.ic_default_portrait);
        //生成二维码
        if (!StringUtil.isEmpty(url)) {
            mAsyncTask = new BuildQrcodeAsyncTask(url, getView().getImageQrCode());
            mAsyncTask.execute();
        }
    }

    @Override
    public void onGetSaveBitmapPath(String bitmapPath) {
        // A path with no file behind it is ignored, so onClickSharePath with a stale path shares
        // nothing.
        if (FileUtil.isFileExists(bitmapPath)) {
            File file = FileUtil.getFileByPath(bitmapPath);
            ShareData shareData = new ShareData();
            shareData.setTitle(file.getName());
            shareData.setShareType(2);
            shareData.setUrl(bitmapPath);
            HashMap< String, Object > map = new HashMap<>();
            map.put("type", String.valueOf(1));
            map.put("url", bitmapPath);
            shareData.setExtras(map);
            ShareManager.getInstance().share(getContext(), shareData);
        }
    }
}
