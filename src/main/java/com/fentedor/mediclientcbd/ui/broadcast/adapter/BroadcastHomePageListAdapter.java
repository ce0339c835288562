/*
 * Backs a RecyclerView of one person's broadcast messages, held in an internal list that callers
 * append to or replace. Each item's mode picks one of two view holders, text/image or link.
 * Binding hands the message and its position to the holder, and each holder receives this adapter
 * so it can call back into it. Holders can ask whether a row starts a new group or needs a time
 * label, both worked out by comparing the row with the one before it, and can fetch the
 * NineGridView callback that the owner set.
 */
package com.fentedor.mediclientcbd.ui.broadcast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.widget.image.NineGridView;
import com.fentedor.mediclientcbd.data.broadcast.BroadcastMessageData;
import com.fentedor.mediclientcbd.ui.broadcast.viewholder.BroadcastBaseHomeItemHolder;
import com.fentedor.mediclientcbd.ui.broadcast.viewholder.BroadcastViewHomeLinkHolder;
import com.fentedor.mediclientcbd.ui.broadcast.viewholder.BroadcastViewHomeTxtHolder;

import java.util.ArrayList;
import java.util.List;

/** 广播主页的数据适配器 */
public class BroadcastHomePageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type ids: mode 0 maps to this text/image type and mode 1 to the link type below.
   */
  private final int ITEM_MESSAGE_TXT_IMAGE = 0;
  private final int ITEM_MESSAGE_LINK = 1;

  /**
   * Created once in the constructor and only ever cleared or added to, so it is never replaced.
   */
  private ArrayList<BroadcastMessageData> mMessageDataList;
  private NineGridView.Callback mCallback;
  private Context mContext;

  public BroadcastHomePageListAdapter(Context mContext) {
    mMessageDataList = new ArrayList<>();
    this.mContext = mContext;

  }

  /**
   * Appends after the current items and refreshes the whole list; a null or empty page is ignored,
   * so no redraw happens.
   */
  public void addMessageDataList(List<BroadcastMessageData> mMessageDataList) {
    if (mMessageDataList != null && !mMessageDataList.isEmpty()){
      this.mMessageDataList.addAll(mMessageDataList);
      notifyDataSetChanged();
    }
  }

  /**
   * Any mode other than 0 or 1, or a position with no item, falls back to the text/image layout.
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
   * Gives null for -1 or for any index at or past the size, e.g. position 5 in a 5-item list
   * returns null.
   */
  public BroadcastMessageData getMessageData(int position){
    if (isEmpty() || position == -1 || position >= getItemCount()) return null;
    return mMessageDataList.get(position);
  }

  /**
   * Row 0 always starts a group; a later row starts one when its group name (set from the creation
   * year by the model) differs from the previous row's, e.g. names A, A, B make row 2 a header.
   */
  public boolean isItemHeader(int position){
    if (position == 0){
      return true;
    }
    if(position >= getItemCount()){
      return false;
    }

    return !getMessageData(position-1).getGroupName().equals(getMessageData(position).getGroupName());
  }

  /**
   * Holders are built with the parent's context and given this adapter, which is how they reach
   * getCallback and the header and time checks.
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType){
      case ITEM_MESSAGE_TXT_IMAGE:
        return new BroadcastViewHomeTxtHolder(parent.getContext(), parent, this);
      case ITEM_MESSAGE_LINK:
        return new BroadcastViewHomeLinkHolder(parent.getContext(), parent, this);
    }
    return null;
  }

  /**
   * Empties the same list object and copies the new items in; null leaves it empty.
   */
  public void setMessageDataList(ArrayList<BroadcastMessageData> mMessageDataList) {
    this.mMessageDataList.clear();
    if (mMessageDataList != null){
      this.mMessageDataList.addAll(mMessageDataList);
    }
  }

  /**
   * Row 0 always shows its time; a later row shows it only when its date string differs from the
   * previous row's, and TextUtils.equals treats two nulls as equal.
   */
  public boolean shouldShowTime(int position){
    if (position == 0){
      return true;
    }

    return !TextUtils.equals(getMessageData(position - 1).getDate(),getMessageData(position).getDate());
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

  /**
   * 获取指定item 的分组（年份）
   * @param position item下标
   */
  public String getGroupName(int position){
    return getMessageData(position).getGroupName();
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
   * Both holder types are cast to the common home-item base, which receives the message and its
   * position.
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((BroadcastBaseHomeItemHolder)holder).bindData(getMessageData(position), position);
  }
}
