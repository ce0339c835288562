/*
 * Binds the main indexed contacts list, supplying both the letter title rows and the contact rows
 * that the indexable base adapter places between them. Each contact row shows a nickname, an
 * optional coloured role label, a portrait that opens the member's homepage when tapped, and a
 * single line of tags. Tags are added one at a time and measured, and once they would overflow the
 * screen width the overflowing tag is swapped for an ellipsis.
 */
package com.fentedor.mediclientcbd.ui.contacts.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.imageloader.ImageLoader;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageView;
import com.zallalio.common.widget.ShapeTextView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.ContactsData;
import com.fentedor.mediclientcbd.ui.homepage.MyHomepageActivity;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 通讯录列表适配器
 *
 */
public class ContactsListAdapter extends IndexableAdapter<ContactsData> {

    private Context mContext;
    private LayoutInflater mInflater;
    private String type = "-1";

    public ContactsListAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    public ContactsListAdapter(Context context, String type){
        this.mContext = context;
        this.type = type;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // Title holders come only from onCreateTitleViewHolder, so the cast to IndexVH holds.
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tvIndex.setText(indexTitle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contacts_list_layout, parent, false);
        return new ContentVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact_index_title, parent, false);
        return new IndexVH(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, ContactsData data) {
        ContentVH vh = (ContentVH) holder;
        vh.tvName.setText(data.getNickname());
        // The label is shown only when a role name exists. The background colour is set only when
        // a colour string is also present, and that string must be in a form Color.parseColor
        // accepts.
        if (!StringUtil.isEmpty(data.getRoleName())){
            vh.tvLabel.setText(data.getRoleName());
            vh.tvLabel.setVisibility(View.VISIBLE);
            if (!StringUtil.isEmpty(data.getRoleColor())){
                vh.tvLabel.setNormalBackgroundColor(Color.parseColor(data.getRoleColor()));
            }
        }else {
            vh.tvLabel.setVisibility(View.GONE);
            // Clears the text as well as hiding the label, so a recycled row keeps no old role
            // name.
            vh.tvLabel.setText("");
        }
        ImageLoader.getInstance().loadImage(mContext, data.getPortrait(), vh.ivPortrait, R.drawable.ic_default_portrait);
        // The listener captures this row's data, so a tap passes that contact's user id as
        // "memberId" to the homepage screen.
        vh.ivPortrait.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("memberId", data.getUserId());
            ActivityStartUtil.gotoActivity(mContext, MyHomepageActivity.class, bundle);
        });
        // Tags from the previous contact bound to this recycled holder are cleared before new ones
        // are added.
        vh.layoutTag.removeAllViews();
        int availableWidth = 0;
        for (int i = 0; i < data.getTagList().size(); i++) {
            TextView textView = new TextView(mContext);
            textView.setPadding(ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 2)
                    , ScreenUtils.dip2px(mContext, 5), ScreenUtils.dip2px(mContext, 2));
            textView.setBackgroundResource(R.drawable.bg_shape_f5f5f5_2);
            textView.setText(data.getTagList().get(i));
            textView.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
            textView.setTextSize(9);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            params.rightMargin = ScreenUtils.dip2px(mContext, 6);
            textView.setLayoutParams(params);
            vh.layoutTag.addView(textView);
            // UNSPECIFIED specs let each tag report its natural width whether or not it has been
            // laid out yet.
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView.measure(widthMeasureSpec, heightMeasureSpec);
            int textWidth = textView.getMeasuredWidth();
            // Worked example: on a 1080px screen at density 3, 100dp is 300px and 6dp is 18px.
            // Tags 200, 250 and 300px wide give 1080-200-300-0=580, then 1080-450-300-18=312, then
            // 1080-750-300-36=-6, so the third tag is replaced by the ellipsis. The running total
            // still includes the width of the removed tag.
            availableWidth += textWidth;
            // not enough room left: replace the last tag with an ellipsis
            if (ScreenUtils.getScreenWidth(mContext) - availableWidth - ScreenUtils.dip2px(mContext, 100) - (i * ScreenUtils.dip2px(mContext, 6)) < 0) {
                vh.layoutTag.removeView(textView);
                TextView ellipsisView = new TextView(mContext);
                ellipsisView.setText("…");
                ellipsisView.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
                ellipsisView.setTextSize(9);
                vh.layoutTag.addView(ellipsisView);
                break;
            }
        }
        // With an empty tag list the total stays 0 and the tag row is hidden. It is also hidden if
        // every measured tag has zero width.
        vh.layoutTag.setVisibility(availableWidth > 0 ? View.VISIBLE : View.GONE);
    }

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tvIndex;

        public IndexVH(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {

        TextView tvName;
        ShapeTextView tvLabel;
        CircleImageView ivPortrait;
        LinearLayout layoutTag;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvLabel = itemView.findViewById(R.id.tv_label);
            ivPortrait = itemView.findViewById(R.id.iv_portrait);
            layoutTag = itemView.findViewById(R.id.layout_tag);
        }
    }

}
