/*
 * Shares content and turns it into chat messages through one app-wide instance. The share
 * overloads map their input to a ShareData and start a fresh SharePresenter each time, with this
 * object as the presenter's view. getShareMessage picks a chat message kind from the ShareData
 * extras, and sendShareMessage sends that message through IMMessageManager. The two open methods
 * pass the ShareData as JSON to a picker screen, and getWindowTitle builds a tagged preview title.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.share.ShareData;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatFileMessageData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.order.ChatGoodsData;
import com.fentedor.mediclientcbd.im.ChatMessageCallback;
import com.fentedor.mediclientcbd.im.IMMessageManager;
import com.fentedor.mediclientcbd.im.MessageBuilder;
import com.fentedor.mediclientcbd.ui.form.base.FormShareData;
import com.fentedor.mediclientcbd.ui.share.contract.ShareContract;
import com.fentedor.mediclientcbd.ui.share.presenter.SharePresenter;
import com.fentedor.mediclientcbd.util.ToastUtil;

/**
 * 分享管理类 - 对外提供
 */
public class ShareManager implements ShareContract.view {

    public interface OnSendShareMessageCallback{
        void onStart(ChatMessageData messageData);
        void onSuccess(ChatMessageData messageData);
        void onFail(ChatMessageData messageData);
    }

    /**
     * Created lazily on the first getInstance call and then reused; the private constructor leaves
     * getInstance as the only way to get it.
     */
    private static ShareManager instance;

    public static ShareManager getInstance() {
        if (instance == null){
            return instance = new ShareManager();
        }
        return instance;
    }

    private ShareManager(){
    }

    /**
     * A null context or null data makes the call do nothing. Otherwise a new presenter is built,
     * given the model name "ShareManager", given this object as its view, and then asked to share.
     */
    public void share(Context context, ShareData data){
        if(context != null && data != null){
            SharePresenter presenter = new SharePresenter(context);
            presenter.bindModel(this.getClass().getSimpleName());
            presenter.attachView(this);
            presenter.clickShare(data);
        }
    }

    /**
     * Same steps as share, except imgId and strId go unchanged into the presenter's constructor.
     */
    public void shareWx(Context context, ShareData data, Integer imgId, Integer strId){
        if(context != null && data != null){
            SharePresenter presenter = new SharePresenter(context, imgId, strId);
            presenter.bindModel(this.getClass().getSimpleName());
            presenter.attachView(this);
            presenter.clickShare(data);
        }
    }

    /**
     * 将表单分享数据转换为 ShareData 后分享
     */
    public void share(Context context, FormShareData data){
        // The form fields map onto ShareData slots that differ from their names: router goes into
        // imagePath and icon goes into imageUrl.
        if(context != null && data != null){
            ShareData shareData = new ShareData();
            shareData.setTitle(data.getTitle());
            shareData.setText(data.getContent());
            shareData.setImagePath(data.getRouter());
            shareData.setUrl(data.getUrl());
            shareData.setImageUrl(data.getIcon());

            // Subtitle is set only for a non-empty formId, so a blank id leaves ShareData's own
            // default in place.
            if(!TextUtils.isEmpty(data.getFormId())){
                shareData.setSubtitle(data.getFormId());
            }
            MaxLog.i("shareData: " + JsonUtil.toJsonString(shareData));
            // The presenter here is built with the extra true flag, unlike the other two share
            // overloads.
            SharePresenter presenter = new SharePresenter(context, true);
            presenter.bindModel(this.getClass().getSimpleName());
            presenter.attachView(this);
            presenter.clickShare(shareData);
        }
    }

    /**
     * Returns null for null input. With no extras the result is always a link message built from
     * title, text, image URL and image path. Otherwise the extras' "type" is read with toString
     * and Integer.parseInt, so a non-numeric type throws NumberFormatException. Type 5, for
     * example, builds a goods message from extras goodsId, price and category, plus the top-level
     * image URL and title.
     */
    public ChatMessageData getShareMessage(String toId, ShareData shareData) {
        if(shareData == null){
            return null;
        }

        if(shareData.getExtras() == null){
            return MessageBuilder.cretaeLinkMessage(toId,
                    shareData.getTitle(),
                    shareData.getText(),
                    shareData.getImageUrl(),
                    shareData.getImagePath());
        }

        // 根据 extras 中的 type 构建对应的消息
        int messageType = Integer.parseInt(shareData.getExtras().get("type").toString());

        if (messageType == 0) { // 文本消息
            return MessageBuilder.createTextMessage(shareData.getExtras().get("content").toString(), toId);
        } else if (messageType == 1) { // 图片消息
            return MessageBuilder.createImageMessage(shareData.getExtras().get("url").toString(), toId);
        } else if (messageType == 5) { // 商品消息
            ChatGoodsData goodsData = new ChatGoodsData();
            goodsData.setGoodsId(shareData.getExtras().get("goodsId").toString());
            goodsData.setPrice(shareData.getExtras().get("price").toString());
            goodsData.setTag(shareData.getExtras().get("category").toString());
            goodsData.setIcon(shareData.getImageUrl());
            goodsData.setTitle(shareData.getTitle());
            return MessageBuilder.createGoodsMessage(toId,goodsData);
        } else if (messageType == 10) { // 转诊消息
            String title = shareData.getExtras().get("title").toString();
            String content = shareData.getExtras().get("content").toString();
            String url = shareData.getExtras().get("link").toString();
            return MessageBuilder.createReferralMessage(toId, title, content, url);
        } else if (messageType == 12) { // 文件消息
            // The extras "file" entry holds JSON text, which is parsed back into a
            // ChatFileMessageData before building the message.
            ChatFileMessageData fileMessageData = JsonUtil.getObject(shareData.getExtras().get("file").toString(), ChatFileMessageData.class);
            return MessageBuilder.cretateFileMessage(toId, fileMessageData);
        } else { // 默认为链接
            return MessageBuilder.cretaeLinkMessage(toId,
                    shareData.getTitle(),
                    shareData.getText(),
                    shareData.getImageUrl(),
                    shareData.getImagePath());
        }
    }

    /**
     * Adds a bracketed tag in front of the text based on the type. For example, type 1 with "scan"
     * gives "[图片]scan". Type 0 leaves the text unchanged, and any type without a case, such as 5,
     * gets "[链接]".
     */
    public String getWindowTitle(int shareType, String data) {
        String title = data;
        switch (shareType) {
            case 0:
                break;
            case 1:
                title = "[图片]" + title;
                break;
            case 10:
                title = "[转诊]" + title;
                break;
            case 11:
                title = "[订单]" + title;
                break;
            case 12:
                title = "[文件]" + title;
                break;
            default:
                title = "[链接]" + title;
                break;
        }
        return title;
    }

    /**
     * Both open methods put the ShareData as JSON under the "data" key. They differ only in the
     * screen they start.
     */
    public void openShareBroadcastActivity(Context context, ShareData shareData){
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonUtil.toJsonString(shareData));
        ActivityStartUtil.gotoActivity(context, ShareBroadcastActivity.class, bundle);
    }

    public void openShareContactActivity(Context context, ShareData shareData){
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonUtil.toJsonString(shareData));
        ActivityStartUtil.gotoActivity(context, ShareFriendsActivity.class, bundle);
    }

    /**
     * A null message returns before any callback fires. Otherwise onStart runs before the send,
     * and the caller's callback may be null.
     */
    public void sendShareMessage(ChatMessageData data, OnSendShareMessageCallback callback){
        if(data == null){
            return;
        }

        if(callback != null){
            callback.onStart(data);
        }
        IMMessageManager.getInstance().shareSendMessage(data, new ChatMessageCallback(){
            @Override
            public void onFail(ChatMessageData message) {
                super.onFail(message);
                // The error toast is shown before the caller's onFail runs.
                ToastUtil.normal(R.string.share_error);
                if(callback != null){
                    callback.onFail(message);
                }
            }

            @Override
            public void onSuccess(ChatMessageData message) {
                super.onSuccess(message);
                // Posts a refresh event under the "share_friends_message_success" tag so other
                // screens can update. Type 10, the referral kind built by getShareMessage, gets
                // the forward toast, and every other type gets the share-complete toast.
                RxBus.getDefault().post("share_friends_message_success", new RefreshEvent(true));
                if(message.getType() == 10){
                    ToastUtil.normal(R.string.forward_success);
                } else {
                    ToastUtil.normal(R.string.share_complete);
                }
                if(callback != null){
                    callback.onSuccess(message);
                }
            }
        });
    }

    /**
     * The presenter's empty-state and loading callbacks have no effect here, so no loading UI
     * comes from ShareManager.
     */
    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }
}
