/*
 * Loads questionnaire pages into a growing list shown in a recycler view and opens a questionnaire
 * when its row is tapped. initSurveyList must run before any result arrives, because
 * onGetSurveyList uses mAdapter. getSurveyList clears the collected rows when asked for page 1.
 * The model then calls onGetSurveyList, which appends the page and gives the adapter the whole
 * list. Only questionnaires with status 1 open in QuestionnaireActivity.
 */
package com.fentedor.mediclientcbd.ui.database.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.question.QuestionListData;
import com.fentedor.mediclientcbd.ui.database.QuestionnaireActivity;
import com.fentedor.mediclientcbd.ui.database.adapter.QuestionListAdapter;
import com.fentedor.mediclientcbd.ui.database.contract.DataBaseSurveyContract;
import com.fentedor.mediclientcbd.ui.database.model.DataBaseSurveyModel;
import com.fentedor.mediclientcbd.util.ToastUtil;
import com.fentedor.mediclientcbd.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 问卷调查列表页presenter
 */
public class DataBaseSurveyPresenter extends BasePresenter<DataBaseSurveyContract.view> implements DataBaseSurveyContract.presenter, DataBaseSurveyContract.callback, BaseRecyclerViewAdapter.OnItemClickListener {
    private DataBaseSurveyModel mModel;
    /**
     * Holds every row loaded since the last page-1 request; it is the list handed to the adapter.
     */
    private List<QuestionListData> data = new ArrayList<>();
    private QuestionListAdapter mAdapter;

    public DataBaseSurveyPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String router) {
        super.bindModel(router);
        mModel = new DataBaseSurveyModel(router, this);
    }

    @Override
    public void getSurveyList(int page) {
        if (mModel != null) {
            // Clearing happens before the request, and the adapter is only updated in the
            // callback, so old rows stay visible until the reply arrives.
            if (page == 1) {
                data.clear();
            }
            mModel.getSurveyList(page);
        }
    }

    @Override
    public void onGetSurveyList(List<QuestionListData> list) {
        // An empty or null page adds nothing; the adapter is given the current list and false is reported to the view.
        if (list == null || list.size() <= 0) {
            mAdapter.replaceAll(data);
            getView().showSurveyList(false);
            return;
        }
        data.addAll(list);
        // The adapter gets the full list, not only the new page: after two pages of 10 it holds 20
        // rows.
        mAdapter.replaceAll(data);
        getView().showSurveyList(true);
    }

    @Override
    public void initSurveyList(XRecyclerView recyclerView) {
        if (recyclerView != null) {
            // The adapter starts empty, so the empty view shows until the first page lands.
            mAdapter = new QuestionListAdapter(getContext(), new ArrayList<>());
            recyclerView.setAdapter(mAdapter);
            View emptyView = ViewUtils.getEmptyView(R.drawable.ic_list_empty,R.string.no,R.color.color_9B9B9B);
            mAdapter.setEmptyView(emptyView);
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // The cast assumes every adapter item is a QuestionListData.
        QuestionListData data = (QuestionListData) item;
        if (data.getStatus() == 1) {
            Bundle bundle = new Bundle();
            // The questionnaire id is passed under the key "questionaireId".
            bundle.putString("questionaireId", data.getId());
            ActivityStartUtil.gotoActivity(getContext(), QuestionnaireActivity.class, bundle);
        } else {
            ToastUtil.normal(R.string.question_off_line);
        }
    }
}
