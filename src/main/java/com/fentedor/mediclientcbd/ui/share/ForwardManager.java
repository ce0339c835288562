/*
 * Forwards chat messages and business records (forms, orders, health archives) to chosen
 * recipients. forwardMessage clones and resets a message, stores the caller's Bundle, and opens
 * ShareFriendsActivity with the message serialized as JSON. Once recipients are picked,
 * transfer(Context, String[], ChatMessageData) reads the stored bundle into fields and builds a
 * JSON body. It then either posts that body to a type-specific path through transferForm or sends
 * the message directly through IMMessageManager. The singleton keeps the bundle and the fields
 * parsed from it between calls, so forwardMessage must come before transfer, and each later
 * forwardMessage replaces that state.
 */
package com.fentedor.mediclientcbd.ui.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.router.RouterManager;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.im.ChatMessageCallback;
import com.fentedor.mediclientcbd.im.IMMessageManager;
import com.fentedor.mediclientcbd.ui.share.callback.OnSendMessageCallback;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   : 消息转发
 * </pre>
 */

public class ForwardManager {

    //私有构造方法
    private ForwardManager() {
    }

    /**
     * Created lazily on the first getInstance call and then reused, so the shared fields below
     * outlive individual screens.
     */
    private static ForwardManager instance;

    /**
     * Type codes are strings matched in switch statements. TYPE_FORWARD matches no case in
     * transfer, so it falls to the direct-send path.
     */
    public final static String TYPE_FORWARD = "-1";//分享好友
    public final static String TYPE_FORM = "0";//表单
    public final static String TYPE_ORDER = "1";//订单
    /**
     * 健康档案
     */
    public final static String TYPE_HEALTH_ARCHIVES = "15";

    public static ForwardManager getInstance() {
        if (null == instance) {
            instance = new ForwardManager();
        }
        return instance;
    }

    /**
     * 转发参数，从bundle中读取
     */
    boolean isForward = false;
    /**
     * Filled from bundle in transfer(Context, String[], ChatMessageData) when bundle is
     * non-null; otherwise they are cleared.
     */
    boolean isTransferOrder;//是否订单转发
    String submitType;
    String id;
    String[] ids;
    String content;
    /**
     * The only link between forwardMessage and the later transfer call; transfer parses its extras
     * into the fields above.
     */
    Bundle bundle;

    //1.-1.转发消息
    public void forwardMessage(Context context, ChatMessageData chatMessageData) {
        forwardMessage(context, null, chatMessageData);
    }

    //1.-2.转发消息，携带参数
    public void forwardMessage(Context context, Bundle b, ChatMessageData chatMessageData) {
        // Assigned before the null checks, so even a call that returns early replaces the
        // previously stored extras.
        bundle = b;
        if (context == null || chatMessageData == null) //必要查询参数校验
        {
            return;
        }
        try {
            // The clone gets a zero mid, a fresh uid, the current time, a new status, the current
            // member as sender and an empty session id, so it goes out as a new message and the
            // original stays unchanged.
            ChatMessageData msg = chatMessageData.clone();
            if (msg != null) {
                msg.setMid(0);
                msg.setUid(CommonUtil.getUUId());  //重新生成唯一标示
                msg.setTime(System.currentTimeMillis());
                msg.setStatus(1);
                msg.setSender(MemberCacheManager.getInstance().getMemberId());
                msg.setSessionId("");
                if (b != null) {
                    openForwardActivity(context, b, msg);
                } else {
                    openForwardActivity(context, msg);
                }
            }
        } catch (CloneNotSupportedException e) {
            // A clone failure is only logged; no screen is opened.
            e.printStackTrace();
        }
    }

    //1.-3.跳选择好友列表
    public void openForwardActivity(Context context, ChatMessageData chatMessageData) {
        // Extras carry the message JSON under "data" (only when a message is given) and always set
        // "isForward" to true.
        Bundle b = new Bundle();
        if (chatMessageData != null) {
            b.putString("data", JsonUtil.toJsonString(chatMessageData));
        }
        b.putBoolean("isForward", true);
        ActivityStartUtil.gotoActivity(context, ShareFriendsActivity.class, b);
    }

    //1.-4.发送转发消息
    public void sendForwardMesage(ChatMessageData chatMessageData, OnSendMessageCallback callback) {
        if (chatMessageData == null) {
            return;
        }
        // onStart fires before the send is issued, so callers learn of the message before its
        // outcome.
        if (callback != null) {
            callback.onStart(chatMessageData);
        }
        IMMessageManager.getInstance().sendForwardMesasge(chatMessageData, new ChatMessageCallback() {
            @Override
            public void onFail(ChatMessageData msg) {
                super.onFail(msg);
                if (callback != null) {
                    callback.onFail(msg);
                }
            }

            @Override
            public void onSuccess(ChatMessageData msg) {
                super.onSuccess(msg);
                // Only a successful message whose type equals 10 posts a RefreshEvent on the
                // "share_friends_message_success" channel; the callback is notified in every
                // success case.
                if (msg.getType() == 10) {
                    //通知刷新
                    RxBus.getDefault().post("share_friends_message_success", new RefreshEvent(true));
                }
                if (callback != null) {
                    callback.onSuccess(msg);
                }
            }
        });
    }


    /**
     * The send is not awaited: the toast appears and the screen closes at once. context must be an
     * Activity for the finish cast.
     */
    private void sendForwardMessage(Context context, ChatMessageData chatMessageData) {
        ForwardManager.getInstance().sendForwardMesage(chatMessageData, null);
        ToastUtil.normal(R.string.has_send);
        ((Activity) context).finish();
    }

    //1-6.发起转发
    public void transfer(Context context, String androidSessionId, String type) {
        // The body holds the session id plus type-specific keys; isTransferOrder comes from the
        // last bundle parse. isJump is false, so the server's reply is ignored.
        JSONObject params = new JSONObject();
        try {
            params.put("androidSessionId", androidSessionId);
            switch (type) {
                case TYPE_FORM://表单
                    params.put("isTransferOrder", isTransferOrder);
                    break;
                case TYPE_ORDER://订单
                    break;
                case TYPE_HEALTH_ARCHIVES://健康档案
                    params.put("type", "3");
                    break;
            }
            transferForm(context, type, params.toString(), false);
        } catch (JSONException ignored) {
        }
    }

    //1-7.发起转发请求
    public void transferForm(final Context context, String type, String json, final boolean isJump) {
        // Returns silently when the context, type or body is missing, so no request is made.
        if (context == null
                || TextUtils.isEmpty(type)
                || TextUtils.isEmpty(json)) {
            return;
        }
        // getUrlByType maps the type code to a relative path; an unmatched code yields an empty
        // string.
        final String url = getInstance().getUrlByType(type);
        HttpUtil.getInstance().httPostJson(url, new RequestParams(), json, new ParseCallback() {
            @Override
            public void onSuccess(Object object, ResponseCode code, int eventCode) {
                // Only the bundle-driven transfer passes true; with false, a successful response
                // is discarded.
                if (!isJump) {
                    return;
                }
                if (code != null && !StringUtil.isEmpty(code.getResponseStr())) {
                    try {
                        JSONObject result = new JSONObject(code.getResponseStr());
                        // optString returns an empty string when "router" is absent. The router
                        // value names the next screen, and the current Activity is closed after
                        // navigating.
                        String router = result.optString("router");
                        RouterManager.getInstance().navigation(context, router);
                        ((Activity) context).finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "");
    }

    /**
     * 跳选择好友列表，携带参数
     */
    public void openForwardActivity(Context context, Bundle b, ChatMessageData chatMessageData) {
        // Unlike the other overload, this one reuses and adds to the caller's bundle, so the
        // caller's own extras travel with "data" and "isForward".
        if (null == b) {
            b = new Bundle();
        }
        if (chatMessageData != null) {
            b.putString("data", JsonUtil.toJsonString(chatMessageData));
        }
        b.putBoolean("isForward", true);
        ActivityStartUtil.gotoActivity(context, ShareFriendsActivity.class, b);
    }

    public void transfer(Context context, String[] targetIds, ChatMessageData chatMessageData) {
        // Copies the stored extras into fields. When no bundle was stored, all fields are reset so
        // values from an earlier forward do not leak into this one.
        if (null != bundle) {
            isForward = bundle.getBoolean("isForward", false);
            isTransferOrder = bundle.getBoolean("isTransferOrder", false);
            submitType = bundle.getString("submitType");
            id = bundle.getString("id");
            ids = bundle.getStringArray("ids");
            content = bundle.getString("content");
        } else {
            isForward = false;
            isTransferOrder = false;
            submitType = null;
            id = null;
            ids = null;
            content = null;
        }
        // Only non-empty values become JSON keys. For example, ids {"a","b"} become
        // "ids":["a","b"], and the recipients are added the same way as "receiverIds".
        boolean isNoHttpTransfer = false;
        JSONObject params = new JSONObject();
        try {
            params.put("androidSessionId", chatMessageData.getSessionId());
            if (!TextUtils.isEmpty(id)) {
                params.put("id", id);
            }
            if (ids != null && ids.length > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String str : ids) {
                    jsonArray.put(str);
                }
                params.put("ids", jsonArray);
            }
            if (!TextUtils.isEmpty(content)) {
                params.put("content", content);
            }
            if (targetIds != null && targetIds.length > 0) {
                JSONArray jsonArray = new JSONArray();
                for (String str : targetIds) {
                    jsonArray.put(str);
                }
                params.put("receiverIds", jsonArray);
            }
            // Form, order and health-archive types go to the server. Any other value, and a null
            // submitType (whose switch throws into the catch below), send the message directly
            // instead.
            switch (submitType) {
                case TYPE_FORM://表单
                    params.put("isTransferOrder", isTransferOrder);
                    break;
                case TYPE_ORDER://订单
                    break;
                case TYPE_HEALTH_ARCHIVES://健康档案
                    params.put("type", "3");
                    break;
                default://直接发送消息
                    isNoHttpTransfer = true;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            isNoHttpTransfer = true;
        }
        //直接发送转发消息
        if (isNoHttpTransfer) {
            // The direct-send path shows a toast and closes the screen without a server request.
            sendForwardMessage(context, chatMessageData);
            return;
        }
        //发起请求
        transferForm(context, submitType, params.toString(), true);
    }

    //根据type转换url
    public String getUrlByType(String type) {
        // Unmatched types keep the empty default path.
        String url = "";
        switch (type) {
            case ForwardManager.TYPE_FORM://表单
                url = "/form/transfer/";
                break;
            case ForwardManager.TYPE_ORDER://订单
                url = "/seller/order/transfer/";
                break;
            case ForwardManager.TYPE_HEALTH_ARCHIVES://健康档案
                url = "/health/records/transfer/";
                break;
        }
        return url;
    }
}
