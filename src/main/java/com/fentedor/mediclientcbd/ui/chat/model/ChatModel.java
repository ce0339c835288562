/*
 * Issues the requests behind a chat screen: loading the chat partner, clearing unread state,
 * creating, pricing and buying an order, loading a plain chat room and sending the consultation
 * type. Each method builds RequestParams, sends them through the shared HttpUtil instance and
 * forwards results to the listener given at construction. Several responses are read from the raw
 * response string with JsonUtil or org.json rather than from the typed callback value. Each call
 * passes a fixed tag string and its own numeric id to HttpUtil.
 */
package com.fentedor.mediclientcbd.ui.chat.model;

import android.app.Activity;

import com.fentedor.maxim.http.HttpUtil;
import com.fentedor.maxim.http.ResponseCode;
import com.fentedor.maxim.http.params.RequestParams;
import com.fentedor.mediclientcbd.bean.ChatOrder;
import com.fentedor.mediclientcbd.bean.chat.ChatRoomBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.common.ParseCallBack;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.chat.contract.ChatContract;
import com.fentedor.mediclientcbd.utils.JsonUtil;
import com.fentedor.mediclientcbd.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatModel {


    private Activity mActivity;
    private ChatContract.onGetChatListener onGetChatListener;
    /**
     * Pay status value that createChatOrder compares against to turn the order's status into a
     * boolean.
     */
    private static final String SERVICE_ING = "SERVICE_ING";

    public ChatModel(Activity activity, ChatContract.onGetChatListener onGetChatListener) {
        this.mActivity = activity;
        this.onGetChatListener = onGetChatListener;
    }

    /**
     * 获取聊天对象信息
     *
     * @param memberId
     * @param abstractId
     */
    public void getChatInfo(String memberId, String abstractId, String familyMemberId) {
        RequestParams params = new RequestParams();
        params.put("memberId", memberId);
        params.put("abstractId", abstractId);
        params.put("familyMemberId", familyMemberId);
        HttpUtil.getInstance().httPost(Urls.GET_CHAT_MEMBER_MSG, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // The typed value s is ignored; the raw response text is parsed into ChatUserBean,
                // and a null parse result means the listener is not called.
                ChatUserBean userBean = JsonUtil.getObject(responseCode.getResponseStr(), ChatUserBean.class);
                if (userBean != null) {
                    onGetChatListener.onGetChatInfo(userBean);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }
        }, "get_chatting_user_infor", 13);
    }

    /**
     * 已读未读消息
     *
     * @param groupId
     * @param lastReadMsgId
     * @param lastReadMsgTime
     */
    public void resetUnread(String groupId, String lastReadMsgId, String lastReadMsgTime) {
        RequestParams params = new RequestParams();
        params.put("groupId", groupId);
        params.put("lastReadMsgId", lastReadMsgId);
        params.put("lastReadMsgTime", lastReadMsgTime);
        // Results are not reported: neither success nor failure reaches the listener or the user.
        HttpUtil.getInstance().httPost(Urls.RESET_CHAT_MESSAGE_STATUS, params, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {

            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }
        }, "chating_activity", 17);
    }

    /**
     * 获取订单、下单
     */
    public void createChatOrder(String memberId, final String abstractId) {
        RequestParams chatOrderParams = new RequestParams();
        chatOrderParams.put("memberId", memberId);
        chatOrderParams.put("abstractId", abstractId);
        HttpUtil.getInstance().httPost(Urls.GET_CHAT_ORDER_ID, chatOrderParams, new ParseCallBack<String>() {
            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // The order is parsed from the raw response string; if parsing gives null, nothing
                // is reported.
                ChatOrder chatOrder = JsonUtil.getObject(responseCode.getResponseStr(), ChatOrder.class);
                if (chatOrder != null) {
                    // Calling equals on the constant keeps a null pay status from throwing:
                    // "SERVICE_ING" gives true, while null or any other value gives false.
                    boolean payStatus = SERVICE_ING.equals(chatOrder.getPayStatus());
                    onGetChatListener.onGetOrderStatus(chatOrder.getAbstractId(), chatOrder.getSessionId(), payStatus, chatOrder.getPrice(), chatOrder.isHasCoupon());
                }
            }

            // A failed order request shows no message and does not reach the listener.
            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }

            // createChatOrder shows loading around its request; getChatInfo, resetUnread,
            // getCommonChatInfo and sendChatType do not.
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                onGetChatListener.showLoading("");
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                onGetChatListener.hideLoading();
            }
        }, "chating_activity", 63);
    }

    /**
     * 提交订单购买接口
     * @param abstractId
     * @param couponId
     */
    public void buyChatOrder(final String abstractId, int couponId) {
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        // Zero means no coupon, so the couponId parameter is left out: couponId 0 sends only
        // abstractId, couponId 7 sends both.
        if (couponId != 0) {
            params.put("couponId", couponId);
        }
        HttpUtil.getInstance().httPost(Urls.COMMIT_PRO_ORDER, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                onGetChatListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // Defaults to false, so an unparseable response still reports that no payment is
                // needed.
                boolean isNeedPay = false ;
                try {
                    JSONObject object = new JSONObject(responseCode.getResponseStr());
                    if (object != null) {
                        // optBoolean returns false when isNeedPay is absent or cannot be read as a
                        // boolean.
                        isNeedPay = object.optBoolean("isNeedPay");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block whether or not parsing failed, passing back the
                // abstractId captured from the method argument.
                onGetChatListener.onGetChatOrder(isNeedPay, abstractId);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                onGetChatListener.hideLoading();
            }
        }, "chating_activity", 2);
    }

    /**
     * 获取订单价格
     * @param abstractId
     * @param voucherId
     */
    public void getOrderPrice(String abstractId, String voucherId) {
        RequestParams params = new RequestParams();
        params.put("abstractId", abstractId);
        // voucherId is sent under the couponId key, the same name buyChatOrder uses.
        params.put("couponId", voucherId);
        HttpUtil.getInstance().httGet(Urls.GET_ORDER_PRICE, params, new ParseCallBack<String>() {
            @Override
            public void onBefore(int id) {
                super.onBefore(id);
                onGetChatListener.showLoading("");
            }

            @Override
            public void onSuccess(String s, ResponseCode responseCode, int id) {
                // Only the couponText field of the raw response is used, and it goes to the
                // listener without a null check.
                String couponText = JsonUtil.getKeyString(responseCode.getResponseStr(), "couponText");
                onGetChatListener.onGetOrderPrice(couponText);
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {
                ToastUtil.showMessage(responseCode.getMsg());
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
                onGetChatListener.hideLoading();
            }
        }, "chating_activity", 3);
    }


    /**
     * 获取普通聊天页面信息
     * @param sessionId
     */
    public void getCommonChatInfo(String sessionId) {
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        HttpUtil.getInstance().httGet(Urls.COMMON_CHAT_INFO, params, new ParseCallBack<ChatRoomBean>() {
            @Override
            public void onSuccess(ChatRoomBean chatRoomBean, ResponseCode responseCode, int id) {
                // A null room bean is skipped; failures are also silent, so the screen gets no
                // callback either way.
                if(chatRoomBean != null){
                    onGetChatListener.onGetCommonChatListener(chatRoomBean);
                }
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }
        }, "chating_activity", 96);
    }

    /**
     * 发送咨询类型
     * @param sessionId
     * @param chatType
     */
    public void sendChatType(String sessionId, String chatType) {
        RequestParams params = new RequestParams();
        params.put("sessionId", sessionId);
        params.put("chatType", chatType);
        HttpUtil.getInstance().httGet(Urls.SEND_CHATTYPE, params, new ParseCallBack() {
            @Override
            public void onSuccess(Object o, ResponseCode responseCode, int id) {
                // The listener receives only a signal with no data; the response body is not read.
                onGetChatListener.onGetSendChatType();
            }

            @Override
            public void onFailure(ResponseCode responseCode, int id) {

            }
        }, "chating_activity", 97);
    }
}
