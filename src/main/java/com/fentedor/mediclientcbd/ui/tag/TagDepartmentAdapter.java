/*
 * Renders each department row in the left list. A row shows its name, with its sub-item count in
 * parentheses when it has any. Its selected flag chooses the background, the text colour, the
 * arrow icon and whether the sub-item list shows. When a row is selected, the sub-item views are
 * rebuilt from scratch, one single-line TextView each. Tapping a sub-item reports its id through
 * sonClick, and tapping the name or arrow reports parentClick with the row position.
 */
package com.fentedor.mediclientcbd.ui.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;

import java.util.List;

public class TagDepartmentAdapter extends BaseRecyclerViewAdapter<TagData> {
    private SelectTagContract.OnClickTagListener mOnClickListener;

    public TagDepartmentAdapter(Context context, List<TagData> datas, SelectTagContract.OnClickTagListener onClickListener) {
        super(context, R.layout.item_tag_department, datas);
        mOnClickListener = onClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, TagData item, int position) {
        ConstraintLayout mConstraintLayout = (ConstraintLayout) helper.getView(R.id.lin_parent);
        TextView text = (TextView) helper.getView(R.id.tv_name);
        if (item.getContents() != null && item.getContents().size() > 0) {
            // A name with three sub-items shows as the name followed by "(3)".
            text.setText(item.getName() + "(" + item.getContents().size() + ")");
        } else {
            text.setText(item.getName());
        }
        boolean isSelect = item.isSelect();
        mConstraintLayout.setBackgroundColor(ContextCompat.getColor(mContext, isSelect ? R.color.color_white : R.color.color_F5F5F5));
        text.setTextColor(ContextCompat.getColor(mContext, item.isSelect() ? R.color.color_F1291F : R.color.color_515151));
        helper.setImageResource(R.id.iv_arrow, isSelect ? R.drawable.ic_arrow_top_gray : R.drawable.ic_arrow_bottom_gray);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.layout_view);
        // Rows are recycled, so without clearing, a reused row would keep the previous item's
        // sub-item views.
        linearLayout.removeAllViews();
        if (isSelect && item.getContents() != null) {
            List<TagData> contents = item.getContents();
            for (TagData info : contents) {
                TextView textView = new TextView(mContext);
                textView.setText(info.getName());//标签名字
                textView.setTextColor(this.mContext.getResources().getColor(R.color.color_515151));
                textView.setTextSize(14);
                textView.setSingleLine();
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // dip2px converts the 15 dp side margins and 12 dp vertical margins to pixels for
                // the screen's density.
                params.leftMargin = ScreenUtils.dip2px(mContext, 15);
                params.rightMargin = ScreenUtils.dip2px(mContext, 15);
                params.topMargin = ScreenUtils.dip2px(mContext, 12);
                params.bottomMargin = ScreenUtils.dip2px(mContext, 12);
                textView.setLayoutParams(params);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the row's position with the sub-item's id; the presenter uses
                        // only the id.
                        mOnClickListener.sonClick(position, info.getId());

                    }
                });
                linearLayout.addView(textView);
            }
        }
        // Collapsed rows hide the container, which was already emptied above.
        linearLayout.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind so they carry this row's current position and
        // item.
        helper.getView(R.id.iv_arrow).setOnClickListener(v -> {
            mOnClickListener.parentClick(position, item.getId());
        });
        text.setOnClickListener(v -> {
            mOnClickListener.parentClick(position, item.getId());
        });
    }
}
