/*
 * Free-text question row: the typed answer is stored in the question's first option, and the
 * answered flag follows whether that text is empty. binData restores a saved answer into the
 * field. Editable rows then get a single text watcher, and read-only rows get a non-focusable
 * field.
 */
package com.fentedor.mediclientcbd.ui.database.viewholder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.question.QuestionData;

public class SubjectiveQuestionHolder extends QuestionBaseHolder {

    private EditText edtAnswer;
    private QuestionData data;

    public SubjectiveQuestionHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    /**
     * One watcher per holder; it writes into whichever question data was bound last.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            String answer = charSequence.toString();
            // Requires the question to have at least one option to hold the text.
            data.getOptions().get(0).setOption(answer);
            data.setAnswer(!StringUtil.isEmpty(answer));
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    private void setInputListener() {
        if (status == 0) {
            // Removing it first keeps the watcher from being attached twice when the holder is
            // rebound.
            edtAnswer.removeTextChangedListener(textWatcher);
            edtAnswer.addTextChangedListener(textWatcher);
        } else if (status == 1) {
            edtAnswer.setFocusable(false);
        }
    }

    @Override
    public void binData(QuestionData data) {
        super.binData(data);
        this.data = data;
        if (this.data.getOptions() != null && this.data.getOptions().size() > 0
                && !StringUtil.isEmpty(this.data.getOptions().get(0).getOption())) {
            edtAnswer.setText(this.data.getOptions().get(0).getOption());
            edtAnswer.setSelection(this.data.getOptions().get(0).getOption().length());
            this.data.setQuestionAnswer(edtAnswer.getText().toString());
            this.data.setAnswer(true);
        } else {
            edtAnswer.setText("");
        }
        // On a first bind the watcher is attached only after setText, so restoring the text does
        // not fire it.
        setInputListener();
    }

    @Override
    public void initView() {
        super.initView();
        linOptions.addView(View.inflate(getContext(), R.layout.subjective_question_item, null));
        edtAnswer = itemView.findViewById(R.id.edt_answer);

    }
}
