/*
 * Contract for one questionnaire: the presenter fetches it by id, renders it into an XRecyclerView
 * under a given header and title height, and saves or submits answers. The model reports the
 * parsed questionnaire and a submit success, and the view shows the title and the submit result.
 */
package com.fentedor.mediclientcbd.ui.database.contract;

import android.view.View;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.question.QuestionnaireData;

public class QuestionnaireContract {

    public interface callback extends BaseCallback {
        void onGetQuestionnaireInfo(QuestionnaireData data);

        void onGetSubmitQuestionnaireSuccess();
    }

    public interface presenter extends IPresenter<view> {
        void getQuestionnaireInfo(String mQuestionnaireId);

        void showQuestionnaireInfo(XRecyclerView xrv, View header, int titleH);

        void saveQuestionnaireAnswer();

        void submitQuestionnaireAnswer();

    }

    public interface view extends BaseView {
        void showQuestionnaireInfoSuccess(String title,int titleH);
        void showSubmitSuccess();
    }
}
