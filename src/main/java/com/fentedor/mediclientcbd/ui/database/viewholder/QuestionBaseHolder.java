/*
 * Shared question row: it inflates the base question layout and keeps the title text and the
 * options container for subclasses to fill. binData shows the question text followed by a coloured
 * type tag, rendered as HTML.
 */
package com.fentedor.mediclientcbd.ui.database.viewholder;

import android.content.Context;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.question.QuestionData;

public class QuestionBaseHolder extends BaseViewHolder {
    protected TextView tvQuestionTitle;
    protected LinearLayout linOptions;
    /**
     * Subclasses read this during binData, so setStatus must be called before binData.
     */
    protected int status; // 0:可填写 1:不可填写

    public QuestionBaseHolder(Context context, ViewGroup parent) {
        super(context, parent, R.layout.question_base_item);
    }

    @Override
    public void initView() {
        tvQuestionTitle = itemView.findViewById(R.id.tv_question_title);
        linOptions = itemView.findViewById(R.id.lin_options);
    }

    /**
     * Builds the HTML tag appended to the title: type 0 or 1 gives a coloured small label, and any
     * other type gives an empty small element; e.g. type 1 wraps its label in small inside the
     * coloured font tag.
     */
    private String setQuestionType(int type) {
        String colorStr = "<font color='#BE3468'>%s</font>";
        String htmlStr;
        String content = "";
        switch (type) {
            case 0:
                content = "（单选）";
                break;
            case 1:
                content = "（多选）";
                break;
            case 2:
                content = "";
                break;
        }
        htmlStr = String.format(colorStr, "<small>" + content + "</small>");
        return htmlStr;
    }

    @Override
    public void binData(QuestionData data) {
        // The question text is joined in raw, so any markup it contains is also interpreted by
        // Html.fromHtml.
        tvQuestionTitle.setText(Html.fromHtml(data.getQuestion() + setQuestionType(data.getType())));
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
