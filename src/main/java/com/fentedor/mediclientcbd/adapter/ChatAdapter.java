/*
 * Backs the chat RecyclerView with one list of ChatMessageBean in display order, plus a side list
 * of image messages used for gallery lookups. getItemViewType picks a holder id from the message
 * type and from whether fromUser matches the stored MemberId: own messages go right, others go
 * left. onCreateViewHolder maps that id to a holder class, and onBindViewHolder fills it with the
 * message, time visibility, user-name flag and avatars. The methods that change the lists never
 * notify the RecyclerView, so callers must do that. processSystemMessage replaces or drops the
 * type 9 business-state notice.
 */
package com.fentedor.mediclientcbd.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.fentedor.mediclientcbd.adapter.chatviewholder.ChatItemAudioHolder;
import com.fentedor.mediclientcbd.adapter.chatviewholder.ChatItemBusinessHolder;
import com.fentedor.mediclientcbd.adapter.chatviewholder.ChatItemHolder;
import com.fentedor.mediclientcbd.adapter.chatviewholder.ChatItemImageHolder;
import com.fentedor.mediclientcbd.adapter.chatviewholder.ChatItemShelvesHolder;
import com.fentedor.mediclientcbd.adapter.chatviewholder.ChatItemSystemMessageHolder;
import com.fentedor.mediclientcbd.adapter.chatviewholder.ChatItemTextHolder;
import com.fentedor.mediclientcbd.bean.chat.ChatMessageBean;
import com.fentedor.mediclientcbd.bean.chat.ChatUserBean;
import com.fentedor.mediclientcbd.common.DataManager;
import com.fentedor.mediclientcbd.utils.SPUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 聊天界面的adaopter
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids: others' messages use 100 to 106, own messages 200 to 205, the system notice
     * 104, and 300 a null entry. Each id must stay distinct, because onCreateViewHolder switches
     * on it.
     */
    private final int ITEM_LEFT = 100;
    private final int ITEM_LEFT_TEXT = 101;
    private final int ITEM_LEFT_IMAGE = 102;
    private final int ITEM_LEFT_AUDIO = 103;
    private final int ITEM_LEFT_BUSINESS = 105;
    private final int ITEM_LEFT_SHELVES = 106;

    private final int ITEM_RIGHT = 200;
    private final int ITEM_RIGHT_TEXT = 201;
    private final int ITEM_RIGHT_IMAGE = 202;
    private final int ITEM_RIGHT_AUDIO = 203;
    private final int ITEM_RIGHT_BUSINESS = 204;
    private final int ITEM_RIGHT_SHELVES = 205;

    private final int ITEM_SYSTEM = 104;

    private final int ITEM_UNKNOWN = 300;

    private DataManager dataManager;

    /**
     * 超过4分钟后显示聊天时间
     */
    private static final long TIME_INTERVAL = 240000;
    /**
     * Index i is adapter position i. History is put at the front and new messages at the end.
     */
    protected List<ChatMessageBean> messageList = new ArrayList<>();
    private Context mContext;
    /**
     * 咨询人的头像
     */
    private String mUserImage;
    private String meUserImageUrl;
    private boolean isShowUserName = false;
    /**
     * Holds only type 2 messages, added by addMessage and addMessageList. setMessageList neither
     * fills nor clears it.
     */
    private ArrayList<ChatMessageBean> imgList = new ArrayList<>();

    /**
     * 用户基本信息
     */
    private ChatUserBean mChatUser;

    private boolean isFirstShow = true;//判断历史消息是否是第一次更新（仅适用于离开对话界面前，订单状态不更改的情况）

    public ChatAdapter(Context context,RecyclerView mRecyclerView) {
        this.mContext = context;
        dataManager=DataManager.getInstance(mContext);
    }

    /**
     * Replaces the whole list. A null argument leaves it empty.
     */
    public void setMessageList(List<ChatMessageBean> msgList) {
        this.messageList.clear();
        if (msgList != null) {
            this.messageList.addAll(msgList);
        }
    }

    /**
     * 保存咨询人的头像(历史数据的头像)
     *
     * @param mUserImage
     */
    public void setChatUser(String mUserImage, String meUserImageUrl) {
        this.mUserImage = mUserImage;
        this.meUserImageUrl = meUserImageUrl;
    }

    /**
     * 保存用户基本信息
     */
    public void setChatUserBean(ChatUserBean mChatUser) {
        this.mChatUser = mChatUser;
    }

    /**
     * 添加历史聊天记录
     *
     * @param msgList
     */
    public void addMessageList(List<ChatMessageBean> msgList) {
        // History goes in at index 0 so it sits above the messages already shown, in its own
        // order.
        this.messageList.addAll(0, msgList);
        for (ChatMessageBean bean : msgList) {
            addImageList(bean);
        }
    }

    /**
     * 判断历史消息中是否包含业务状态提示的消息
     *
     * @param msgList
     * @return
     */
    private List<ChatMessageBean> historyIsContainsSysMessage(List<ChatMessageBean> msgList) {

        //只有第一次进入对话界面时，需要判断历史记录
        if (isFirstShow) {
            // Takes type 9 messages out of the passed list and appends the last one found back at
            // the end, changing that list in place. Because isFirstShow is then cleared, this runs
            // only once per adapter.
            ChatMessageBean chatMessageBean = null;
            for (int i = 0; i < msgList.size(); i++) {

                if (9 == msgList.get(i).getType()) {
                    chatMessageBean = msgList.get(i);
                    msgList.remove(msgList.get(i));
                }
            }
            if (chatMessageBean != null) {
                msgList.add(chatMessageBean);
            }

            isFirstShow = false;
        }

        return msgList;

    }

    public void addMessage(ChatMessageBean msg) {
        // Appends at the end, then records the message in imgList if it is an image.
        this.messageList.addAll(Arrays.asList(msg));
        addImageList(msg);
    }

    /**
     * 处理受到的，根据业务状态改变的系统消息
     *
     * @param msg
     */
    public void processSystemMessage(ChatMessageBean msg) {
        // Ext "1" replaces the notice: the first type 9 message is removed before msg is appended.
        // Ext "2" only removes it, and any other ext leaves the list as it is.
        if (msg.getExt().equals("1")) {//添加消息
            //找到想要的历史数据，进行删除
            findSystemMessage();
            this.messageList.add(msg);
        } else if (msg.getExt().equals("2")) {//删除消息
            //找到想要的历史数据，进行删除
            findSystemMessage();
        }
    }

    /**
     * 从历史数据中，找到业务状态更改的会话信息，进行删除操作
     */
    private void findSystemMessage() {
        // Stops after the first type 9 match. Removing inside a for-each and then carrying on
        // would throw ConcurrentModificationException.
        for (ChatMessageBean msgBean : messageList) {

            if (msgBean.getType() == 9) {
                messageList.remove(msgBean);
                break;
            }

        }

    }

    /**
     * 获取所有图片
     *
     * @return
     */
    public ArrayList<ChatMessageBean> getImgList() {
        // Sorts imgList in place through DataManager and returns that same list object, so callers
        // share it and see later additions.
        dataManager.sortSupervisorListAsc(imgList);
        return imgList;
    }

    public int getImagePosition(ChatMessageBean bean) {
        // Returns 0 when no id matches, which looks the same as the first image. Ids are compared
        // with equals, so bean.getId() must not be null.
        int position = 0;
        for (int i = 0; i < imgList.size(); i++) {
            if (bean.getId().equals(imgList.get(i).getId())) {
                position = i;
                break;
            }
        }
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatItemHolder itemHolder;
        // Ids without a holder of their own fall back: ITEM_LEFT and ITEM_RIGHT use the text
        // holder, and ITEM_UNKNOWN or any other id uses a left-side text holder. The boolean is
        // true for the left side, and the system holder always gets false.
        switch (viewType) {
            case ITEM_LEFT:
            case ITEM_LEFT_TEXT:
                itemHolder = new ChatItemTextHolder(parent.getContext(), parent, true);
                break;
            case ITEM_LEFT_IMAGE:
                itemHolder = new ChatItemImageHolder(parent.getContext(), parent, true);
                break;
            case ITEM_LEFT_AUDIO:
                itemHolder = new ChatItemAudioHolder(parent.getContext(), parent, true);
                break;
            case ITEM_RIGHT:
            case ITEM_RIGHT_TEXT:
                itemHolder = new ChatItemTextHolder(parent.getContext(), parent, false);
                break;
            case ITEM_RIGHT_IMAGE:
                itemHolder = new ChatItemImageHolder(parent.getContext(), parent, false);
                break;
            case ITEM_RIGHT_AUDIO:
                itemHolder = new ChatItemAudioHolder(parent.getContext(), parent, false);
                break;
            case ITEM_SYSTEM:
                itemHolder = new ChatItemSystemMessageHolder(parent.getContext(), parent, false);
                break;
            case ITEM_LEFT_BUSINESS:
                itemHolder = new ChatItemBusinessHolder(parent.getContext(), parent, true);
                break;
            case ITEM_LEFT_SHELVES:
                itemHolder = new ChatItemShelvesHolder(parent.getContext(), parent, true);
                break;

            case ITEM_RIGHT_BUSINESS:
                itemHolder = new ChatItemBusinessHolder(parent.getContext(), parent, false);
                break;
            case ITEM_RIGHT_SHELVES:
                itemHolder = new ChatItemShelvesHolder(parent.getContext(), parent, false);
                break;
            default:
                itemHolder = new ChatItemTextHolder(parent.getContext(), parent, true);
                break;
        }

        return itemHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ((ChatItemHolder) viewHolder).bindData(messageList.get(position));

        // The avatar comes from each message's own portrait, not from the stored mUserImage, and
        // is passed along with meUserImageUrl.
        ChatMessageBean msgBean =messageList.get(position);
        if (viewHolder instanceof ChatItemHolder) {
            ((ChatItemHolder)viewHolder).showTimeView(shouldShowTime(position));
            ((ChatItemHolder)viewHolder).showUserName(isShowUserName);
            ((ChatItemHolder)viewHolder).setChatUser(msgBean.getPortrait(),meUserImageUrl);
            ((ChatItemHolder)viewHolder).setUserChat(mChatUser);
        }
    }

    /**
     * 监听recycler是否处于静止的状态
     *
     * @param recyclerView
     */
    private void scrollListener(RecyclerView recyclerView) {
        // Redraws every row each time scrolling comes to rest.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != recyclerView.SCROLL_STATE_IDLE) {
                    //手指拖动屏幕 || 惯性滚动
                } else {//处于静止的状态
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Stays ITEM_UNKNOWN only when the entry is null.
        int viewType = ITEM_UNKNOWN;

        ChatMessageBean msg = messageList.get(position);
        if (msg != null && msg instanceof ChatMessageBean) {
            ChatMessageBean chatMsg = (ChatMessageBean) msg;

            boolean fromMe = fromMe(chatMsg);

            if (chatMsg.getType() == ChatMessageBean.MessageType.TextMessageType.getType()) {
                viewType =  fromMe ? ITEM_RIGHT_TEXT : ITEM_LEFT_TEXT;
            } else if (chatMsg.getType() == ChatMessageBean.MessageType.AudioMessageType.getType()) {
                viewType =  fromMe ? ITEM_RIGHT_AUDIO : ITEM_LEFT_AUDIO;
            } else if (chatMsg.getType() == ChatMessageBean.MessageType.ImageMessageType.getType()) {
                viewType = fromMe ? ITEM_RIGHT_IMAGE : ITEM_LEFT_IMAGE;
            }else if (chatMsg.getType() == ChatMessageBean.MessageType.BusinessMessageType.getType()) {
                viewType = fromMe ? ITEM_RIGHT_BUSINESS : ITEM_LEFT_BUSINESS;
            }else if (chatMsg.getType() == ChatMessageBean.MessageType.ShelvesMessageType.getType()) {
                viewType = fromMe ? ITEM_RIGHT_SHELVES : ITEM_LEFT_SHELVES;
            }else if (chatMsg.getType() == ChatMessageBean.MessageType.SystemMessageType.getType()) {
                // System notices get one id no matter who sent them.
                viewType =  ITEM_SYSTEM ;
            }else {
                // Message types not listed above still get a side, ITEM_RIGHT or ITEM_LEFT, and
                // are shown as text.
                viewType = fromMe ? ITEM_RIGHT : ITEM_LEFT;
            }
        }

        return viewType;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * 判断是否需要显示时间的逻辑
     *
     * @param position
     * @return
     */
    private boolean shouldShowTime(int position) {
        // The first row always shows its time. Otherwise the gap from the previous row must exceed
        // TIME_INTERVAL: created 1,000,000 then 1,250,000 gives 250,000 > 240,000, so the time
        // shows, while a gap of exactly 240,000 does not.
        if (position == 0) {
            return true;
        }

        long lastTime = messageList.get(position - 1).getCreated();
        long curTime = messageList.get(position).getCreated();

        return curTime - lastTime > TIME_INTERVAL;
    }

    /**
     * 是否显示用户名
     *
     * @param isShow
     */
    public void showUserName(boolean isShow) {
        isShowUserName = isShow;
    }


    public void resetRecycledViewPoolSize(RecyclerView mRecyclerView) {

        // Only the text, image and audio pools are enlarged. Business, shelves and system types
        // keep the RecyclerView's default pool size.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_TEXT, 25);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_IMAGE, 10);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_LEFT_AUDIO, 15);

        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_TEXT, 25);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_IMAGE, 10);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_RIGHT_AUDIO, 15);
    }

    /**
     * 判断是不是自己发出的消息
     *
     * @param msg
     * @return
     */
    protected boolean fromMe(ChatMessageBean msg) {
        // MemberId is read from SPUtils again on every call. A message whose fromUser is null
        // never counts as one's own.
        String memberId = (String) SPUtils.readTempData(mContext, "MemberId", "");
        return msg.getFromUser() != null && msg.getFromUser().equals(memberId);
    }

    /**
     * 添加图片到集合中
     *
     * @param msg
     */
    private void addImageList(ChatMessageBean msg) {
        // Only type 2 messages are kept, and a null message is skipped.
        if (msg != null && msg.getType() == 2) {
            imgList.add(msg);
        }
    }

    public List<ChatMessageBean> getMessageList() {
        // Returns the live list, so any change a caller makes also changes what the adapter shows.
        return messageList;
    }

    public ChatMessageBean getLastMessage() {
        // Returns null for an empty list instead of throwing.
        if (messageList == null || messageList.isEmpty()) {
            return null;
        }
        return messageList.get(messageList.size() - 1);
    }
}
