/*
 * Shows the recommended doctors passed in through the intent and follows the checked ones in a
 * single request. onInitDocRecyclerView creates the adapter that loadParseIntent fills and
 * onClickOneKeyFollow reads, so it has to run first. When the follow succeeds, a toast is shown
 * and the hosting activity is finished.
 */
package com.fentedor.mediclientcbd.ui.found.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.data.found.RecommendDocData;
import com.fentedor.mediclientcbd.ui.found.adapter.RecommednDocListAdapter;
import com.fentedor.mediclientcbd.ui.found.contract.RecommendDocContract;
import com.fentedor.mediclientcbd.ui.found.model.RecommendDocModel;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendDocPresenter extends BasePresenter<RecommendDocContract.view> implements RecommendDocContract.presenter,
        RecommendDocContract.callback {
    private RecommendDocModel mModel;
    private RecommednDocListAdapter mDocListAdapter;

    public RecommendDocPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mModel = new RecommendDocModel(tag, this);
    }

    @Override
    public void onClickOneKeyFollow() {
        // With no doctors loaded nothing is sent.
        if (mDocListAdapter.getDatas() == null || mDocListAdapter.getDatas().isEmpty()) {
            return;
        }
        // 存放选中的id
        List mCheckItem = new ArrayList<String>();
        // Only doctors whose checkbox is set are included; with none checked the list is empty and
        // the request still goes out.
        for (RecommendDocData data : mDocListAdapter.getDatas()) {
            if (data.isChecked()) {
                mCheckItem.add(data.getId());
            }
        }
        // ArrayList.toString yields the bracketed, comma-separated form, such as ids a and b
        // becoming "[a, b]", and with nothing checked it yields "[]".
        mModel.onekeyFollow(mCheckItem.toString());
    }

    @Override
    public void onGetOneKeyFollowSuccess() {
        // The context is cast to Activity and finished, closing the screen after the toast.
        ToastUtil.normal(R.string.follow_success);
        ((Activity) getContext()).finish();
    }

    @Override
    public void loadParseIntent(Intent intent) {
        if (intent != null) {
            List<RecommendDocData> datas = intent.getParcelableArrayListExtra("data");
            // A missing or empty extra keeps the empty list the adapter was created with.
            if (datas != null && !datas.isEmpty()) {
                mDocListAdapter.replaceAll(datas);
            }
        }
    }

    @Override
    public void onInitDocRecyclerView(XRecyclerView recyclerView) {
        if (recyclerView != null) {
            // The adapter starts with an empty list and is filled later by loadParseIntent.
            mDocListAdapter = new RecommednDocListAdapter(getContext(), new ArrayList<>());
            recyclerView.setAdapter(mDocListAdapter);
        }
    }
}
