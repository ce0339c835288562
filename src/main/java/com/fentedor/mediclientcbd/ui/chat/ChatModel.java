/*
 * Performs the chat screen's HTTP calls through HttpUtil and turns each response into a call on
 * the onGetChatListener given at construction. User info and order status are parsed into beans;
 * the purchase reads isNeedPay from the raw JSON, and the price request reads couponText. The
 * three order calls show loading in onBefore and hide it in onAfter. Most failures show the server
 * message as a toast, while createChatOrder ignores failure and resetUnread ignores both outcomes.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.app.Activity;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.ChatOrder;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatModel {
    /**
     * Pay status that, matched exactly, marks an order as needing payment.
     */
    private static final String SERVICE_ING = "SERVICE_ING";
    private Activity mActivity;
    private ChatContract.onGetChatListener onGetChatListener;

    public ChatModel(Activity mActivity, ChatContract.onGetChatListener onGetChatListener) {
        this.mActivity = mActivity;
        this.onGetChatListener = onGetChatListener;
    }


    /**
     * POSTs the three ids; on success it parses the full response string, not the data argument,
     * into ChatUserBean and skips the listener when that yields null; failures show the server
     * message as a toast.
     */
    public void getChatInfo(String memberId, String abstractId, String familyMemberId) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        params.put("abstractId", abstractId);
        params.put("familyMemberId", familyMemberId);
        HttpUtil.getInstance().httPost(Urls.GET_CHAT_MEMBER_MSG, params, new ParseCallBack<String>() {

            @Override
            public void onSuccess(String data, ResponseCode response, int actionId) {
                ChatUserBean chatUserBean = JsonUtil.getObject(response.getResponseStr(), ChatUserBean.class);
                if (chatUserBean != null) {
                    onGetChatListener.onGetChatInfo(chatUserBean);
                }
            }

            @Override
            public void onFailure(ResponseCode response, int actionId) {
                ToastUtil.showMessage(response.getMsg());
            }

        }, "get_chatting_user_infor", 13);
    }

    /**
     * GET whose success and failure are both ignored, so nothing reports whether the count was
     * reset.
     */
    public void resetUnread(String memberId, String abstractId) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        params.put("abstractId", abstractId);
        HttpUtil.getInstance().httGet(Urls.RESET_UNREAD_MSG, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String data, ResponseCode response, int actionId) {

            }

            @Override
            public void onFailure(ResponseCode response, int actionId) {

            }
        }, "chating_activity", 17);
    }


    /**
     * POSTs to get the chat order and sends the result to onGetOrderStatus, with isNeedPay from
     * the pay status: "SERVICE_ING" gives true, and any other value, null included, gives false.
     * Failures are silent.
     */
    public void createChatOrder(String memberId, String abstractId) {
        RequestParams chatOrderParams = new RequestParams();
        chatOrderParams.put("memberId", memberId);
        chatOrderParams.put("abstractId", abstractId);
        HttpUtil.getInstance().httPost(Urls.GET_CHAT_ORDER_ID, chatOrderParams, new ParseCallBack<String>() {

            @Override
            public void onSuccess(String data, ResponseCode response, int actionId) {
                ChatOrder chatOrder = JsonUtil.getObject(response.getResponseStr(), ChatOrder.class);
                if (chatOrder != null) {
                    boolean isNeedPay = SERVICE_ING.equals(chatOrder.getPayStatus());
                    onGetChatListener.onGetOrderStatus(chatOrder.getAbstractId(), chatOrder.getSessionId(), isNeedPay, chatOrder.getPrice(), chatOrder.isHasCoupon());
                }
            }

            @Override
            public void onFailure(ResponseCode response, int actionId) {

            }

            @Override
            public void onBefore(int actionId) {
                super.onBefore(actionId);
                // The loading shown here is hidden again in onAfter.
                onGetChatListener.showLoading("");
            }

            @Override
            public void onAfter(int actionId) {
                super.onAfter(actionId);
                onGetChatListener.hideLoading();
            }
        }, "chating_activity", 63);
    }

    /**
     * abstractId is final because the success callback passes it on; a couponId of 0 leaves
     * couponId out of the request.
     */
    public void buyChatOrder(final String abstractId, int couponId) {
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        if (couponId != 0) {
            params.put("couponId", couponId);
        }
        HttpUtil.getInstance().httPost(Urls.COMMIT_PRO_ORDER, params, new ParseCallBack<String>() {

            @Override
            public void onBefore(int actionId) {
                super.onBefore(actionId);
                onGetChatListener.showLoading("");
            }

            @Override
            public void onSuccess(String data, ResponseCode response, int actionId) {
                // Stays false when the body is not valid JSON or has no isNeedPay key, and the
                // listener is still called, so the presenter then takes its no-payment branch.
                boolean isNeedPay = false;
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponseStr());
                    if (jsonObject != null) {
                        isNeedPay = jsonObject.optBoolean("isNeedPay");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onGetChatListener.onGetChatOrder(isNeedPay, abstractId);
            }

            @Override
            public void onFailure(ResponseCode response, int actionId) {
                ToastUtil.showMessage(response.getMsg());
            }

            @Override
            public void onAfter(int actionId) {
                super.onAfter(actionId);
                onGetChatListener.hideLoading();
            }
        }, "chating_activity", 2);
    }


    /**
     * voucherId is sent as couponId exactly as given, null or empty included.
     */
    public void getOrderPrice(String abstractId, String voucherId) {
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        params.put("couponId", voucherId);
        HttpUtil.getInstance().httGet(Urls.GET_ORDER_PRICE, params, new ParseCallBack<String>() {

            @Override
            public void onBefore(int actionId) {
                super.onBefore(actionId);
                onGetChatListener.showLoading("");
            }

            @Override
            public void onSuccess(String data, ResponseCode response, int actionId) {
                // The price shown is the couponText field of the response.
                String price = JsonUtil.jsonData(response.getResponse()).get("couponText").getAsString();
                onGetChatListener.onGetOrderPrice(price);
            }

            @Override
            public void onFailure(ResponseCode response, int actionId) {
                // On failure the listener gets no price, only the toast.
                ToastUtil.showMessage(response.getMsg());
            }

            @Override
            public void onAfter(int actionId) {
                super.onAfter(actionId);
                onGetChatListener.hideLoading();
            }
        }, "chating_activity", 3);
    }


}
