/*
 * Sends the message center HTTP requests through the HttpUtil singleton and reports results to the
 * listener given at construction. It can fetch a page, mark one message read, delete one message,
 * or clear all of them. The list, delete and clear calls show a loading message in onBefore and
 * hide it in onAfter. On failure they toast the server's message instead of calling the listener.
 * Each request is tagged with the activity's simple class name and its own number, from 74 to 77.
 */
package com.fentedor.mediclientcbd.ui.message;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.Parse.ParseMessageCenterBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.JsonUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;

public class MessageCenterModel {

    /**
     * Dereferenced in every callback except the read update, so it must not be null; in this
     * package it is the presenter.
     */
    private MessageCenterContract.onGetMessageCenterListener mListener;

    public MessageCenterModel(MessageCenterContract.onGetMessageCenterListener listener){
        this.mListener = listener;
    }

    /**
     * 获取消息列表
     */
    public void getMesssageList(int indexPage){
        final RequestParams params = new RequestParams();
        // Pages count from 1, and refresh always sends 1.
        params.put("page",indexPage);
        HttpUtil.getInstance().httGet(Urls.MESSAGE_CENTER, params, new ParseCallBack<ParseMessageCenterBean>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在加载");
            }

            @Override
            public void onSuccess(ParseMessageCenterBean parseMessageCenterBean, ResponseCode responseCode, int id) {
                if (parseMessageCenterBean != null){
                    // Whether another page exists is read from the raw response, not from the
                    // parsed bean.
                    boolean isNext = JsonUtils.hasNextpage(responseCode.getResponse());
                    mListener.onGetMessageList(parseMessageCenterBean.getMessage(),isNext);
                }else{
                    // A body that parses to null is reported as an empty result, which the
                    // presenter shows as the empty state.
                    mListener.onGetMessageList(null,false);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        }, MessageCenterActivity.class.getSimpleName(), 74);
    }

    /**
     * 更新消息为已读状态
     */
    public void updateMessageStatus(String id){
        final RequestParams params = new RequestParams();
        params.put("id",id);
        // The read update has no loading display and empty callbacks, so its outcome is ignored.
        // The activity has already marked the row read locally.
        HttpUtil.getInstance().httPost(Urls.UPDATE_MESSAGE_CENTER_STATUS, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {

            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }
        },MessageCenterActivity.class.getSimpleName(), 75);
    }

    /**
     * 删除单条信息
     */
    public void deleteMessage(String id){
        final RequestParams params = new RequestParams();
        params.put("id",id);
        // Delete and clear post to the same address and differ only in the id sent.
        HttpUtil.getInstance().httPost(Urls.DELTETE_MESSAGE_CENTER, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在删除");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // No id comes back; the activity removes the row whose position it saved on long
                // click.
                mListener.onGetDeleteMessage();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        },MessageCenterActivity.class.getSimpleName(), 76);
    }

    /**
     * 清除所有消息
     */
    public void clearMEssage(){
        final RequestParams params = new RequestParams();
        //清除所有为传参0
        params.put("id",0);
        HttpUtil.getInstance().httPost(Urls.DELTETE_MESSAGE_CENTER, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                mListener.showLoading("正在清空");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // Only the success callback clears the list; on failure the rows stay and a toast
                // appears.
                mListener.onGetClearMessage();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                mListener.hideLoading();
            }
        },MessageCenterActivity.class.getSimpleName(), 77);
    }
}
