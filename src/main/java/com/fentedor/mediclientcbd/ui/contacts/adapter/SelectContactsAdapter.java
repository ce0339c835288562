/*
 * Shows contacts in an indexable list: letter title rows plus contact rows with a portrait, a
 * name, an optional coloured role badge, tags and a selection icon. Each contact's status int
 * picks the icon. In multi-choice mode a row click flips that status between selected and not
 * selected and tells the callback. In single-choice mode a click goes straight to onSelect. After
 * every click the whole list is redrawn. Tags are added and measured one by one, and the first tag
 * that would overflow the row is swapped for an ellipsis.
 */
package com.fentedor.mediclientcbd.ui.contacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectContactsAdapter extends IndexableAdapter<ContactsData> {

    private Context mContext;
    private LayoutInflater mInflater;

    //标识三种状态
    private final int NOT_SELECT = 0;     //未选择
    /**
     * Together with NOT_SELECT above, these are the status codes stored in each ContactsData;
     * setIndexRes maps them to icons and ClickItem switches on them.
     */
    private final int SELECTED = 1;        //已选择
    private final int CAN_NOT_SELECT = 2;  //不可选择


    /**
     * In multi-choice mode onSelect and onSelectCancel fire after the entity's status is already
     * updated, and onCanNotSelect fires for status 2. In single-choice mode every click calls
     * onSelect with the status left unchanged.
     */
    public interface OnSelectContactCallback{
        void onSelect(ContactsData contactsData);
        void onSelectCancel(ContactsData contactsData);
        void onCanNotSelect();
    }

    private OnSelectContactCallback mOnSelectContactCallback;

    /**
     * False means multi-choice; this flag controls both the icon visibility in binding and the
     * click behaviour in ClickItem.
     */
    private boolean isSingleChoice = false;

    public void setOnSelectContactCallback(OnSelectContactCallback onSelectContactCallback) {
        mOnSelectContactCallback = onSelectContactCallback;
    }

    /**是否单选     true单选     false多选**/
    public void setSingleChoice(boolean singleChoice) {
        isSingleChoice = singleChoice;
    }

    public SelectContactsAdapter(Context context){
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Stays "-1" when the one-argument constructor is used.
     */
    private String type = "-1";

    public SelectContactsAdapter(Context context, String type){
        this.mContext = context;
        this.type = type;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Unknown status values fall back to the normal icon, the same as NOT_SELECT; for example
     * status 2 gives the not-click drawable.
     */
    private int setIndexRes(int result) {
        int resId = R.drawable.ic_select_members_normal;
        if (NOT_SELECT == result) {
            resId = R.drawable.ic_select_members_normal;
        } else if (SELECTED == result) {
            resId = R.drawable.ic_select_members_selected;
        } else if (CAN_NOT_SELECT == result) {
            resId = R.drawable.ic_select_members_not_click;
        }
        return resId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new IndexVH(mInflater.inflate(R.layout.item_contact_index_title,parent,false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_assistant_list_layout, parent, false);
        return new OperatorsVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH)holder).tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsData entity) {
        OperatorsVH operatorsVH = ((OperatorsVH) holder);
        //根据用户当前状态设置右侧图片（选择框）
        operatorsVH.ivIndex.setImageResource(setIndexRes(entity.getStatus()));

        // The default portrait is passed as the placeholder for the image load.
        ImageLoader.getInstance().loadImage(mContext,entity.getPortrait(), ((OperatorsVH) holder).ivPortrait, R.drawable.ic_default_portrait);
        ((OperatorsVH) holder).tvName.setText(entity.getNickname());
        if(!StringUtil.isEmpty(entity.getRoleName())){
            ((OperatorsVH) holder).tvRole.setVisibility(View.VISIBLE);
            ((OperatorsVH) holder).tvRole.setText(entity.getRoleName());
            // The role colour must be a string Color.parseColor accepts, such as "#RRGGBB", or the
            // call throws IllegalArgumentException.
            if(!StringUtil.isEmpty(entity.getRoleColor())){
                ((OperatorsVH) holder).tvRole.setNormalBackgroundColor(Color.parseColor(entity.getRoleColor()));
            }
        }else{
            ((OperatorsVH) holder).tvRole.setVisibility(View.GONE);
        }
        // Single choice hides the selection box, since a click selects directly rather than
        // toggling.
        if(isSingleChoice){
            operatorsVH.ivIndex.setVisibility(View.GONE);
        }else{
            operatorsVH.ivIndex.setVisibility(View.VISIBLE);
        }
        ((OperatorsVH) holder).itemView.setOnClickListener(new ClickItem(entity));

        ((OperatorsVH) holder).layoutTag.removeAllViews();
        // Running sum of the measured tag widths. It stays 0 when the tag list is empty, which
        // hides the tag row below; getTagList() must not return null.
        int width = 0;
        for (int i = 0; i < entity.getTagList().size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setPadding(ScreenUtils.dip2px(mContext, 5),
                    ScreenUtils.dip2px(mContext, 2),
                    ScreenUtils.dip2px(mContext, 5),
                    ScreenUtils.dip2px(mContext, 2));
            tv.setBackgroundResource(R.drawable.bg_shape_f5f5f5_2);
            tv.setText(entity.getTagList().get(i));
            tv.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
            tv.setTextSize(9);
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearParams.rightMargin = ScreenUtils.dip2px(mContext, 6);
            tv.setLayoutParams(linearParams);
            ((OperatorsVH) holder).layoutTag.addView(tv);
            // UNSPECIFIED specs let each TextView report its natural size before layout, so the
            // width is known while binding.
            int w = View.MeasureSpec.makeMeasureSpec(
                    0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec
                    .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            tv.measure(w, h);
            width += tv.getMeasuredWidth();
            // Space left is the screen width minus the tags so far, minus 150dp reserved, minus a
            // 6dp margin per earlier tag. Example with a 1080px screen at density 3 and tags of
            // 200, 250 and 200px: after the second tag, 1080−450−450−18=162, so it is kept. After
            // the third, 1080−650−450−36=−56, so that tag is replaced with "…".
            int temp = ScreenUtils.getScreenWidth(mContext) - width - ScreenUtils.dip2px(mContext, 150) - (i * ScreenUtils.dip2px(mContext, 6));
            if(temp < 0){
                ((OperatorsVH) holder).layoutTag.removeView(tv);
                TextView tvSpot = new TextView(mContext);
                tvSpot.setText("…");
                tvSpot.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                tvSpot.setTextSize(9);
                ((OperatorsVH) holder).layoutTag.addView(tvSpot);
                break;
            }
        }

        // After an overflow break the width is still positive, so the row stays visible with the
        // ellipsis.
        if(width > 0){
            ((OperatorsVH) holder).layoutTag.setVisibility(View.VISIBLE);
        }else{
            ((OperatorsVH) holder).layoutTag.setVisibility(View.GONE);

        }
    }

    private class IndexVH extends RecyclerView.ViewHolder{
        TextView tvIndex;

        IndexVH(View itemView) {
            super(itemView);
            tvIndex  = itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * Caches the content row's views so each bind avoids findViewById.
     */
    private class OperatorsVH extends RecyclerView.ViewHolder {
        ImageView ivIndex;
        CircleImageView ivPortrait;
        TextView tvName;
        ShapeTextView tvRole;
        LinearLayout layoutTag;

        OperatorsVH(View itemView) {
            super(itemView);
            ivIndex = itemView.findViewById(R.id.iv_index);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRole = itemView.findViewById(R.id.tv_role);
            layoutTag = itemView.findViewById(R.id.layout_tag);
        }
    }

    /**
     * A new listener is attached on every bind, so the click always acts on the entity currently
     * shown in that row.
     */
    private class ClickItem implements View.OnClickListener{

        private ContactsData entity;
        public ClickItem(ContactsData entity){
           this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // With no callback set, or a null entity, the status is left alone, but the list is
            // still refreshed below.
            if(mOnSelectContactCallback != null && entity != null){
                if(isSingleChoice){
                    mOnSelectContactCallback.onSelect(entity);
                }else{
                    int status = entity.getStatus();
                    // A status outside 0 to 2 matches no case, so nothing is reported.
                    switch (status) {
                        case SELECTED:
                            entity.setStatus(NOT_SELECT);
                            mOnSelectContactCallback.onSelectCancel(entity);
                            break;
                        case NOT_SELECT:
                            entity.setStatus(SELECTED);
                            mOnSelectContactCallback.onSelect(entity);
                            break;
                        case CAN_NOT_SELECT:
                            mOnSelectContactCallback.onCanNotSelect();
                            break;
                    }
                }
            }
            // Rebinding every row redraws the icons from the updated statuses; this also runs in
            // single-choice mode.
            notifyDataSetChanged();
        }
    }

}
