/*
 * Shows one questionnaire on a swipe-back screen and leaves its loading, display, saving and
 * submission to a QuestionnairePresenter. initData passes the id from the launching intent to the
 * presenter. The presenter reports back through showQuestionnaireInfoSuccess, which records the
 * status and hands the list and a detached submit-button view back to it for display. While a
 * loaded questionnaire has status 0, leaving by back or the title bar saves answers instead of
 * closing. A successful submit broadcasts a refresh event before the screen finishes.
 */
package com.fentedor.mediclientcbd.ui.database;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.event.FinishEvent;
import com.fentedor.mediclientcbd.ui.database.contract.QuestionnaireContract;
import com.fentedor.mediclientcbd.ui.database.presenter.QuestionnairePresenter;

public class QuestionnaireActivity extends BaseSwileBackActivity<QuestionnaireContract.presenter> implements QuestionnaireContract.view {


    @BindView(R.id.rv_question)
    XRecyclerView rvQuestion;

    private View submitView;
    /**
     * Set only once questionnaire info has arrived; until then back navigation always falls
     * through to the default behaviour.
     */
    private boolean isShow;
    private StateButton btnSubmit;
    /**
     * Status reported by the presenter; together with isShow it decides whether leaving triggers a
     * save.
     */
    private int status;

    @Override
    protected QuestionnaireContract.presenter createPresenter() {
        return new QuestionnairePresenter(this);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_questionnaire;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavMenuOnClickListener(this);
    }

    @Override
    protected void initView() {
        // Inflated with the content frame as parent but attachToRoot false, so it gets layout
        // params without being added to the hierarchy; placing it is left to the presenter call in
        // showQuestionnaireInfoSuccess.
        submitView = LayoutInflater.from(this).inflate(R.layout.questionnaire_submit_button_layout, (ViewGroup) findViewById(android.R.id.content), false);
        btnSubmit = submitView.findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras no request is made and the bus registration is skipped, though onDestroy
        // still unregisters.
        if (extras != null) {
            String id = extras.getString("questionaireId");
            mPresenter.getQuestionnaireInfo(id);
            RxBus.getDefault().register(this);
        }
    }

    @Override
    public void navLeftOnclick(View view) {
        if (isShow && status == 0)
            mPresenter.saveQuestionnaireAnswer();
        else
            super.navLeftOnclick(view);
    }

    @Override
    public void onBackPressed() {
        // Mirrors navLeftOnclick so the hardware back key and the title bar follow the same rule;
        // in the save case this method does not finish the activity itself.
        if (isShow && status == 0)
            mPresenter.saveQuestionnaireAnswer();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_submit) {
            mPresenter.submitQuestionnaireAnswer();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.closeInputMethod(this);
    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showQuestionnaireInfoSuccess(String title, int status) {
        this.status = status;
        isShow = true;
        titleBar.setNavTitle(title);
        // The presenter also receives the status, so it can decide how the list and the submit
        // view are rendered.
        mPresenter.showQuestionnaireInfo(rvQuestion, submitView, status);
    }

    @Override
    public void showSubmitSuccess() {
        // Posted before finish so that subscribers to "questionnaire_refresh" receive the
        // FinishEvent from a screen that is still alive.
        RxBus.getDefault().post("questionnaire_refresh", new FinishEvent());
        finish();
    }

}
