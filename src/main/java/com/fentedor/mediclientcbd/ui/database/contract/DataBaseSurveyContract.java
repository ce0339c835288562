/*
 * Contract for a paged questionnaire list: the presenter fetches pages by number and binds the
 * list to an XRecyclerView, the model returns each page's items through callback, and the view is
 * told only whether more pages follow.
 */
package com.fentedor.mediclientcbd.ui.database.contract;

import com.zallalio.common.res.base.mvp.BaseCallback;
import com.zallalio.common.res.base.mvp.BaseView;
import com.zallalio.common.res.base.mvp.IPresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.question.QuestionListData;

import java.util.List;

public class DataBaseSurveyContract {

    public interface callback extends BaseCallback {
        void onGetSurveyList(List<QuestionListData> list);
    }

    public interface presenter extends IPresenter<view> {
        void getSurveyList(int pageInt);

        void initSurveyList(XRecyclerView dataBaseSurveyXrcv);
    }


    public interface view extends BaseView {
        void showSurveyList(boolean hasNext);
    }
}
