/*
 * Base RecyclerView holder for one chat message row. It owns the shared row parts (time,
 * portraits, name, progress, fail icon) and a content container that subclasses fill with their
 * own layout. initView, called from the superclass constructor, finds the views, inflates
 * getContentLayoutId into the container, wires the clicks and lets the subclass find its content
 * views. bindData then stores the message, and refresh sets side, portrait, status, time and
 * background. Subclasses adjust this through isMiddleItem, isShowSendingStatus, the background and
 * click hooks, and an optional options popup whose clicks come back to onOptionsClick.
 */
package com.fentedor.mediclientcbd.ui.chat.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.zallalio.common.widget.dialog.OptionsPopupDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.config.AppConfig;
import com.fentedor.mediclientcbd.cache.ChatMemberCacheManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.cache.callback.OnMemberCallback;
import com.fentedor.mediclientcbd.data.chat.ChatInfoData;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.ui.chat.adapter.ChatMessageAdapter;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;
import com.fentedor.mediclientcbd.ui.personal.PersonalInfoActivity;
import com.fentedor.mediclientcbd.util.DateUtil;

/**
 * 聊天item基类
 */
public abstract class ChatBaseItemHolder extends ChatCommonViewHolder
        implements OptionsPopupDialog.OnOptionsItemClickListener {

    /**
     * Assigned only after initView has run. It supplies the portrait-click policy, the time
     * decision and resending.
     */
    private ChatMessageAdapter mAdapter;
    protected ChatMessageData mMessageData;

    private TextView tvTimeText;
    private CircleImageView ivPortraitLeft;
    private CircleImageView ivPortraitRight;
    private LinearLayout llNameContainer;
    private TextView tvName;
    private ProgressBar mProgressBar;
    protected ImageView ivFail;
    protected FrameLayout mContentContainer;
    /**
     * The current member's id, read once here and compared with each message's sender to pick the
     * side and the portrait click behaviour.
     */
    private String userId;
    protected OptionsPopupDialog mOptionsPopupDialog;

    /**
     * initView runs inside super(...) before mAdapter and userId are assigned, so initView and
     * anything it calls must not rely on either field.
     */
    public ChatBaseItemHolder(Context context, ViewGroup root, ChatMessageAdapter mAdapter) {
        super(context, root, R.layout.chat_message_item);
        this.mAdapter = mAdapter;
        this.userId = MemberCacheManager.getInstance().getMemberId();
    }

    private void refresh(int position) {
        // Messages of type 9 or 99 hide both portraits and skip the portrait, name and status
        // setup; time and content placement still apply.
        if (isSystemMessage() || isTemporaryGoodsMessage()){
            ivPortraitLeft.setVisibility(View.GONE);
            ivPortraitRight.setVisibility(View.GONE);
        } else {
            setHeadImageView();
            setMessageStatus();
        }
        setTimeTextView(position);
        setContentContainer();
    }

    private void setContentContainer() {
        // Received messages put the content at child index 0 and sent ones at index 2. The
        // container is moved only when it is not already there. For example, a holder reused from
        // a sent to a received message finds a different child at 0, so the container is removed
        // and added again at 0.
        LinearLayout layoutBody = findViewById(R.id.ll_mesage_item_body);
        int position;
        if (isReceivedMessage()) {
            position = 0;
        } else {
            position = 2;
        }
        View child = layoutBody.getChildAt(position);
        if (child != mContentContainer) {
            layoutBody.removeView(mContentContainer);
            layoutBody.addView(mContentContainer, position);
        }
        // Middle items are centred and keep the content's own background; only left and right
        // items get a bubble background.
        if (isMiddleItem()) {
            setGravity(layoutBody, Gravity.CENTER);
        } else if (isReceivedMessage()) {
            setGravity(layoutBody, Gravity.LEFT);
            mContentContainer.setBackgroundResource(leftBackground());
        } else {
            setGravity(layoutBody, Gravity.RIGHT);
            mContentContainer.setBackgroundResource(rightBackground());
        }
    }

    protected boolean isSystemMessage() {
        return mMessageData.getType() == 9;
    }

    protected boolean isTemporaryGoodsMessage(){
        return mMessageData.getType() == 99;
    }

    /**
     *
     * @param id 头像点击
     */
    private void setHeadImageClick(View imageView,final String id) {
        // When the adapter turns off portrait clicks, neither the tap nor the long-press listener
        // is attached.
        if (!getAdapter().isPortraitClick()) return;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping your own portrait opens personal info. Anyone else's portrait opens
                // their homepage, with their member id and the group source type.
                if (TextUtils.equals(id,userId)){
                    ActivityStartUtil.gotoActivity(getContext(), PersonalInfoActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("memberId",id);
                    bundle.putString("type","SOURCE_TYPE_GROUP");
                    ActivityStartUtil.gotoActivity(getContext(), MyHomepageActivity.class,bundle);
                }
            }
        });
        // Long press is offered only for other members. It passes the name shown in tvName, which
        // is empty until the member lookup has delivered one.
        if (!TextUtils.equals(id,userId)){
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mAdapter != null && mAdapter.getOnChatMessageCallback() != null
                      && tvName != null){
                        String name = tvName.getText().toString();
                        mAdapter.getOnChatMessageCallback().onLongClickPortrait(id,name);
                    }
                    return true;
                }
            });
           }
    }

    private void setHeadImageView() {
        if (isReceivedMessage()) {
            ivPortraitLeft.setVisibility(View.VISIBLE);
            ivPortraitRight.setVisibility(View.GONE);
            // Received messages show the left portrait and the sender name, and hide the right
            // portrait.
            tvName.setVisibility(View.VISIBLE);
            // The name and portrait come from the local member cache, or later from the server.
            // Until then the name is cleared and the default portrait is shown.
            tvName.setText("");
            ivPortraitLeft.setImageResource(R.drawable.ic_default_portrait);
            ChatMemberCacheManager.getInstance().getLocalMemberInfo(
                    mMessageData.getSender(), new OnMemberCallback() {
                @Override
                public void onMemberInfo(ChatInfoData data) {
                    if (data != null){
                        tvName.setText(data.getNickname());
                        ImageLoader.getInstance().loadImage(getContext(),data.getPortrait(),
                          ivPortraitLeft,R.drawable.ic_default_portrait);
                    }
                }
            });
            // The click listeners are bound to the sender of the message in this bind.
            setHeadImageClick(ivPortraitLeft,mMessageData.getSender());
        } else {
            // Own messages show only the right portrait and keep the name hidden.
            ivPortraitRight.setVisibility(View.VISIBLE);
            ivPortraitLeft.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            ChatMemberCacheManager.getInstance().getLocalMemberInfo(
                    mMessageData.getSender(), new OnMemberCallback() {
                @Override
                public void onMemberInfo(ChatInfoData data) {
                    if (data != null){
                        ImageLoader.getInstance().loadImage(getContext(),data.getPortrait(),
                          ivPortraitRight,R.drawable.ic_default_portrait);
                    }
                }
            });
            setHeadImageClick(ivPortraitRight,mMessageData.getSender());
        }
    }

    private void setMessageStatus() {
        // Status 1 shows progress unless the subclass turns off sending status. Status 3 shows the
        // fail icon. Any other value hides both.
        int status = mMessageData.getStatus();
        switch (status) {
            case 1:
                if (isShowSendingStatus()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                } else {
                    mProgressBar.setVisibility(View.GONE);
                }
                ivFail.setVisibility(View.GONE);
                break;
            case 3: {
                mProgressBar.setVisibility(View.GONE);
                ivFail.setVisibility(View.VISIBLE);
            }
            break;
            default: {
                mProgressBar.setVisibility(View.GONE);
                ivFail.setVisibility(View.GONE);
            }
        }
    }

    private void setOnClickListener() {
        mContentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick();
            }
        });
        mContentContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                onItemLongClick(v);
                return true;
            }
        });

        // Tapping the fail icon offers a resend; the icon is visible only for status 3.
        ivFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showResendDialog();
            }
        });
    }

    private void setTimeTextView(int position) {
        // The adapter decides by position whether this row shows a time; the text comes from
        // DateUtil with its flag set to false.
        if (getAdapter().shouldShowTime(position)) {
            tvTimeText.setVisibility(View.VISIBLE);
            tvTimeText.setText(DateUtil.getTimeShowString(mMessageData.getTime(), false));
        } else {
            tvTimeText.setVisibility(View.GONE);
        }
    }

    /**
     * 显示重发对话框
     */
    private void showResendDialog() {
        // Confirming hands the current message to the adapter to resend; cancel only closes the
        // dialog.
        CommonDialog dialog = new CommonDialog(getContext());
        dialog.setMessage("是否重发消息");
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAdapter().setOnFailrResend(mMessageData);
            }
        });
        dialog.setNegativeButton("取消",null);
        dialog.show();
    }

    @Override
    public void bindData(ChatMessageData data, int position) {
        // Stored before refresh, because every refresh step reads mMessageData.
        mMessageData = data;
        refresh(position);
    }

    protected void createLongOptionDialog(String[] ids) {
        // Builds the options popup from the given ids and routes its clicks to onOptionsClick;
        // showOptionDialog does nothing until this has run.
        mOptionsPopupDialog = OptionsPopupDialog.newInstance(getContext(),ids);
        mOptionsPopupDialog.setOnOptionsItemClickListener(this);
    }

    @Override
    public void initView() {
        tvTimeText = findViewById(R.id.tv_message_time);
        ivPortraitLeft = findViewById(R.id.iv_chat_portrait_left);
        ivPortraitRight = findViewById(R.id.iv_chat_portrait_right);
        llNameContainer = findViewById(R.id.ll_messsage_item_name);
        tvName = findViewById(R.id.tv_message_nickname);
        mProgressBar = findViewById(R.id.pb_message_item_progress);
        ivFail = findViewById(R.id.iv_message_fail);
        mContentContainer = findViewById(R.id.fl_message_item_content);
        // Content is inflated only into an empty container, so a container that already has
        // children is not filled twice.
        if (mContentContainer.getChildCount() == 0) {
            View.inflate(getContext(), getContentLayoutId(), mContentContainer);
        }
        setOnClickListener();
        // Runs after the content layout is inflated, so subclasses can look up their views inside
        // mContentContainer.
        inflateContentView();
    }

    protected abstract void inflateContentView();

    /**
     * 是否居中显示
     */
    protected boolean isMiddleItem() {
        return false;
    }

    /**
     * 是否接收到的消息对象
     *
     * @return true:接收到的消息;false:发送的消息
     */
    protected boolean isReceivedMessage() {
        // A sender equal to the current member counts as sent. Any other sender counts as
        // received, including for types 9 and 99 when content is placed.
        return !mMessageData.getSender().equals(userId);
    }

    protected boolean isShowSendingStatus() {
        return true;
    }

    protected int leftBackground() {
        return AppConfig.messageLeftBackground;
    }

    protected int rightBackground() {
        return AppConfig.messageRightBackground;
    }

    /**
     * item点击
     */
    protected void onItemClick() {}

    /**
     * item长按点击
     */
    protected void onItemLongClick(View v) {

    }

    @Override
    public void onOptionsClick(int which, Object data) {}

    public ChatMessageAdapter getAdapter() {
        return mAdapter;
    }

    protected void showOptionDialog(){
        // Skips when the popup has not been created or is already showing, so repeated long
        // presses do not open it twice.
        if (mOptionsPopupDialog != null && !mOptionsPopupDialog.isShowing()) {
            mOptionsPopupDialog.show();
        }
    }
}
