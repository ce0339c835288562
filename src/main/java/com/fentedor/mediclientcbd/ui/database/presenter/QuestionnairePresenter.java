/*
 * Loads one questionnaire, shows its questions and turns the user's choices into a JSON answer
 * payload for saving or submitting. getQuestionnaireInfo goes through the model to
 * onGetQuestionnaireInfo, which stores the data and gives the view its title and status. The view
 * then calls showQuestionnaireInfo to build the adapter from the stored questions. Saving sends
 * status 0 at once. Submitting first checks that every question is answered, then asks for
 * confirmation before sending status 1. Both build their payload through getAnswer.
 */
package com.fentedor.mediclientcbd.ui.database.presenter;

import android.content.Context;
import android.view.View;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.zallalio.common.widget.dialog.CommonDialog;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.question.QuestionAnswerData;
import com.fentedor.mediclientcbd.data.question.QuestionData;
import com.fentedor.mediclientcbd.data.question.QuestionnaireData;
import com.fentedor.mediclientcbd.ui.database.contract.QuestionnaireContract;
import com.fentedor.mediclientcbd.ui.database.model.QuestionnaireModel;
import com.fentedor.mediclientcbd.ui.database.viewholder.adapter.QuestionAdapter;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class QuestionnairePresenter extends BasePresenter<QuestionnaireContract.view> implements QuestionnaireContract.presenter, QuestionnaireContract.callback {
    private QuestionnaireModel mModel;
    private QuestionAdapter mAdapter;
    /**
     * Set only by onGetQuestionnaireInfo and null before that; several methods read its question
     * list.
     */
    private QuestionnaireData data;
    /**
     * Sent in place of an answer for any unanswered question, so the answer list stays aligned by
     * index with the questions.
     */
    private final String NO_ANSWER = "empty";

    public QuestionnairePresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String router) {
        super.bindModel(router);
        mModel = new QuestionnaireModel(router, this);
    }

    @Override
    public void getQuestionnaireInfo(String id) {
        if (mModel != null) {
            mModel.getQuestionnaireInfo(id);
        }
    }


    @Override
    public void onGetQuestionnaireInfo(QuestionnaireData data) {
        // A null reply keeps the earlier data and leaves the view untouched.
        if (data == null) return;
        this.data = data;
        getView().showQuestionnaireInfoSuccess(data.getQuestionnaireTitle(), data.getStatus());
    }

    @Override
    public void showQuestionnaireInfo(XRecyclerView recyclerView, View view, int status) {
        // Reads data without a null check, so it must follow a successful info callback. The
        // adapter takes data.getStatus(), while the footer depends on the status parameter: status
        // 0 attaches the given view, any other value removes it.
        if (recyclerView != null && data.getList() != null && data.getList().size() > 0) {
            mAdapter = new QuestionAdapter(getContext(), data.getList(), data.getStatus());
            recyclerView.setAdapter(mAdapter);
            if (status == 0) {
                mAdapter.addFootView(view);
            } else {
                mAdapter.deleteFootView();
            }

        }
    }


    @Override
    public void saveQuestionnaireAnswer() {
        if (mModel != null && data != null) {
            // Saving does not check whether all questions are answered; unanswered ones go out as
            // NO_ANSWER.
            mModel.submitAnswer(getAnswer(0));
        }
    }


    @Override
    public void submitQuestionnaireAnswer() {
        if (mModel != null && data != null) {
            // If any question is unanswered, a toast is shown and no request is sent.
            if (isAnswerFinish()) {
                showSubmitDialog();
            } else {
                ToastUtil.normal(R.string.question_submit_error);
            }
        }
    }

    @Override
    public void onGetSubmitQuestionnaireSuccess() {
        getView().showSubmitSuccess();
    }

    /**
     * 判断是否全部做完
     */
    private boolean isAnswerFinish() {
        // Relies on each question's isAnswer flag; an empty question list counts as finished.
        for (QuestionData questionData : data.getList()) {
            if (!questionData.isAnswer()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 填充答案
     */
    private void setQuestionAnswer() {
        for (QuestionData questionData : data.getList()) {
            String answer = "";
            // Type 0 takes the first character of the first checked option; with options "A. yes"
            // and "B. no" and B checked, the answer is "B".
            if (questionData.getType() == 0) {
                for (int i = 0; i < questionData.getOptions().size(); i++) {
                    if (questionData.getOptions().get(i).isChecked()) {
                        answer = questionData.getOptions().get(i).getOption().substring(0, 1);
                        break;
                    }
                }
                if (StringUtil.isEmpty(answer)) {
                    answer = NO_ANSWER;
                }
            } else if (questionData.getType() == 1) {
                // Type 1 joins the first characters of all checked options in order, so checking A
                // and C gives "AC".
                for (int i = 0; i < questionData.getOptions().size(); i++) {
                    if (questionData.getOptions().get(i).isChecked()) {
                        answer += questionData.getOptions().get(i).getOption().substring(0, 1);
                    }
                }
                if (StringUtil.isEmpty(answer)) {
                    answer = NO_ANSWER;
                }
            } else {
                // Any other type takes the first option's text as the answer, which needs at least
                // one option to exist.
                if (!StringUtil.isEmpty(questionData.getOptions().get(0).getOption())) {
                    answer = questionData.getOptions().get(0).getOption();
                } else {
                    answer = NO_ANSWER;
                }
            }
            questionData.setQuestionAnswer(answer);
        }
    }

    /**
     * 提交问卷弹框
     */
    private void showSubmitDialog() {
        CommonDialog submitDialog = new CommonDialog(getContext());
        submitDialog.setMessage("提交后不能修改");
        submitDialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is only sent from the confirm button; the cancel button has no
                // listener, so it sends nothing.
                mModel.submitAnswer(getAnswer(1));
            }
        });
        submitDialog.setNegativeButton("取消", null);
        submitDialog.show();
    }

    /**
     * 获取答案
     */
    private String getAnswer(int status) {
        QuestionAnswerData data = new QuestionAnswerData();
        List<String> list = new ArrayList<>();
        // Answers are refreshed from the current selections before they are collected, so the
        // payload matches what is checked right now.
        setQuestionAnswer();
        for (QuestionData questionData : this.data.getList()) {
            list.add(questionData.getQuestionAnswer());
        }
        data.setAnswers(list);
        // this.data is the loaded questionnaire, while the local data is the payload being built.
        data.setQuestionnaireId(this.data.getQuestionnaireId());
        data.setStatus(status);  //0是保存，1是提交
        return JsonUtil.toJsonString(data);
    }
}
