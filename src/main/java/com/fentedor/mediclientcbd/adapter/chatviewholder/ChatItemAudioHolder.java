/*
 * Chat row for voice messages that adds a left or right audio bubble into the content area built
 * by ChatItemHolder. The play button's width grows with the clip's length. It is scaled from a
 * maximum of 60% of the screen width, worked out once and shared by all rows through a static
 * field. bindData gives the play button the local recording path when there is one, otherwise the
 * attachment. It then shows the duration label and the unread marker according to message status
 * and side.
 */
package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.widget.view.VoicePlayButton;

public class ChatItemAudioHolder extends ChatItemHolder {

    protected VoicePlayButton btnChatAudioPlay;
    protected TextView tvChatAudioDuration;
    protected ImageView ivAudioStatus;

    // record max width before adjusting
    private static double itemMaxWidth = 0;


    /**
     * Width in pixels for clips under two seconds, and the base that every longer clip adds to.
     */
    private static int itemMinWidth = 200;

    public ChatItemAudioHolder(Context context, ViewGroup root, boolean isLeft) {
        super(context, root, isLeft);
    }

    @Override
    public void initView() {
        super.initView();
        if (isLeft){
            llChatConvent.addView(View.inflate(getContext(),R.layout.chat_item_left_audio_layout,null));
        } else {
            llChatConvent.addView(View.inflate(getContext(), R.layout.chat_item_right_audio_layout, null));
        }
        btnChatAudioPlay = (VoicePlayButton) itemView.findViewById(R.id.btnChatAudioPlay);
        tvChatAudioDuration = (TextView) itemView.findViewById(R.id.tvChatAudioDuration);
        ivAudioStatus = (ImageView) itemView.findViewById(R.id.ivAudioStatus);

        // Only the first holder created computes this; every later holder reuses the stored value.
        if (itemMaxWidth <= 0) {
            itemMaxWidth = itemView.getResources().getDisplayMetrics().widthPixels * 0.6;
        }
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        if (o instanceof ChatMessageBean){
            ChatMessageBean audioMessage = (ChatMessageBean) o;
            if (audioMessage != null){
                if (audioMessage.getMedialen() != null){
                    String durationStr = audioMessage.getMedialen();
                    // The duration text must parse as a number, such as "5" or "5.0"; any other
                    // text throws NumberFormatException.
                    double duration = Double.parseDouble(durationStr);
                    int width = getWidthInPixels(duration);
                    // A result of zero, returned while the maximum is unknown, leaves the button
                    // at its current width.
                    if (width > 0) {
                        btnChatAudioPlay.setWidth(width);
                    }
                }
                String localFiePath = null;
                // 语音文件保存地址
                if (StringUtil.isBlank(audioMessage.getLocalAudioAddress())) {
                    localFiePath = audioMessage.getAttach();
                } else {
                    localFiePath = audioMessage.getLocalAudioAddress();
                }

                if (!TextUtils.isEmpty(localFiePath)){
                    btnChatAudioPlay.setPath(localFiePath);
                }

                btnChatAudioPlay.setMessageBean(message);
                if (audioMessage.getStatus() == 2 || audioMessage.getStatus() == 0) {
                    tvChatAudioDuration.setVisibility(View.VISIBLE);
                } else {
                    tvChatAudioDuration.setVisibility(View.GONE);
                }
                tvChatAudioDuration.setText(audioMessage.getMedialen() + "\"");

                // 设置未读语音状态
                if (isLeft && message.getAcceptVoiceIsRead() == 0) {
                    ivAudioStatus.setVisibility(View.VISIBLE);
                } else {
                    ivAudioStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Maps clip length to button width in three bands, using one hundredth of the maximum as the
     * unit. On a 1080-pixel screen the maximum is 648 and the unit is 6.48. 1 s gives 200; 5 s
     * gives 200 + (int)(6.48*5*5) = 362; 20 s gives 200 + 324 + (int)(6.48*10) = 588. At 10 s the
     * second band has reached 200 + 324, which is where the third band starts.
     */
    private int getWidthInPixels(double seconds) {
        int widthPX = 0;
        if (itemMaxWidth <= 0) { return 0; }
        double itemWidth = itemMaxWidth / 100;
        if (seconds < 2) {
            widthPX = itemMinWidth;
        } else if (seconds < 10) {
            widthPX = itemMinWidth + (int)(itemWidth * 5 * seconds);
        } else {
            widthPX = itemMinWidth + (int)(itemWidth * 50) + (int)(itemWidth * (seconds - 10));
        }
        return widthPX;
    }

}
