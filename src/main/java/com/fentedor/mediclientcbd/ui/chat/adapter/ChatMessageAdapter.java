/*
 * Drives the chat message list. It keeps messages in one in-memory list, maps each message's raw
 * type code to a view type, builds the matching view holder and hands the adapter itself to every
 * holder. Every insert path except sendAddMessage runs the list through removeDuplicateList, which
 * drops entries with a repeated uid, re-sorts them and replaces the list field with the new copy.
 * Refreshes are posted to the UI thread after a 500 ms delay through notifyDataAdapter, optionally
 * followed by a scroll to the bottom 200 ms later. Resend requests are passed on to the
 * OnChatMessageCallback that the owner registers.
 */
package com.fentedor.mediclientcbd.ui.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.util.HandlerUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.data.chat.ChatMessageData;
import com.fentedor.mediclientcbd.db.DbOperation;
import com.fentedor.mediclientcbd.ui.chat.ChatFullViewActivity;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatBaseItemHolder;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderAudio;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderDirectPayForm;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderFile;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderForm;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderImage;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderLink;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderOrder;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderRedPacket;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderReferral;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderShelves;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderSystem;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderText;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderUnknown;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewHolderVideo;
import com.fentedor.mediclientcbd.ui.chat.viewholder.ChatViewholderTemporaryShelves;
import com.fentedor.mediclientcbd.util.ChatUtil;
import com.fentedor.mediclientcbd.widget.chat.ChatInputKeyBoard;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class ChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnChatMessageCallback mOnChatMessageCallback;
    /**
     * Backs every adapter position. Each dedupe replaces this reference with a new list, so a List
     * obtained earlier from getMessageList no longer reflects later inserts.
     */
    private ArrayList<ChatMessageData> mMessageDataList = new ArrayList<>();
    private Context mContext;
    private RecyclerView mRecyclerView;
    private ChatInputKeyBoard.InputViewCallback mInputViewCallback;

    /**
     * Defaults to true until setPortraitClick changes it; the adapter itself only stores and
     * returns the value.
     */
    private boolean isPortraitClick = true;

    // item类型
    private final int ITEM_MESSAGE_TEXT = 100; //文本
    private final int ITEM_MESSAGE_IMAGE = 101; //图片
    private final int ITEM_MESSAGE_AUDIO = 102; //语音
    private final int ITEM_MESSAGE_VIDEO = 103; //视频
    private final int ITEM_MESSAGE_SYSTEM = 104; //系统
    private final int ITEM_MESSAGE_REDPACKET = 105; //红包
    private final int ITEM_MESSAGE_GOODS = 106; //商品
    private final int ITEM_MESSAGE_TEMPORARY_GOODS = 107; //临时商品
    private final int ITEM_MESSAGE_LINK = 108; //链接
    private final int ITEM_MESSAGE_REFERRAL = 109; //转诊
    private final int ITEM_MESSAGE_ORDER = 110; //订单
    private final int ITEM_MESSAGE_FILE = 111; //文件
    private final int ITEM_MESSAGE_FORM = 112; //表单
    private static final int ITEM_MESSAGE_DIRECT_PAY_FORM = 113; //直接支付表单
    /**
     * Fallback view type for a null item or for any type code that getItemViewType does not test.
     */
    private final int ITEM_MESSAGE_UNKNOWN = 10001; //未定义

    //5分钟
    private static final long TIME_INTERVAL = 5 * 60 * 1000L;

    /**
     * Static, so one value is shared by all adapter instances. Only the three-argument constructor
     * writes it; the two-argument constructor leaves whatever an earlier instance set.
     */
    public static boolean isMeeting;

    public ChatMessageAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;
        resetRecycledViewPoolSize(recyclerView);
    }

    public ChatMessageAdapter(Context context, RecyclerView recyclerView, boolean isMeeting) {
        mContext = context;
        mRecyclerView = recyclerView;
        ChatMessageAdapter.isMeeting = isMeeting;
        resetRecycledViewPoolSize(recyclerView);
    }

    /**
     * Builds the list used by the large-image viewer. For each type-1 message in list order it
     * takes the local attachment path if present, otherwise the remote one, and skips messages
     * that have neither.
     */
    private ArrayList<String> getImageList() {
        ArrayList<String> imageList = new ArrayList<>();
        if (getMessageList() == null || getMessageList().isEmpty()) {
            return imageList;
        }
        for (ChatMessageData chatData : getMessageList()) {
            if (chatData.getType() == 1) {
                if (!StringUtil.isEmpty(chatData.getLocalAttach())) {
                    imageList.add(chatData.getLocalAttach());
                } else if (!StringUtil.isEmpty(chatData.getAttach())) {
                    imageList.add(chatData.getAttach());
                }
            }
        }
        return imageList;
    }

    /**
     * Dedupes with a TreeSet that compares only uid. When two messages share a uid, addAll keeps
     * the one met first in the input, so [A(uid 5), B(uid 7), A'(uid 5)] yields A and B. Every
     * message needs a non-null uid because compareTo is called on it. The survivors are put in
     * order by ChatUtil.sortChatMessageList and returned as a new list.
     */
    private ArrayList<ChatMessageData> removeDuplicateList(List<ChatMessageData> messageDataList) {
        Set<ChatMessageData> set = new TreeSet<>(new Comparator<ChatMessageData>() {
            @Override
            public int compare(ChatMessageData o1, ChatMessageData o2) {
                return o1.getUid().compareTo(o2.getUid());
            }
        });
        set.addAll(messageDataList);
        ArrayList<ChatMessageData> list = new ArrayList<>(set);
        // 调用排序方法
        ChatUtil.sortChatMessageList(list);
        return list;
    }

    /**
     * Raises the recycled-holder cap for the text, image and audio view types above RecyclerView's
     * default of 5 per type, so scrolling through many such rows reuses holders instead of
     * inflating new ones. The other types keep the default.
     */
    private void resetRecycledViewPoolSize(RecyclerView recyclerView) {
        recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_MESSAGE_TEXT, 25);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_MESSAGE_IMAGE, 10);
        recyclerView.getRecycledViewPool().setMaxRecycledViews(ITEM_MESSAGE_AUDIO, 15);
    }

    /**
     * Appends a batch after the stored messages, dedupes them and schedules a refresh without
     * scrolling. Because the stored entries come first, an incoming message whose uid is already
     * present is dropped and the stored copy is kept. Null or empty input changes nothing.
     */
    public void addLastMessageList(List<ChatMessageData> messageDataList) {
        if (messageDataList == null || messageDataList.isEmpty()) {
            return;
        }
        mMessageDataList.addAll(messageDataList);
        mMessageDataList = removeDuplicateList(mMessageDataList);
        notifyDataAdapter(false);
    }

    /**
     * Appends one message, dedupes and schedules a refresh. If the uid is already present, the
     * stored copy is kept rather than the argument.
     */
    public void addMessage(ChatMessageData chatData, boolean isScrollBottom) {
        if (chatData != null) {
            mMessageDataList.addAll(Arrays.asList(chatData));
            mMessageDataList = removeDuplicateList(mMessageDataList);
            notifyDataAdapter(isScrollBottom);
        }
    }

    /**
     * Places an earlier page in front of the current list before deduping, so here the incoming
     * copy of a shared uid wins over the stored one. No refresh is scheduled, so the view shows
     * the change only after a later notify.
     */
    public void addMessageList(List<ChatMessageData> messageDataList) {
        if (messageDataList == null || messageDataList.isEmpty()) {
            return;
        }
        mMessageDataList.addAll(0, messageDataList);
        mMessageDataList = removeDuplicateList(mMessageDataList);
    }

    /**
     * Empties the list without notifying the RecyclerView.
     */
    public void clear() {
        if (mMessageDataList != null) {
            mMessageDataList.clear();
        }
    }

    /**
     * Returns null instead of throwing for an empty list, for position -1 and for a position at or
     * past the end. This lets getItemViewType map such a position to ITEM_MESSAGE_UNKNOWN.
     */
    public ChatMessageData getChatMessage(int position) {
        if (isEmpty() || position == -1 || position >= getItemCount()) return null;
        return mMessageDataList.get(position);
    }

    @Override
    public int getItemCount() {
        return mMessageDataList != null ? mMessageDataList.size() : 0;
    }

    /**
     * Raw map keyed by view-type id. getItemViewType overwrites the ITEM_MESSAGE_FORM entry with
     * each form message's text, so it holds only the one looked up last.
     */
    private HashMap hashMap = new HashMap();

    /**
     * Maps raw type codes to view-type ids; codes 13 and 15 share the form view type. A null item,
     * or a code not tested below such as 6, 7 or 16, gives ITEM_MESSAGE_UNKNOWN. Each call also
     * logs the whole message as JSON.
     */
    @Override
    public int getItemViewType(int pos) {
        ChatMessageData chatData = getChatMessage(pos);
        MaxLog.i("message: " + JsonUtil.toJsonString(chatData));
        if (chatData == null) {
            return ITEM_MESSAGE_UNKNOWN;
        } else if (chatData.getType() == 0) {
            return ITEM_MESSAGE_TEXT;
        } else if (chatData.getType() == 1) {
            return ITEM_MESSAGE_IMAGE;
        } else if (chatData.getType() == 2) {
            return ITEM_MESSAGE_AUDIO;
        } else if (chatData.getType() == 3) {
            return ITEM_MESSAGE_VIDEO;
        } else if (chatData.getType() == 9) {
            return ITEM_MESSAGE_SYSTEM;
        } else if (chatData.getType() == 5) {
            return ITEM_MESSAGE_GOODS;
        } else if (chatData.getType() == 4) {
            return ITEM_MESSAGE_REDPACKET;
        } else if (chatData.getType() == 99) {
            return ITEM_MESSAGE_TEMPORARY_GOODS;
        } else if (chatData.getType() == 8) {
            return ITEM_MESSAGE_LINK;
        } else if (chatData.getType() == 10) {
            return ITEM_MESSAGE_REFERRAL;
        } else if (chatData.getType() == 11) {
            return ITEM_MESSAGE_ORDER;
        } else if (chatData.getType() == 12) {
            return ITEM_MESSAGE_FILE;
        } else if (chatData.getType() == 13) {
            hashMap.put(ITEM_MESSAGE_FORM, chatData.getText());
            return ITEM_MESSAGE_FORM;
        } else if (chatData.getType() == 14) {
            return ITEM_MESSAGE_DIRECT_PAY_FORM;
        } else if (chatData.getType() == 15) {
            hashMap.put(ITEM_MESSAGE_FORM, chatData.getText());
            return ITEM_MESSAGE_FORM;
        } else {
            return ITEM_MESSAGE_UNKNOWN;
        }
    }

    public OnChatMessageCallback getOnChatMessageCallback() {
        return mOnChatMessageCallback;
    }

    public boolean isPortraitClick() {
        return isPortraitClick;
    }

    public void setPortraitClick(boolean portraitClick) {
        isPortraitClick = portraitClick;
    }

    public List<ChatMessageData> getMessageList() {
        return mMessageDataList;
    }

    /**
     * Item at position 0, or null when the list is empty.
     */
    public ChatMessageData getRefreshMessage() {
        return getChatMessage(0);
    }

    /**
     * Unlike getImageList, collects only the remote attach paths of type-1 messages. An image
     * known only by its local path is left out, so the two lists can differ in length and in
     * index.
     */
    public ArrayList<String> getSaveImagesData() {
        ArrayList<String> imageList = new ArrayList<>();
        if (getMessageList() == null || getMessageList().isEmpty()) {
            return imageList;
        }
        for (ChatMessageData chatData : getMessageList()) {
            if (chatData.getType() == 1) {
                if (!StringUtil.isEmpty(chatData.getAttach())) {
                    imageList.add(chatData.getAttach());
                }
            }
        }
        return imageList;
    }

    /**
     * Collects, in list order, the messages whose status equals 3. It reads the list directly,
     * with no empty check.
     */
    public List<ChatMessageData> getFailMessageList() {
        List<ChatMessageData> failList = new ArrayList<>();
        List<ChatMessageData> messageList = getMessageList();
        for (ChatMessageData chatMessage : messageList) {
            if (chatMessage.getStatus() == 3) {
                failList.add(chatMessage);
            }
        }
        return failList;
    }

    /**
     * Builds the holder for each view type and passes it the adapter. The return after the switch
     * covers any id not listed and gives the unknown holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case ITEM_MESSAGE_TEXT:
                // 文本
                return new ChatViewHolderText(parent.getContext(), parent, this);
            case ITEM_MESSAGE_IMAGE:
                // 图片
                return new ChatViewHolderImage(parent.getContext(), parent, this);
            case ITEM_MESSAGE_AUDIO:
                // 语音
                return new ChatViewHolderAudio(parent.getContext(), parent, this);
            case ITEM_MESSAGE_VIDEO:
                // 视频
                return new ChatViewHolderVideo(parent.getContext(), parent, this);
            case ITEM_MESSAGE_SYSTEM:
                // 系统
                return new ChatViewHolderSystem(parent.getContext(), parent, this);
            case ITEM_MESSAGE_REDPACKET:
                // 红包
                return new ChatViewHolderRedPacket(parent.getContext(), parent, this);
            case ITEM_MESSAGE_GOODS: //商品
                return new ChatViewHolderShelves(parent.getContext(), parent, this);
            case ITEM_MESSAGE_TEMPORARY_GOODS: //临时商品
                return new ChatViewholderTemporaryShelves(parent.getContext(), parent, this);
            case ITEM_MESSAGE_LINK: //链接
                return new ChatViewHolderLink(parent.getContext(), parent, this);
            case ITEM_MESSAGE_REFERRAL: //转诊
                return new ChatViewHolderReferral(parent.getContext(), parent, this);
            case ITEM_MESSAGE_ORDER: //订单
                return new ChatViewHolderOrder(parent.getContext(), parent, this);
            case ITEM_MESSAGE_FILE: //文件
                return new ChatViewHolderFile(parent.getContext(), parent, this);
            case ITEM_MESSAGE_FORM: //表单
                return new ChatViewHolderForm(parent.getContext(), parent, this);
            case ITEM_MESSAGE_DIRECT_PAY_FORM: //直接支付表单
                return new ChatViewHolderDirectPayForm(parent.getContext(), parent, this);
            case ITEM_MESSAGE_UNKNOWN:
                // 未定义
                return new ChatViewHolderUnknown(parent.getContext(), parent, this);
        }
        return new ChatViewHolderUnknown(parent.getContext(), parent, this);
    }

    /**
     * Removes the item at the given index without notifying the view. An index outside the list
     * throws from ArrayList.remove.
     */
    public void removeMessage(int removePostion) {
        if (isEmpty()) return;
        getMessageList().remove(removePostion);
    }

    /**
     * Waits 200 ms before scrolling and reads getItemCount when the task runs, so the scroll
     * targets the last item present at that moment rather than at the time of the request.
     */
    public void scrollToBottom() {
        if (mRecyclerView == null) return;
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(getItemCount() - 1);
            }
        }, 200);
    }

    /**
     * Posts the jump to position 0 on the UI thread with no delay.
     */
    public void scrollToTop() {
        if (mRecyclerView == null) return;
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRecyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * @param chatData 直接追加到列表末尾，不去重
     */
    public void sendAddMessage(ChatMessageData chatData) {
        // Because the list is not re-sorted here, the new item stays last until a later deduping
        // insert moves it into sorted place.
        mMessageDataList.addAll(Arrays.asList(chatData));
        notifyDataAdapter(true);
    }

    public void setInputViewCallback(ChatInputKeyBoard.InputViewCallback callback) {
        mInputViewCallback = callback;
    }

    /**
     * Casts each holder from onCreateViewHolder to ChatBaseItemHolder and gives it the message, or
     * null when out of range, along with its position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        ((ChatBaseItemHolder) holder).bindData(getChatMessage(pos), pos);
    }

    /**
     * Replaces the contents; a null list leaves the list empty. Like addMessageList, it schedules
     * no refresh.
     */
    public void setMessageList(List<ChatMessageData> list) {
        mMessageDataList.clear();
        if (list != null) {
            mMessageDataList.addAll(list);
            mMessageDataList = removeDuplicateList(mMessageDataList);
        }
    }

    public void setOnChatMessageCallback(OnChatMessageCallback chatMessageCallback) {
        mOnChatMessageCallback = chatMessageCallback;
    }

    /**
     * Forwards a resend only when a callback is registered and data is non-null; otherwise it does
     * nothing.
     */
    public void setOnFailrResend(ChatMessageData data) {
        if (mOnChatMessageCallback != null && data != null) {
            mOnChatMessageCallback.onResendMessage(data);
        }
    }

    /**
     * Decides whether a row shows a time label. The first row always does; any other row does when
     * its time is more than TIME_INTERVAL (300000 ms) after the row above. For example, times 1000
     * and 301000 differ by exactly 300000, so no label appears, but 301001 would show one. The
     * position must lie within the list.
     */
    public boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        } else {
            List<ChatMessageData> messageList = getMessageList();
            long lastTime = messageList.get(position - 1).getTime();
            long currentTime = messageList.get(position).getTime();
            return (currentTime - lastTime > TIME_INTERVAL);
        }
    }

    /**
     * Opens the full-screen viewer at the index of path in getImageList, or at 0 when path is not
     * found. It also passes the remote-only list from getSaveImagesData.
     */
    public void showLagreImage(String path) {
        ArrayList<String> imageList = getImageList();
        int position = getImagePosition(imageList, path);
        ChatFullViewActivity.startLargeImage(mContext, imageList, position, getSaveImagesData());
    }

    /**
     * Sets the audio unread flag in memory, then persists it by uid. No refresh is scheduled, and
     * position must index an existing item.
     */
    public void updateAudioMessageStatus(int position, boolean unread) {
        if (getMessageList() == null || getMessageList().isEmpty()) {
            return;
        }
        // 更新未读状态
        getMessageList().get(position).setAudioUnread(unread);
        // 更新数据库里的字段
        ChatMessageData chatData = getChatMessage(position);
        if (chatData != null) {
            DbOperation.updateMessageAudioUnread(chatData.getUid(), unread);
        }
    }

    /**
     * Marks the first message whose session id and red packet id both match, then refreshes at
     * once instead of through the delayed notifyDataAdapter. TextUtils.equals treats two nulls as
     * equal, so a null redpackId matches messages that have no red packet id. An empty session id
     * or status returns before any refresh.
     */
    public void updateRedPacketMessage(String chatSessionId, String redpackId, String status) {
        if (StringUtil.isEmpty(chatSessionId) || StringUtil.isEmpty(status)) {
            return;
        }
        int size = getMessageList().size();
        for (int i = 0; i < size; i++) {
            ChatMessageData chatData = getMessageList().get(i);
            if (TextUtils.equals(chatData.getSessionId(), chatSessionId)
                    && TextUtils.equals(chatData.getRedpackId(), redpackId)) {
                getMessageList().get(i).setRedpacketStatus(status);
                break;
            }
        }
        notifyDataSetChanged();
    }

    private int getImagePosition(ArrayList<String> imageList, String path) {
        int position = imageList.indexOf(path);
        if (position == -1) {
            position = 0;
        }
        return position;
    }

    public boolean isEmpty() {
        return getItemCount() <= 0;
    }

    /**
     * 刷新view
     */
    public void notifyDataAdapter(boolean isScrollToBottom) {
        // Defers notifyDataSetChanged by 500 ms on the UI thread, so several quick inserts each
        // post their own refresh. When scrolling is requested, scrollToBottom adds its own 200 ms,
        // so the scroll lands about 700 ms after the call.
        HandlerUtil.runOnUiThreadDelay(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
                if (isScrollToBottom) {
                    scrollToBottom();
                }
            }
        }, 500);
    }

    public ChatInputKeyBoard.InputViewCallback getInputViewCallback() {
        return mInputViewCallback;
    }

    /**
     * description 消息页面回调
     */
    public interface OnChatMessageCallback {
        // 重发
        void onResendMessage(ChatMessageData data);

        // 长按头像
        void onLongClickPortrait(String sessionId, String nickname);

        // 点击订单消息
        void onClickOrderMessage(String orderId);

        // 点击定制配型
        void onClickCustomMatching(String typeName);
    }

}
