/*
 * Draws a red-packet bubble. bindData shows either the outgoing or the incoming layout, depending
 * on isReceivedMessage, hides the other, then styles the visible one from the message's red-packet
 * status string. Four statuses are matched: the waiting one keeps the active background and icon,
 * while all-claimed, claimed and expired switch to the completed background and icon with a
 * matching note. Clicking opens the red-packet dialog for the message's packet id and session id.
 * The bubble backgrounds handed to the base class are transparent, leaving the look to these
 * layouts.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.redpackaget.client.RedPacketClient;

public class ChatViewHolderRedPacket extends ChatBaseItemHolder {
    /**
     * Outgoing and incoming views share one content layout; each bind makes exactly one of the two
     * containers visible.
     */
    private RelativeLayout sendView;
    private ImageView ivSendIcon;
    private TextView tvSentName;
    private TextView tvSendNote;
    private RelativeLayout receiveView;
    private ImageView ivRecIcon;
    private TextView tvRevName;
    private TextView tvRecNote;

    public ChatViewHolderRedPacket(Context context, ViewGroup parent, ChatMessageAdapter adapter) {
        super(context, parent, adapter);
    }

    @Override
    public void bindData(ChatMessageData data, int position) {
        super.bindData(data, position);
        // Messages that were not received, meaning sent ones, use the right-side send views.
        if (!isReceivedMessage()) {
            sendView.setVisibility(View.VISIBLE);
            receiveView.setVisibility(View.GONE);

            // The packet name comes from getText. On this side the note is set only inside the
            // switch, so an empty or unmatched status leaves the note, background and icon as they
            // were.
            tvSentName.setText(data.getText());
            if (!StringUtil.isEmpty(data.getRedpacketStatus())) {
                switch (data.getRedpacketStatus()) {
                    // Statuses are compared as exact strings; any other value matches no case and
                    // changes nothing.
                    case "HAS_RECEIVE_FINISH":
                        sendView.setBackgroundResource(R.drawable.bg_chat_red_packet_right_complete);
                        ivSendIcon.setImageResource(R.drawable.ic_redpacket_complete);
                        tvSendNote.setText("红包已被领完");
                        break;
                    case "WAIT_RECEIVE":
                        sendView.setBackgroundResource(R.drawable.bg_chat_red_packet_right);
                        ivSendIcon.setImageResource(R.drawable.ic_red_packet);
                        tvSendNote.setText("查看红包");
                        break;
                    case "HAS_RECEIVE":
                        sendView.setBackgroundResource(R.drawable.bg_chat_red_packet_right_complete);
                        ivSendIcon.setImageResource(R.drawable.ic_redpacket_complete);
                        tvSendNote.setText("红包已领取");
                        break;
                    case "HAS_EXPIRED":
                        sendView.setBackgroundResource(R.drawable.bg_chat_red_packet_right_complete);
                        ivSendIcon.setImageResource(R.drawable.ic_redpacket_complete);
                        tvSendNote.setText("红包已过期");
                        break;
                }
            }
        } else {
            sendView.setVisibility(View.GONE);
            receiveView.setVisibility(View.VISIBLE);

            tvRevName.setText(data.getText());
            // On the receive side the note is reset before the switch, so an empty or unmatched
            // status still shows this default text.
            tvRecNote.setText("查看红包");
            if (!StringUtil.isEmpty(data.getRedpacketStatus())) {
                switch (data.getRedpacketStatus()) {
                    case "HAS_RECEIVE_FINISH":
                        receiveView.setBackgroundResource(R.drawable.bg_chat_red_packet_left_complete);
                        ivRecIcon.setImageResource(R.drawable.ic_redpacket_complete);
                        tvRecNote.setText("红包已被领完");
                        break;
                    case "WAIT_RECEIVE":
                        // The waiting state sets the active left-side drawables explicitly, so a
                        // view that was styled as completed does not keep that look.
                        receiveView.setBackgroundResource(R.drawable.bg_chat_red_packet_left);
                        ivRecIcon.setImageResource(R.drawable.ic_red_packet);
                        tvSendNote.setText("查看红包");
                        break;
                    case "HAS_RECEIVE":
                        receiveView.setBackgroundResource(R.drawable.bg_chat_red_packet_left_complete);
                        ivRecIcon.setImageResource(R.drawable.ic_redpacket_complete);
                        tvRecNote.setText("红包已领取");
                        break;
                    case "HAS_EXPIRED":
                        receiveView.setBackgroundResource(R.drawable.bg_chat_red_packet_left_complete);
                        ivRecIcon.setImageResource(R.drawable.ic_redpacket_complete);
                        tvRecNote.setText("红包已过期");
                        break;
                }
            }
        }

    }

    @Override
    protected void inflateContentView() {
        // Every id here must exist in chat_message_item_red_packet; findViewById returns null
        // otherwise, and bindData would then dereference null.
        sendView = findViewById(R.id.rl_send_rp);
        ivSendIcon = findViewById(R.id.ic_icon);
        tvSentName = findViewById(R.id.tv_send_rpName);
        tvSendNote = findViewById(R.id.tv_send_note);

        receiveView = findViewById(R.id.rl_rev_rp);
        ivRecIcon = findViewById(R.id.ic_rev_icon);
        tvRevName = findViewById(R.id.tv_rev_rpName);
        tvRecNote = findViewById(R.id.tv_rev_note);
    }

    @Override
    protected void onItemClick() {
        super.onItemClick();
        // The dialog opens for any status, including finished or expired packets; RedPacketClient
        // receives the packet id and the session id.
        if (mMessageData != null) {
            RedPacketClient.getInstance().startOpenRpDialog(getContext(), mMessageData.getRedpackId(),
                    mMessageData.getSessionId());
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.chat_message_item_red_packet;
    }

    @Override
    protected int leftBackground() {
        // Transparent on both sides, so the status drawables set on the send and receive
        // containers in bindData form the visible bubble.
        return R.color.transparent;
    }

    @Override
    protected int rightBackground() {
        return R.color.transparent;
    }
}
