/*
 * Indexed contact list for sharing or forwarding with two modes. In single mode, tapping a contact
 * reports it at once through onClickItem. In multi mode, each contact's icCheck flag is toggled
 * and mirrored in a selected list. CallBack reports select-all status and the selected count after
 * each change.
 */
package com.fentedor.mediclientcbd.ui.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.widget.CircleImageView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * @description: 分享-好友分组
 */
public class ShareOrForwardFriendsListAdapter extends IndexableAdapter<ContactsData> {

    /**
     * Changed through setOpenMultiple, which rebinds every row so the check icons and click
     * listeners switch mode.
     */
    private boolean openMultiple; // 是否开启多选，默认false
    /**
     * Holds the checked contacts with no duplicates, kept in step with each icCheck flag by
     * addItemSelect. getSelectDataList returns this same list object.
     */
    private List<ContactsData> mSelectDataList; // 选中的好友
    private CallBack mCallBack;
    private Context mContext;
    private LayoutInflater mInflater;

    public ShareOrForwardFriendsListAdapter(Context context) {
        mSelectDataList = new ArrayList<>();
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact_index_title, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_share_friends_layout, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final ContactsData entity) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(entity.getNickname());
        ImageLoader.getInstance().loadImage(mContext, entity.getPortrait(), vh.ivPortrait, R.drawable.ic_default_portrait);
        // Rows are recycled, so each bind sets the click listener again for the current mode and
        // replaces any listener left from the other mode.
        if(openMultiple){
            vh.ivCheck.setVisibility(View.VISIBLE);
            setCheckStatus(vh, entity);
        } else {
            vh.ivCheck.setVisibility(View.GONE);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mCallBack != null){
                        mCallBack.onClickItem(entity);
                    }
                }
            });
        }
    }

    /**
     * Draws the stored check state without firing callbacks, so scrolling never reports changes. A
     * tap flips icCheck and redraws with notify on.
     */
    private void setCheckStatus(ContentVH contentVH, ContactsData entity) {
        updateCheckStatus(contentVH, entity, false);
        contentVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(entity.isIcCheck()){
                    entity.setIcCheck(false);
                } else {
                    entity.setIcCheck(true);
                }
                updateCheckStatus(contentVH, entity, true);
            }
        });
    }

    // 更新选中状态
    private void updateCheckStatus(ContentVH vh, ContactsData data, boolean isNotify){
        if(data.isIcCheck()){
            vh.ivCheck.setImageResource(R.drawable.ic_check);
        } else {
            vh.ivCheck.setImageResource(R.drawable.ic_uncheck);
        }

        // When notifying, the list is synced first so the checks below see the new count. Checking
        // the last of 3 contacts gives 3 == 3 and reports select-all true. Any uncheck reports
        // false. The count is reported in every case.
        if(isNotify){
            // 选中和取消选中从list移除集合该用户
            addItemSelect(data.isIcCheck(),data);
            if(data.isIcCheck()){
                if(getItems().size() == mSelectDataList.size()){
                    if(mCallBack != null){
                        // 全部选完自动将全选按钮选中
                        mCallBack.onSelectAllStatus(true);
                    }
                }
            } else if(mCallBack != null){
                mCallBack.onSelectAllStatus(false);
            }

            if(mCallBack != null){
                mCallBack.onSelectListNum(mSelectDataList.size());
            }
        }
    }
    /**
     * contains keeps duplicates out, and removing a contact that isn't in the list leaves it
     * unchanged. Both use ContactsData's equals.
     */
    private void addItemSelect(boolean isAdd, ContactsData contactsData){
        if(isAdd){
            if(!mSelectDataList.contains(contactsData)){
                mSelectDataList.add(contactsData);
            }
        } else {
            mSelectDataList.remove(contactsData);
        }
    }

    // 全选&取消全选
    public void selectAll(boolean isSelect){
        // With no items the method returns before any flag changes or callbacks.
        if(getItems() == null || getItems().isEmpty()){
            return;
        }

        // Each contact's flag is set and the list synced one by one. notifyDataSetChanged then
        // redraws all check icons, and the callbacks report the requested state and the new count.
        for(ContactsData data : getItems()){
            if(isSelect){
                data.setIcCheck(true);
            } else {
                data.setIcCheck(false);
            }
            addItemSelect(data.isIcCheck(), data);
        }
        notifyDataSetChanged();

        if(mCallBack != null){
            mCallBack.onSelectAllStatus(isSelect);
            mCallBack.onSelectListNum(mSelectDataList.size());
        }
    }

    public void setOpenMultiple(boolean openMultiple) {
        this.openMultiple = openMultiple;
        notifyDataSetChanged();
    }

    public List<ContactsData> getSelectDataList() {
        return mSelectDataList;
    }

    public boolean isSelectAll() {
        // Compares counts only, so the result depends on the selected list matching the current
        // items.
        return mSelectDataList.size() == getItems().size();
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * Holder for the index letter headers placed between contact groups.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tvIndex;

        public IndexVH(View view) {
            super(view);
            tvIndex = view.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tvName;
        CircleImageView ivPortrait;
        ImageView ivCheck;

        public ContentVH(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            ivPortrait = view.findViewById(R.id.iv_portrait);
            ivCheck = view.findViewById(R.id.iv_check);
        }
    }

    /**
     * onSelectAllStatus and onSelectListNum fire only from multi-select changes. onClickItem fires
     * only in single mode.
     */
    public interface CallBack{
        void onSelectAllStatus(boolean isSelectAll);
        void onSelectListNum(int num); // 已选中列表数量
        void onClickItem(ContactsData data); // 点击好友列表item，用于单选
    }
}
