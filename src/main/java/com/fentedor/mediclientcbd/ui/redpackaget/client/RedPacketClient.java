/*
 * Gives the chat screens one entry point for red packets. startSendRpActivity opens the group or
 * personal send screen for a result, keyed by chat type. startOpenRpDialog fetches the packet
 * detail from the server and then records the packet's status. Depending on the response, it opens
 * either the open-packet screen or the detail screen. updateRedPacketStatus writes a non-waiting
 * status into the stored chat message and, when the write succeeds, posts a refresh event so open
 * chat views can redraw.
 */
package com.fentedor.mediclientcbd.ui.redpackaget.client;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.zallalio.common.http.HttpUtil;
import com.zallalio.common.http.ResponseCode;
import com.zallalio.common.http.params.RequestParams;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.fentedor.mediclientcbd.app.parse.ParseCallback;
import com.fentedor.mediclientcbd.data.event.ChatMessageEvent;
import com.fentedor.mediclientcbd.data.redpacket.OpenRedPacketData;
import com.fentedor.mediclientcbd.db.DbOperation;
import com.fentedor.mediclientcbd.ui.redpackaget.OpenRpActivity;
import com.fentedor.mediclientcbd.ui.redpackaget.RPDetailActivity;
import com.fentedor.mediclientcbd.ui.redpackaget.SendGroupEnvelopesActivity;
import com.fentedor.mediclientcbd.ui.redpackaget.SendSingleEnvelopesActivity;
import com.fentedor.mediclientcbd.widget.dialog.DialogDisplay;

/**
 * 红包相关功能引导类
 */
public class RedPacketClient {

    /**
     * Request code passed when starting either send screen, so the caller can recognise the
     * result.
     */
    public final static int SEND_REDPACKET = 2001;

    private RedPacketClient() {

    }

    private static RedPacketClient instance;

    /**
     * Creates the instance lazily on first call, with no locking, and returns the same object
     * afterwards.
     */
    public static RedPacketClient getInstance() {
        if (instance == null)
            instance = new RedPacketClient();
        return instance;
    }

    public void startSendRpActivity(Context context, int chatType, String sessionId) {
        Bundle bundle = new Bundle();
        bundle.putString("sessionId", sessionId);
        // Chat type 3 opens the group screen; every other value, including unknown ones, opens the
        // personal screen.
        if (chatType == 3)//群
            ActivityStartUtil.gotoActivityReSult(context, SendGroupEnvelopesActivity.class, bundle,SEND_REDPACKET);
        else//个人
            ActivityStartUtil.gotoActivityReSult(context, SendSingleEnvelopesActivity.class, bundle,SEND_REDPACKET);
    }

    /**
     * 拆开红包
     */
    public void startOpenRpDialog(Context context, String redpackId, String sessionId) {
        // Opening a packet always goes through a fresh detail request, so the screen shown depends
        // on the server's answer.
        loadRedPacketInfo(context, redpackId, sessionId);
    }

    /**
     * 查看红包详情
     */
    private void loadRedPacketInfo(Context context, String redpackId, String sessionId) {
        RequestParams params = new RequestParams();
        params.put("redpackId", redpackId);
        // The request is tagged with the caller's simple class name. onBefore shows a loading
        // dialog and onAfter closes it, and both treat the context as an Activity.
        HttpUtil.getInstance().httGet("/wallet/redpack/detail/", params, new ParseCallback<OpenRedPacketData>() {
            @Override
            public void onSuccess(OpenRedPacketData data, ResponseCode code, int i) {
                // A null response opens nothing and leaves the stored status unchanged.
                if (data != null) {
                    // The local status is updated before navigating, so the chat bubble reflects
                    // the server state whichever screen opens.
                    updateRedPacketStatus(sessionId,redpackId,data.getStatus());
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionId", sessionId);
                    bundle.putString("redpackId", redpackId);
                    // Only the open-packet screen receives the parsed response as a parcelable.
                    // The detail screen gets just the two ids.
                    if (data.isShowDialog()) {
                        bundle.putParcelable("data", data);
                        ActivityStartUtil.gotoActivity(context, OpenRpActivity.class, bundle);
                    } else {
                        ActivityStartUtil.gotoActivity(context, RPDetailActivity.class, bundle);
                    }
                }
            }

            @Override
            public void onBefore(int position) {
                super.onBefore(position);
                DialogDisplay.getInstance().dialogLoading((Activity) context, "");
            }

            @Override
            public void onAfter(int position) {
                super.onAfter(position);
                DialogDisplay.getInstance().dialogCloseLoading((Activity) context);
            }
        }, context.getClass().getSimpleName());
    }

    /**
     * 改变红包状态,数据库更新成功后发广播
     */
    public void updateRedPacketStatus(String sessionId, String redpacketId, String status) {
        // A waiting status is never written, so a stored message is only moved on to other states.
        // For example, a packet still waiting to be received leaves the database and the chat
        // untouched.
        if (!TextUtils.equals(status, "WAIT_RECEIVE")) {
            boolean isSuccess = DbOperation.updateRedPacketChatMessage(redpacketId, status);
            // The event is posted only after a successful database update, so listeners never
            // refresh for a change that was not stored.
            if (isSuccess) {
                ChatMessageEvent event = new ChatMessageEvent();
                event.setSessionId(sessionId);
                event.setRedpacketId(redpacketId);
                event.setStatus(status);
                RxBus.getDefault().post("refresh_chat_message", event);
            }
        }
    }
}
