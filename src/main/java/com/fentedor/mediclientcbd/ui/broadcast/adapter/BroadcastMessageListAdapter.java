/*
 * Backs a RecyclerView of broadcast messages from followed people, keeping them in an internal
 * list that callers append to or replace. Each message's mode chooses a text/image or a link view
 * holder. Each holder is given this adapter so it can reach the NineGridView callback set by the
 * owner. On binding, the holder receives the message at that position.
 */
package com.fentedor.mediclientcbd.ui.broadcast.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.image.NineGridView;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.viewholder.BroadcastBaseMessageItemHolder;
import com.fentedor.mediclientcbd.ui.broadcast.viewholder.BroadcastViewMessageLinkHolder;
import com.fentedor.mediclientcbd.ui.broadcast.viewholder.BroadcastViewMessageTxtHolder;

import java.util.ArrayList;
import java.util.List;

/** 广播消息的数据适配器 */
public class BroadcastMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type ids: mode 0 maps to text/image, mode 1 to link.
   */
  private final int ITEM_MESSAGE_TXT_IMAGE = 0;
  private final int ITEM_MESSAGE_LINK = 1;

  private ArrayList<BroadcastMessageData> mMessageDataList;
  private NineGridView.Callback mCallback;
  private Context mContext;

  public BroadcastMessageListAdapter(Context mContext) {
    mMessageDataList = new ArrayList<>();
    this.mContext = mContext;

  }

  /**
   * Adds a page after the existing items and redraws the whole list; null or empty input changes
   * nothing and triggers no redraw.
   */
  public void addMessageDataList(List<BroadcastMessageData> mMessageDataList) {
    if (mMessageDataList != null && !mMessageDataList.isEmpty()){
      this.mMessageDataList.addAll(mMessageDataList);
      notifyDataSetChanged();
    }
  }

  /**
   * Unknown modes and positions without data both fall back to the text/image layout.
   */
  @Override
  public int getItemViewType(int position) {
    BroadcastMessageData messageData = getMessageData(position);
    if (messageData != null){
      if (messageData.getMode() == 0){
        return ITEM_MESSAGE_TXT_IMAGE;
      }else if (messageData.getMode() == 1){
        return ITEM_MESSAGE_LINK;
      }
    }
    return ITEM_MESSAGE_TXT_IMAGE;
  }

  /**
   * Returns null for -1 or for any index at or past the size, e.g. index 3 in a 3-item list.
   */
  public BroadcastMessageData getMessageData(int position){
    if (isEmpty() || position == -1 || position >= getItemCount()) return null;
    return mMessageDataList.get(position);
  }

  /**
   * Holders take the parent's context and this adapter so they can later read getCallback.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType){
      case ITEM_MESSAGE_TXT_IMAGE:
        return new BroadcastViewMessageTxtHolder(parent.getContext(), parent, this);
      case ITEM_MESSAGE_LINK:
        return new BroadcastViewMessageLinkHolder(parent.getContext(), parent, this);
    }
    return null;
  }

  /**
   * Clears the same list instance before copying; passing null simply empties it.
   */
  public void setMessageDataList(ArrayList<BroadcastMessageData> mMessageDataList) {
    this.mMessageDataList.clear();
    if (mMessageDataList != null){
      this.mMessageDataList.addAll(mMessageDataList);
    }
  }

  /**
   * 清空消息列表
   */
  public void clearMessageList(){
    this.mMessageDataList.clear();
  }


  public NineGridView.Callback getCallback() {
    return mCallback;
  }

  public void setCallback(NineGridView.Callback mCallback) {
    this.mCallback = mCallback;
  }

  @Override
  public int getItemCount() {
    return mMessageDataList != null? mMessageDataList.size() : 0;
  }

  /**
   * 消息列表是否为空
   */
  public boolean isEmpty(){
    return getItemCount() <= 0;
  }

  /**
   * Every holder is handled through the shared message-item base type.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((BroadcastBaseMessageItemHolder)holder).bindData(getMessageData(position), position);
  }
}
