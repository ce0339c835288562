/*
 * Adapter for the question list: each question's type picks a single-choice, multiple-choice or
 * free-text row. An optional header view sits before the questions and an optional footer view
 * after them. When a header exists, positions shift by one, so question index = position - 1. The
 * adapter-wide status is pushed into every question row before it binds.
 */
package com.fentedor.mediclientcbd.ui.database.viewholder.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.data.question.QuestionData;
import com.fentedor.mediclientcbd.ui.database.viewholder.MultipleChoiceHolder;
import com.fentedor.mediclientcbd.ui.database.viewholder.NormalViewHolder;
import com.fentedor.mediclientcbd.ui.database.viewholder.QuestionBaseHolder;
import com.fentedor.mediclientcbd.ui.database.viewholder.SingleChoiceHolder;
import com.fentedor.mediclientcbd.ui.database.viewholder.SubjectiveQuestionHolder;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Question type values as returned by QuestionData.getType, used directly as view types.
     */
    public static final int SINGLE = 0;
    public static final int MULTIPLE = 1;
    public static final int SUBJECTIVE = 2;

    /**
     * Kept apart from the question types 0 to 2 so onCreateViewHolder can tell header and footer
     * rows from question rows.
     */
    public static final int TYPE_HEADER = 1000;
    public static final int TYPE_FOOTER = 1001;

    private View VIEW_HEADER, VIEW_FOOTER;

    private Context mContext;
    private List<QuestionData> questions;
    private int status; // 0:可填写 1:不可填写

    public QuestionAdapter(Context context, List<QuestionData> questions, int status) {
        mContext = context;
        this.questions = questions;
        this.status = status;
    }

    private boolean haveHeaderView() {
        return null != VIEW_HEADER;
    }

    public boolean haveFooterView() {
        return null != VIEW_FOOTER;
    }

    private boolean isHeaderView(int position) {
        return haveHeaderView() && position == 0;
    }

    private boolean isFooterView(int position) {
        // The footer is the last position, e.g. header plus 3 questions plus footer gives 5 items
        // with the footer at 4.
        return haveFooterView() && position == getItemCount() - 1;
    }

    public void addHeadView(View headView) {
        // Only one header is kept; later calls are ignored until deleteHeadView clears it.
        if (!haveHeaderView()) {
            headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_HEADER = headView;
            notifyItemInserted(0);
        }
    }

    public void addFootView(View footView) {
        if (!haveFooterView()) {
            footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            VIEW_FOOTER = footView;
            // The count already includes the new footer here, so getItemCount() - 1 is its
            // position.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void deleteHeadView() {
        if (haveHeaderView()) {
            VIEW_HEADER = null;
            notifyItemRemoved(0);
        }
    }

    public void deleteFootView() {
        if (haveFooterView()) {
            VIEW_FOOTER = null;
            // The footer is cleared first, so the reduced count equals its old position.
            notifyItemRemoved(getItemCount());
        }
    }


    @Override
    public int getItemCount() {
        int count = questions.size();

        if (VIEW_HEADER != null) {
            count++;
        }

        if (VIEW_FOOTER != null) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {

        if (isHeaderView(position)) {
            return TYPE_HEADER;
        }

        if (isFooterView(position)) {
            return TYPE_FOOTER;
        }

        if (questions != null && questions.size() > 0) {
            // Skips the header slot, e.g. with a header, position 1 reads question 0.
            return questions.get(haveHeaderView() ? position - 1 : position).getType();
        } else {
            return SUBJECTIVE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than the five listed falls back to a free-text row.
        switch (viewType) {
            case SINGLE:
                holder = new SingleChoiceHolder(parent.getContext(), parent);
                break;
            case MULTIPLE:
                holder = new MultipleChoiceHolder(parent.getContext(), parent);
                break;
            case SUBJECTIVE:
                holder = new SubjectiveQuestionHolder(parent.getContext(), parent);
                break;
            case TYPE_HEADER:
                holder = new NormalViewHolder(VIEW_HEADER);
                break;
            case TYPE_FOOTER:
                holder = new NormalViewHolder(VIEW_FOOTER);
                break;
            default:
                holder = new SubjectiveQuestionHolder(parent.getContext(), parent);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders are not QuestionBaseHolder, so only question rows are bound;
        // status is set first because the subclasses read it in binData.
        if (holder instanceof QuestionBaseHolder) {
            ((QuestionBaseHolder) holder).setStatus(status);
            ((QuestionBaseHolder) holder).binData(questions.get(haveHeaderView() ? position - 1 : position));
        }
    }

    public void replaceAll(List<QuestionData> lst, int status) {
        // Status is updated before the refresh so every rebound row uses it, and the previously
        // held list is emptied before the reference is replaced.
        this.status = status;
        questions.clear();
        questions = lst;
        notifyDataSetChanged();
    }
}
