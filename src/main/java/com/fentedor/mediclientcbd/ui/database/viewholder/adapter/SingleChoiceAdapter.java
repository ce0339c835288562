/*
 * Option list for a single-choice question: rows show the option text and a check icon chosen by
 * status and checked state. In editable mode, tapping an icon makes that option the only checked
 * one, or clears all of them if it was already checked. All rows are then redrawn, and binding the
 * last row calls back to the owning holder to update the answered flag.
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

public class SingleChoiceAdapter extends BaseRecyclerViewAdapter<QuestionData.Option> {

    private OnCheckSingleCallback mCallback;
    private int status;

    public void setOnCheckSingleCallback(OnCheckSingleCallback mCallback) {
        this.mCallback = mCallback;
    }

    public SingleChoiceAdapter(Context context, List<QuestionData.Option> datas, int status) {
        super(context, R.layout.single_choice_item, datas);
        this.status = status;
    }

    @SuppressLint("ResourceType")
    @Override
    public void convert(BaseViewHolder holder, final QuestionData.Option item, int position) {
        TextView tvOption = holder.getView(R.id.tv_option);
        final ImageView ivCheck = holder.getView(R.id.iv_check);

        tvOption.setText(item.getOption());
        // Default colour is set on every bind because row views are recycled.
        tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_4A4A4A));

        if (status == 1) { // 不可编辑
            if (item.isChecked()) {
                ivCheck.setImageResource(R.drawable.ic_single_cant_checked);
            } else {
                ivCheck.setImageResource(R.drawable.ic_no_check);
            }
        } else if (status == 0) {// 可编辑
            if (item.isChecked()) {
                tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.color_BE3468));
                ivCheck.setImageResource(R.drawable.ic_single_checked);
            } else {
                ivCheck.setImageResource(R.drawable.ic_no_check);
            }
            ivCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The old state is read before clearing, e.g. with A checked and B not,
                    // tapping B leaves only B checked, and tapping B again leaves none checked.
                    boolean flag = item.isChecked();
                    for (QuestionData.Option op : getDatas()) {
                        op.setChecked(false);
                    }
                    item.setChecked(!flag);
                    // A full refresh redraws every icon and rebinds the last row, which fires the
                    // callback.
                    notifyDataSetChanged();
                }
            });
        }

        // Runs only when the last position binds, e.g. position 2 of 3 options, so the holder is
        // told once per full refresh.
        if (position == getItemCount() - 1) {
            if (mCallback != null) {
                mCallback.onCheck(item, position);
            }
        }
    }


    public interface OnCheckSingleCallback {
        void onCheck(QuestionData.Option option, int position);
    }
}
