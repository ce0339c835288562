/*
 * Chat input panel entry for sending a red packet. setConversationMsg stores the chat type and
 * session id. onClick hands both to RedPacketClient, which opens the send screen. onActivityResult
 * accepts only an OK result with request code 2001 and forwards the returned SendRedPacketData
 * through onSendRedPacket.
 */
package com.fentedor.mediclientcbd.im.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.redpacket.SendRedPacketData;
import com.fentedor.mediclientcbd.ui.redpackaget.client.RedPacketClient;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

public class RedenvelopesPlugin implements IPluginModule {

    private Context mContext;
    private ChatInputKeyBoard.InputViewCallback mInputViewCallback;
    /**
     * Defaults to 0 and sessionId to null until setConversationMsg runs. Call it before onClick so
     * the send screen gets the real conversation.
     */
    private int chatType;
    private String sessionId;

    public RedenvelopesPlugin(Context context, ChatInputKeyBoard.InputViewCallback inputViewCallback) {
        this.mContext = context;
        this.mInputViewCallback = inputViewCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The code 2001 is a literal here, not a constant. It must match the code used by the red
        // packet screen, and must differ from the other plugins' codes (2002, 2003, 2005, 273) so
        // that their results are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            if (data != null && mInputViewCallback != null) {
                SendRedPacketData redPacketData = (SendRedPacketData) data.getParcelableExtra("data");
                // A result without a parcelable under "data" sends nothing.
                if (redPacketData != null) {
                    mInputViewCallback.onSendRedPacket(redPacketData);
                }
            }
        }
    }

    @Override
    public int obtainIcon() {
        return R.drawable.ic_action_redpackaget;
    }

    @Override
    public String obtainTile() {
        return "红包";
    }

    @Override
    public void onClick() {
        RedPacketClient.getInstance().startSendRpActivity(mContext, chatType, sessionId);
    }

    public void setConversationMsg(int chatType, String sessionId) {
        this.chatType = chatType;
        this.sessionId = sessionId;
    }
}
