/*
 * Question row that shows its options as a checklist. It adds the shared choice layout under the
 * base holder's options area and gives each bound question a new MultipleChoiceAdapter built with
 * the current status. It then receives that adapter's callback to keep the question's answered
 * flag in step with its options.
 */
package com.fentedor.mediclientcbd.ui.database.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.question.QuestionData;
import com.fentedor.mediclientcbd.ui.database.viewholder.adapter.MultipleChoiceAdapter;

public class MultipleChoiceHolder extends QuestionBaseHolder implements MultipleChoiceAdapter.OnCheckMultipleCallback {

    private XRecyclerView rvMultipleOption;
    private MultipleChoiceAdapter mAdapter;
    private QuestionData data;

    public MultipleChoiceHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public void binData(QuestionData data) {
        super.binData(data);
        this.data = data;
        // A fresh adapter is built on every bind, so status must already be set; QuestionAdapter
        // calls setStatus just before binData.
        mAdapter = new MultipleChoiceAdapter(getContext(), this.data.getOptions(), status);
        rvMultipleOption.setAdapter(mAdapter);
        mAdapter.setOnCheckMultipleCallback(this);
    }

    @Override
    public void initView() {
        super.initView();
        linOptions.addView(View.inflate(getContext(), R.layout.question_choice_item, null));
        rvMultipleOption = itemView.findViewById(R.id.rv_options);

    }

    @Override
    public void onCheck(QuestionData.Option option, int position) {
        // Marks the question answered if any option is checked, e.g. [false, true, false] stops at
        // index 1 with true; with no options the flag is left unchanged.
        for (int i = 0; i < data.getOptions().size(); i++) {
            if (data.getOptions().get(i).isChecked()) {
                data.setAnswer(true);
                break;
            } else {
                data.setAnswer(false);
            }
        }
    }
}
