/*
 * Shows the share dialog and routes its in-app choices. Each constructor picks which share items
 * the dialog offers, and the presenter registers itself as the dialog's click listener. clickShare
 * puts the data into the dialog, and onClickShare handles the two in-app item types. Item type 5
 * forwards the data into a chat, and type 6 opens the broadcast screen. Any other item type is
 * ignored here.
 */
package com.fentedor.mediclientcbd.ui.share.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.share.ShareData;
import com.zallalio.share.ShareDialog;
import com.zallalio.share.ShareHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppStatusManager;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.ui.share.ForwardManager;
import com.fentedor.mediclientcbd.ui.share.ShareBroadcastActivity;
import com.fentedor.mediclientcbd.ui.share.ShareManager;
import com.fentedor.mediclientcbd.ui.share.contract.ShareContract;
import com.fentedor.mediclientcbd.ui.share.model.ShareModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

public class SharePresenter extends BasePresenter<ShareContract.view> implements ShareContract.presenter, ShareContract.callback, ShareDialog.OnShareClickListener {

    private ShareModel mShareModel;
    private ShareDialog mShareWindow;


    public SharePresenter(Context context,boolean showRelationshipItem) {
        super(context);
        // The relationship items are offered only when the user is logged in and the caller asks
        // for them; every other combination gets the WeChat platform items.
        if (AppStatusManager.getLoginStatus() && showRelationshipItem){
            mShareWindow = new ShareDialog(getContext(), ShareHelper.getRelationshipShareItems());
        }
        else {
            mShareWindow = new ShareDialog(getContext(), ShareHelper.getWechatPlatformItems());
        }
        mShareWindow.setOnShareClickListener(this);

    }

    public SharePresenter(Context context, Integer identity, Integer type) {
        super(context);
        // An identity of 1 gets friends-only items and 2 gets the WeChat share items. A null
        // identity or any other value falls back to the WeChat platform items.
        if (null != identity && 1 == identity) {
            mShareWindow = new ShareDialog(getContext(), ShareHelper.getFriendsOnlyItems());
        } else if (null != identity && identity == 2) {
            mShareWindow = new ShareDialog(getContext(), ShareHelper.getWechatShareItems());
        } else {
            mShareWindow = new ShareDialog(getContext(), ShareHelper.getWechatPlatformItems());
        }
        mShareWindow.setOnShareClickListener(this);

    }

    public SharePresenter(Context context) {
        super(context);
        // A logged-in user gets every share item, while a logged-out user gets only the WeChat
        // platform items.
        if(AppStatusManager.getLoginStatus()){
            mShareWindow = new ShareDialog(getContext(), ShareHelper.getAllShareItems());
        } else {
            mShareWindow = new ShareDialog(getContext(), ShareHelper.getWechatPlatformItems());
        }
        mShareWindow.setOnShareClickListener(this);

    }

    @Override
    public void bindModel(String modelKey) {
        super.bindModel(modelKey);
        mShareModel = new ShareModel(modelKey, this);

    }


    @Override
    public void clickShare(ShareData data) {
        mShareWindow.setShareData(data);
        mShareWindow.show();
    }


    @Override
    public void onClickShare(int type, ShareData data) {
        Bundle bundle = new Bundle();
        // The bundle is filled only for type 6, which passes the share data to the broadcast
        // screen under the key "data".
        switch (type) {
            // share inside the app
            case 5:
                MaxLog.i("onClickShare: " + JsonUtil.toJsonString(data));
                goToAppShare(data);
                break;

            // share as broadcast
            case 6:
                MaxLog.i("onClickShare: " + JsonUtil.toJsonString(data));
                bundle.putParcelable("data", data);
                ActivityStartUtil.gotoActivity(getContext(), ShareBroadcastActivity.class, bundle);
                break;

            default:
                break;
        }
    }


    @Override
    public void onGetPublishSuccess() {
        ToastUtil.normal(R.string.share_complete);
    }

    private void goToAppShare(ShareData data){

        // A non-empty subtitle is used as the target id. In that case the data is forwarded as a
        // form message built from the title and image path with type 13, using submitType "0" and
        // isForward true. Without a subtitle, the plain contact picker is opened with the share
        // data.
        if(!TextUtils.isEmpty(data.getSubtitle())){
            Bundle bundle = new Bundle();
            bundle.putString("submitType", "0");
            bundle.putString("id", data.getSubtitle());
            bundle.putBoolean("isForward", true);
            ForwardManager.getInstance().forwardMessage(getContext(), bundle, MessageBuilder.createFormMessage(data.getTitle(), data.getImagePath(), 13));
        } else {
            ShareManager.getInstance().openShareContactActivity(getContext(), data);
        }
    }

}
