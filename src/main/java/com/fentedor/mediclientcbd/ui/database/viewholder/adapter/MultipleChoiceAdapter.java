/*
 * Option list for a multiple-choice question: each row shows the option text and a check icon
 * chosen by status and checked state. In editable mode, a tap on the icon flips that option and
 * redraws every row. Binding the last row then calls back to the owning holder so it can recompute
 * whether the question is answered.
 */
package com.fentedor.mediclientcbd.ui.database.viewholder.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.question.QuestionData;

import java.util.List;

public class MultipleChoiceAdapter extends BaseRecyclerViewAdapter<QuestionData.Option> {

    private OnCheckMultipleCallback mCallback;
    private int status;

    public void setOnCheckMultipleCallback(OnCheckMultipleCallback mCallback) {
        this.mCallback = mCallback;
    }

    public MultipleChoiceAdapter(Context context, List<QuestionData.Option> datas, int status) {
        super(context, R.layout.multiple_choice_item, datas);
        this.status = status;
    }

    @SuppressLint("ResourceType")
    @Override
    public void convert(BaseViewHolder holder, final QuestionData.Option item, int position) {
        TextView tvOption = holder.getView(R.id.tv_option);
        final ImageView ivCheck = holder.getView(R.id.iv_check);

        tvOption.setText(item.getOption());
        // Reset to the default colour on every bind because row views are recycled; only checked
        // editable rows are highlighted below.
        tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A4A4A));

        if (status == 1) {// 不可编辑
            if (item.isChecked()) {
                ivCheck.setImageResource(R.drawable.ic_multiple_cant_checked);
            } else {
                ivCheck.setImageResource(R.drawable.ic_no_check);
            }
        } else if (status == 0) {// 可编辑
            if (item.isChecked()) {
                tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_BE3468));
                ivCheck.setImageResource(R.drawable.ic_multiple_checked);
            } else {
                ivCheck.setImageResource(R.drawable.ic_no_check);
            }
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Options toggle independently, so any number of them may be checked.
                    item.setChecked(!item.isChecked());
                    // A full refresh rebinds the last row too, and that is what triggers the
                    // callback after each tap.
                    notifyDataSetChanged();
                }
            });
        }
        // The callback fires only while the last row binds, e.g. position 3 of 4 options, so it
        // runs once per full refresh rather than directly on the tap.
        if (position == getItemCount() - 1) {
            if (mCallback != null) {
                mCallback.onCheck(item, position);
            }
        }

    }

    public interface OnCheckMultipleCallback {
        void onCheck(QuestionData.Option option, int position);
    }
}
