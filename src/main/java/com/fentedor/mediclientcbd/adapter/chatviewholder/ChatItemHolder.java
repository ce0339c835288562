/*
 * Base row for the chat list. It picks the left (incoming) or right layout, looks up that side's
 * shared views in initView, and lets subclasses add their own content into llChatConvent. bindData
 * fills in the time, hides the avatar and time for system messages, and shows send progress,
 * nothing or the resend icon according to message status. setChatUser uses the message from the
 * last bindData to choose between the user's own avatar and the other user's avatar. Tapping the
 * avatar opens its link; tapping the error icon closes the keyboard, asks whether to resend, and
 * posts a MessageResendEvent if confirmed.
 */
package com.fentedor.mediclientcbd.adapter.chatviewholder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.router.Routers;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.maxim.util.DateUtil;
import com.fentedor.maxim.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.bean.event.MessageResendEvent;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.utils.SPUtils;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import common.dialog.MaterialDialog;

import java.util.Date;

public class ChatItemHolder extends ChatCommonViewHolder implements View.OnClickListener {

    /**
     * Avatar of the user.
     */
    protected CircleImageView ivAvatar;

    /**
     * status of the message
     */
    protected FrameLayout flChatStatus;

    /**
     * optional status text of the message.
     */
    protected TextView statusView;

    /**
     * 重新发送imageview
     */
    protected ImageView ivChatError;

    /**
     * the send progress bar
     */
    protected ProgressBar progressChat;

    /**
     * sender name.
     */
    protected TextView tvChatName;


    /**
     * 包裹内容区的容器
     */
    protected LinearLayout llChatConvent;

    /**
     * Container shown only for system messages (type 9).
     */
    protected LinearLayout llSystemMessage;

    /**
     * the time view
     */
    protected TextView tvChatTime;
    /**
     * Set by each bindData. setChatUser, the click handlers and the resend dialog all read it, so
     * they act on the last bound message and see null before the first bind.
     */
    protected ChatMessageBean message;

    protected boolean isLeft;
    private ChatUserBean mChatUser;
    protected Context mContext;

    public ChatItemHolder(Context context, ViewGroup root, boolean isLeft) {
        // The layout depends on the side, and initView looks up ids for that same side, so the two
        // must match.
        super(context, root, isLeft ? R.layout.chat_left_item_layout : R.layout.chat_right_item_layout);
        this.isLeft = isLeft;
        // initView runs inside this constructor, so subclass field initializers and constructor
        // bodies run only after it. A subclass field with an initializer would overwrite whatever
        // that subclass's initView stored there. mContext is set first so that overrides can use
        // it.
        this.mContext = context;
        initView();
    }

    protected void initView() {
        if (isLeft) {
            ivAvatar = (CircleImageView) itemView.findViewById(R.id.ivChatLeftAvatar);
            tvChatTime = (TextView) itemView.findViewById(R.id.tvChatLeftTime);
            tvChatName = (TextView) itemView.findViewById(R.id.tvChatLeftName);
            llChatConvent = (LinearLayout) itemView.findViewById(R.id.llChatLeftContent);
            flChatStatus = (FrameLayout) itemView.findViewById(R.id.flChatLeftStatus);
            statusView = (TextView) itemView.findViewById(R.id.tvChatLeftStatus);
            progressChat = (ProgressBar) itemView.findViewById(R.id.progressChatLeft);
            ivChatError = (ImageView) itemView.findViewById(R.id.ivChatLeftError);
            llSystemMessage = (LinearLayout) itemView.findViewById(R.id.llLeftSystemMessage);
        } else {
            ivAvatar = (CircleImageView) itemView.findViewById(R.id.ivChatRightAvatar);
            tvChatTime = (TextView) itemView.findViewById(R.id.tvChatRightTime);
            tvChatName = (TextView) itemView.findViewById(R.id.tvChatRightName);
            llChatConvent = (LinearLayout) itemView.findViewById(R.id.llChatRightContent);
            flChatStatus = (FrameLayout) itemView.findViewById(R.id.flChatRightStatus);
            statusView = (TextView) itemView.findViewById(R.id.tvChatRightStatus);
            progressChat = (ProgressBar) itemView.findViewById(R.id.progressChatRight);
            ivChatError = (ImageView) itemView.findViewById(R.id.ivChatRightError);
            llSystemMessage = (LinearLayout) itemView.findViewById(R.id.llRightSystemMessage);
        }
        ivAvatar.setOnClickListener(this);
        ivChatError.setOnClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        message = (ChatMessageBean) o;
        // Messages from today show only the time and older ones the date, both formatted from the
        // millisecond created value with shared formatters in Constants.
        if (DateUtil.isTodayTime(message.getCreated())) {
            tvChatTime.setText(Constants.sTime.format(new Date(message.getCreated())));
        } else {
            tvChatTime.setText(Constants.sDate.format(new Date(message.getCreated())));
        }
        // Cleared on every bind so a reused row shows no stale name; showUserName only toggles
        // visibility.
        tvChatName.setText("");
        // Type 9 marks a system message, which shows the system container without avatar or time.
        // For other messages only the incoming side shows the avatar.
        if (message.getType() == 9) {
            llSystemMessage.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.GONE);
            tvChatTime.setVisibility(View.GONE);
        } else {
            llSystemMessage.setVisibility(View.GONE);
            tvChatTime.setVisibility(View.VISIBLE);
            if (isLeft) {
                ivAvatar.setVisibility(View.VISIBLE);
            } else {
                ivAvatar.setVisibility(View.GONE);
            }
        }
        // 0 hides the whole status area and 1 shows the progress bar. 2 keeps the area visible but
        // hides progress, text and error icon, and 3 shows the error icon used for resending.
        // Other values leave the views as a previous bind set them.
        switch (message.getStatus()) {
            // 消息状态：发送
            case 0:
                flChatStatus.setVisibility(View.GONE);
                break;

            case 1:
                flChatStatus.setVisibility(View.VISIBLE);
                progressChat.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                ivChatError.setVisibility(View.GONE);
                break;
            // 消息状态：发送成功
            case 2:
                flChatStatus.setVisibility(View.VISIBLE);
                progressChat.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                ivChatError.setVisibility(View.GONE);
                break;

            //消息发送失败
            case 3:
                flChatStatus.setVisibility(View.VISIBLE);
                progressChat.setVisibility(View.GONE);
                statusView.setVisibility(View.GONE);
                ivChatError.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    public void showTimeView(boolean isShow) {
        // Overrides the time visibility chosen by bindData, so it has to be called after it.
        tvChatTime.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void showUserName(boolean isShow) {
        tvChatName.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }


    public void setUserChat(ChatUserBean userChat) {
        this.mChatUser = userChat;
    }

    /**
     * 设置聊天匹配头像(自己的用户头像,聊天的用户头像)
     */
    public void setChatUser(String userImage, String meUserImageUrl) {
        // 聊天需要设置头像，发送方和接收方
        if (fromMe(message)) {
            // Must run after bindData, since fromMe reads the bound message. Own messages fall
            // back to doc_avatar_default and others to me_default.
            ImageLoaderHelper.displayImage(meUserImageUrl, ivAvatar, R.drawable.doc_avatar_default);
        } else {
            ImageLoaderHelper.displayImage(userImage, ivAvatar, R.drawable.me_default);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivChatLeftAvatar:
            case R.id.ivChatRightAvatar:
                if (message != null && !StringUtil.isEmpty(message.getPortraitLink())) {
                    Routers.open(mContext, message.getPortraitLink());
                }
                break;
            case R.id.ivChatLeftError:
            case R.id.ivChatRightError:
                //关闭键盘
                AppUtil.closeInputMethod((Activity) mContext);
                showAgainSendDialog();
                break;

        }
    }

    /**
     * Compares the sender id with the MemberId saved in preferences, which defaults to an empty
     * string. A message with no sender is never counted as the user's own.
     */
    protected boolean fromMe(ChatMessageBean msg) {
        String memberId = (String) SPUtils.readTempData(mContext,
                "MemberId", "");
        return msg.getFromUser() != null && msg.getFromUser().equals(memberId);
    }

    private void showAgainSendDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(mContext);
        materialDialog.setTitle(R.string.help);
        materialDialog.setMessage(R.string.repeat_send_msg);
        materialDialog.setPositiveButton(R.string.repeat, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                MessageResendEvent messageResendEvent = new MessageResendEvent();
                // Carries the row's message as bound at the moment Resend is tapped; listeners of
                // AGAIN_SEND_MESSAGE on the RxBus receive it.
                messageResendEvent.messageBean = message;
                RxBus.getDefault().post(Constants.AGAIN_SEND_MESSAGE, messageResendEvent);
            }
        });
        materialDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }
}
