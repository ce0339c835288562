/*
 * Question row for single-answer questions. It uses the same choice layout as the multiple-choice
 * row, but option taps go through SingleChoiceAdapter. That adapter's callback keeps the
 * question's answered flag matching whether any option is checked.
 */
package com.fentedor.mediclientcbd.ui.database.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.question.QuestionData;
import com.fentedor.mediclientcbd.ui.database.viewholder.adapter.SingleChoiceAdapter;

public class SingleChoiceHolder extends QuestionBaseHolder implements SingleChoiceAdapter.OnCheckSingleCallback {

    private XRecyclerView rvSingleOption;
    private SingleChoiceAdapter mAdapter;
    private QuestionData data;

    public SingleChoiceHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void binData(QuestionData data) {
        super.binData(data);
        this.data = data;
        // Rebuilt on every bind, using the status the list adapter set just before.
        mAdapter = new SingleChoiceAdapter(getContext(), this.data.getOptions(), status);
        rvSingleOption.setAdapter(mAdapter);
        mAdapter.setOnCheckSingleCallback(this);
    }

    @Override
    public void initView() {
        super.initView();
        linOptions.addView(View.inflate(getContext(), R.layout.question_choice_item, null));
        rvSingleOption = itemView.findViewById(R.id.rv_options);
    }

    @Override
    public void onCheck(QuestionData.Option option, int position) {
        // Stops at the first checked option with the flag true; if none is checked, the last pass
        // leaves it false, and an empty list leaves it unchanged.
        for (QuestionData.Option op : data.getOptions()) {
            if (op.isChecked()) {
                data.setAnswer(true);
                break;
            } else {
                data.setAnswer(false);
            }
        }
    }
}
