/*
 * Runs a live hospital search. searchHospital attaches a text watcher to the input and binds an
 * adapter to the list. Each text change longer than one character asks the model for matches,
 * which replace the adapter contents, and tapping a hospital returns it to the calling activity
 * with result code 1004 and closes it. The watcher uses both mModel and mAdapter, so bindModel and
 * searchHospital must run before the user types.
 */
package com.fentedor.mediclientcbd.ui.certification.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zallalio.common.adapter.recyclerviewBaseAdapter.BaseRecyclerViewAdapter;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.data.certification.HospitalData;
import com.fentedor.mediclientcbd.ui.certification.adapter.SearchHospitalAdapter;
import com.fentedor.mediclientcbd.ui.certification.contract.SearchHospitalContract;
import com.fentedor.mediclientcbd.ui.certification.model.SearchHospitalModel;

import java.util.ArrayList;
import java.util.List;

public class SearchHospitalPresenter extends BasePresenter<SearchHospitalContract.view> implements SearchHospitalContract.presenter, SearchHospitalContract.callback, BaseRecyclerViewAdapter.OnItemClickListener {
    private SearchHospitalModel mModel;
    private List<HospitalData> hospital;
    private SearchHospitalAdapter mAdapter;
    public SearchHospitalPresenter(Context context) {
        super(context);
    }

    @Override
    public void bindModel(String token) {
        super.bindModel(token);
        mModel = new SearchHospitalModel(token, this);
    }

    @Override
    public void searchHospital(EditText searchEdit, XRecyclerView recyclerView) {
        if (searchEdit != null && recyclerView != null) {
            searchEdit.addTextChangedListener(new SearchTextWatcher());
            // The adapter starts empty and is refilled through replaceAll on each result.
            hospital = new ArrayList<>();
            mAdapter = new SearchHospitalAdapter(getContext(), hospital);
            recyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    public void onGetSearchHospital(List<HospitalData> hospitals) {
        // A null or empty result calls showSearch(false) and leaves the previous rows in the
        // adapter.
        if (hospitals != null && hospitals.size() > 0) {
            mAdapter.replaceAll(hospitals);
            getView().showSearch(true);
        } else {
            getView().showSearch(false);
        }
    }

    @Override
    public void onItemClick(View v, Object item, int pos) {
        Intent intent = new Intent();
        // The tapped item is cast to HospitalData, and the context must be an Activity for the
        // setResult and finish calls.
        intent.putExtra("data", (HospitalData) item);
        ((Activity) getContext()).setResult(1004, intent);
        ((Activity) getContext()).finish();
    }

    private class SearchTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String key = s.toString();
            // Two or more characters trigger a search: "ab" searches, "a" does not.
            if (s.length() > 1) {
                mModel.searchHospital(key);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Complements the search threshold: at one character or less the list is emptied and
            // showSearch(true) is called, so short input never shows stale results.
            if (s.toString().length() <= 1) {
                mAdapter.replaceAll(new ArrayList<HospitalData>());
                getView().showSearch(true);
            }
        }
    }
}
