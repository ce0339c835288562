/*
 * Binds questionnaire entries to rows showing the update date, title and submit status text. The
 * status can be tinted with a color string from the item; rows without one get back the layout's
 * own color.
 */
package com.fentedor.mediclientcbd.ui.database.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.question.QuestionListData;
import com.fentedor.mediclientcbd.util.DateUtil;

import java.util.List;

/**
 * 问卷列表Adapter
 *
 */

public class QuestionListAdapter extends BaseRecyclerViewAdapter<QuestionListData> {

    /**
     * Taken from the first status view bound, before any override, and reused for rows with no
     * color of their own.
     */
    private ColorStateList mDefaultStatusColor;

    public QuestionListAdapter(Context context, List<QuestionListData> data) {
        super(context, R.layout.item_question_list, data);
    }

    @Override
    public void convert(BaseViewHolder helper, QuestionListData item, int position) {
        TextView tvUpdateTime = helper.getView(R.id.tv_updated_time);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvStatus = helper.getView(R.id.tv_status);

        // Formats the updated value with the "yyyy-MM-dd" pattern through DateUtil.
        tvUpdateTime.setText(DateUtil.formateTime(item.getUpdated(), "yyyy-MM-dd"));
        tvTitle.setText(item.getTitle());
        tvStatus.setText(item.getSubmitStatus());
        // This runs before any setTextColor call, so the first capture always records the layout's
        // own color.
        if (mDefaultStatusColor == null) mDefaultStatusColor = tvStatus.getTextColors();
        // The color is applied when one is given, otherwise the layout's default color is restored.
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        if (!StringUtil.isEmpty(item.getSubmitColor())) tvStatus.setTextColor(Color.parseColor(item.getSubmitColor()));
        else tvStatus.setTextColor(mDefaultStatusColor);
    }
}
