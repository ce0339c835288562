/*
 * View holder for one chat message row. The constructor picks a left or right layout and initView
 * looks up the matching set of views. bindData then formats the time, shows a notice, system or
 * normal layout by message type, and shows send progress or an error icon by status. setChatUser
 * loads the avatar and must come after bindData because it reads the bound message. Clicking the
 * avatar opens the message's portrait link. Clicking the error icon hides the keyboard, asks for
 * confirmation and posts a resend event on RxBus for other code to act on.
 */
package com.fentedor.mediclientcbd.bean.chat;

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
import com.fentedor.mediclientcbd.adapter.chatviewholder.ChatCommonViewHolder;
import com.fentedor.mediclientcbd.bean.event.MessageResendEvent;
import com.fentedor.mediclientcbd.common.Constants;
import com.fentedor.mediclientcbd.utils.SPUtils;

import common.dialog.MaterialDialog;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class NewChatItemHolder extends ChatCommonViewHolder implements View.OnClickListener{

    /**
     * Fixed at construction. It decides which layout is inflated and which view IDs initView looks
     * up, so a holder never switches sides.
     */
    protected boolean isLeft;

    protected LinearLayout llChatConvent;

    protected ProgressBar progressChat;

    protected TextView tvChatTime, tvChatName;

    protected CircleImageView ivAvatar;

    protected ImageView ivChatError;

    protected FrameLayout flChatStatus;

    protected TextView statusView;

    protected LinearLayout llSystemMessage;

    protected LinearLayout llNoticeMessage;

    /**
     * Null until bindData runs. avatarOnClick checks for null, but setChatUser and the resend
     * button read it directly.
     */
    protected ChatMessageBean message;

    private ChatUserBean mChatUser;

    protected Context mContext;

    /**
     * initView runs last because it needs itemView from the super call and the isLeft value set
     * just before.
     */
    public NewChatItemHolder(Context context, ViewGroup parent, boolean isLeft) {
        super(context, parent, isLeft ? R.layout.new_chat_left_item_layout : R.layout.new_chat_right_item_layout);
        this.isLeft = isLeft;
        mContext = context;
        initView();
    }

    /**
     * Each ID set must exist in its layout. If one is missing, findViewById returns null and the
     * setOnClickListener calls below, or later bindData, throw NullPointerException.
     */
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
            llNoticeMessage = (LinearLayout) itemView.findViewById(R.id.llLeftNoticeMesage);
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
            llNoticeMessage = (LinearLayout) itemView.findViewById(R.id.llRightNoticeMesage);
        }
        // The holder is the listener for both views; onClick tells them apart by view ID for
        // either side.
        ivAvatar.setOnClickListener(this);
        ivChatError.setOnClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        message = (ChatMessageBean) o;
        // getCreated is used as epoch milliseconds. A message from today is formatted with
        // Constants.sTime, any other day with Constants.sDate.
        if (DateUtil.isTodayTime(message.getCreated())) {
            tvChatTime.setText(Constants.sTime.format(new Date(message.getCreated())));
        } else {
            tvChatTime.setText(Constants.sDate.format(new Date(message.getCreated())));
        }
        // Cleared first so a reused holder does not keep the previous message's nickname. Only the
        // normal branch sets it again.
        tvChatName.setText("");
        // Type 99 shows only the notice container, hiding avatar and name. The time label keeps
        // whatever visibility it already had.
        if (message.getType() == 99) {
            llSystemMessage.setVisibility(View.GONE);
            llNoticeMessage.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.GONE);
            tvChatName.setVisibility(View.GONE);
        } else if (message.getType() == 9) {
            llSystemMessage.setVisibility(View.VISIBLE);
            ivAvatar.setVisibility(View.GONE);
            tvChatTime.setVisibility(View.GONE);
            tvChatName.setVisibility(View.GONE);
            llNoticeMessage.setVisibility(View.GONE);
        } else {
            llSystemMessage.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.VISIBLE);
            tvChatTime.setVisibility(View.VISIBLE);
            tvChatName.setVisibility(View.VISIBLE);
            tvChatName.setText(message.getGroupNick());
            llNoticeMessage.setVisibility(View.GONE);
        }


        // send status of the message
        switch (message.getStatus()) {
            case 0:
                flChatStatus.setVisibility(View.GONE);
                break;
            case 1:
                flChatStatus.setVisibility(View.VISIBLE);
                progressChat.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                ivChatError.setVisibility(View.GONE);
                break;
            case 2:
                flChatStatus.setVisibility(View.VISIBLE);
                progressChat.setVisibility(View.GONE);
                statusView.setVisibility(View.VISIBLE);
                statusView.setVisibility(View.GONE);
                ivChatError.setVisibility(View.GONE);
                break;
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

    /**
     * Overrides bindData's choice for the time label, so it only has effect when called after
     * bindData.
     */
    public void showTimeView(boolean show) {
        tvChatTime.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showUserName (boolean show) {
        tvChatName.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setUserChat(ChatUserBean userChat) {
        this.mChatUser = userChat;
    }

    /**
     * fromMe dereferences message, so calling this before bindData throws NullPointerException.
     * Own messages fall back to the doctor avatar drawable, others to the patient one.
     */
    public void setChatUser(String userImage,String meUserImageUrl) {
        if (fromMe(message)) {
            ImageLoaderHelper.displayImage(meUserImageUrl,
                    ivAvatar, R.drawable.ic_default_doc_avatar);
        } else {
            ImageLoaderHelper.displayImage(userImage,
                    ivAvatar, R.drawable.ic_default_pat_avatar);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivChatLeftAvatar:
            case R.id.ivChatRightAvatar:
                avatarOnClick();
                break;
            case R.id.ivChatLeftError:
            case R.id.ivChatRightError:
                // The cast requires the holder's context to be an Activity; otherwise it throws
                // ClassCastException before the dialog opens.
                AppUtil.closeInputMethod(((Activity) mContext));
                showAgainSendDialog();
                break;
        }
    }

    private void avatarOnClick() {
        // Opens the route only when a message is bound and its portrait link is non-empty;
        // otherwise the tap does nothing.
        if (message != null && !StringUtil.isEmpty(message.getPortraitLink())) {
            Routers.open(mContext, message.getPortraitLink());
        }
    }

    /**
     * Compares the sender with the "MemberId" value read through SPUtils, defaulting to "". A null
     * sender gives false. With no stored id, only a sender equal to "" counts as from me.
     */
    protected boolean fromMe(ChatMessageBean msg) {
        String memberId = (String) SPUtils.readTempData(mContext.getApplicationContext(), "MemberId", "");
        return msg.getFromUser() != null && msg.getFromUser().equals(memberId);
    }

    private void showAgainSendDialog() {
        final MaterialDialog materialDialog = new MaterialDialog(mContext);
        materialDialog.setTitle(R.string.help);
        materialDialog.setMessage(R.string.repeat_send_msg);
        materialDialog.setPositiveButton(R.string.repeat, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
                MessageResendEvent messageResendEvent = new MessageResendEvent();
                // message is read when the button is pressed, not when the dialog opens, so the
                // event carries whatever message this holder is bound to at that moment.
                messageResendEvent.messageBean = message;
                // Posted under Constants.AGAIN_SEND_MESSAGE. The holder does not change the status
                // views itself; a subscriber on that tag handles the resend.
                RxBus.getDefault().post(Constants.AGAIN_SEND_MESSAGE, messageResendEvent);
            }
        });
        materialDialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }
}
