/*
 * Binds call-level rows into a RecyclerView. Each row shows a CallLevelInfo's content on a
 * background with rounded corners in that item's own color. The row whose content equals the
 * current description gets a stroked background, and every other row gets white. CallActivity sets
 * the description and rebinds to move the highlight.
 */
package com.fentedor.mediclientcbd.ui.form.call.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.camera.util.ScreenUtils;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.form.call.bean.CallLevelInfo;

import java.util.List;

public class CallLevelAdapter extends BaseRecyclerViewAdapter<CallLevelInfo> {

    private Context mContext;
    private String mSelectionColor;
    private String mDescription;

    public CallLevelAdapter(Context context, List<CallLevelInfo> datas, String selectionColor) {
        super(context, R.layout.item_call_level_layout, datas);
        mContext = context;
        mSelectionColor = selectionColor;
    }

    @Override
    public void convert(BaseViewHolder holder, CallLevelInfo item, int position) {
        holder.setText(R.id.item_tv_level, item.getContent());
        // Until setDescription is called, mDescription is null, so no row matches. Content must be
        // non-null, or equals throws.
        if (item.getContent().equals(mDescription)) {
            holder.getView(R.id.item_ll_call_level).setBackgroundResource(R.drawable.bg_shape_stroke_corner_f1598e);
        } else {
            holder.getView(R.id.item_ll_call_level).setBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for anything else.
        gradientDrawable.setColor(Color.parseColor(item.getBgColor()));
        gradientDrawable.setCornerRadius(ScreenUtils.dip2px(mContext, 6.0F));
        holder.getView(R.id.item_tv_level).setBackground(gradientDrawable);
    }

    public void setDescription(String description){
        this.mDescription = description;
    }
}
