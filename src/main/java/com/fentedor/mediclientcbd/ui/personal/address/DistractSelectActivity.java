/*
 * Lists the districts of one city and hands the one the user taps back to the activity that opened
 * it. initView builds the adapter over an empty list. initData reads the "cityId" and "cityName"
 * extras, asks the presenter for that city's districts, sets the title and installs the tap
 * handler, so it relies on initView having run first. The presenter answers through showCityList,
 * which fills the adapter and attaches it to the list. A tap puts the chosen DistractList in the
 * result under "data", returns RESULT_OK and closes the screen.
 */
package com.fentedor.mediclientcbd.ui.personal.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.city.adapter.DistractListAdapter;
import com.zallalio.common.city.model.DistractList;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.personal.address.contract.DistractSelectContract;
import com.fentedor.mediclientcbd.ui.personal.address.presenter.DistractListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * description：区选择
 */

public class DistractSelectActivity extends BaseSwileBackActivity<DistractListPresenter> implements DistractSelectContract.view {


    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    private DistractListAdapter mAdapter;

    /**
     * This starts as the adapter's backing list and stays empty until showCityList replaces its
     * contents with the loaded districts.
     */
    private List<DistractList> mDistractLists = new ArrayList<>();

    private String mCityId;

    private String mCityName;


    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCityId = bundle.getString("cityId");
            mCityName = bundle.getString("cityName");
        }
        // The request is sent even when no extras were passed, and in that case mCityId is null.
        mPresenter.selectCity(mCityId);
        // When no city name was passed, a fixed default title is shown in its place.
        titleBar.setNavTitle(mCityName == null ? "上海市" : mCityName);
        // The handler casts each tapped item to DistractList, so the adapter must hold only that
        // type.
        mAdapter.setOnItemClickListener((view, o, i) -> {
            DistractList distractList = (DistractList) o;
            Intent data = new Intent();
            data.putExtra("data", distractList);
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    protected void initView() {
        mAdapter = new DistractListAdapter(mDistractLists);
    }

    @Override
    public void showCityList(List<DistractList> distractLists) {
        // The adapter is attached to the RecyclerView only here, once results have arrived, so the
        // list has no adapter before the first response.
        mAdapter.replaceAll(distractLists);
        mXRecyclerView.setAdapter(mAdapter);
        // A new divider decoration is added on each call to this method.
        mXRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected DistractListPresenter createPresenter() {
        return new DistractListPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_distract_select;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showLoading(String message) {
        showLoadView(message);
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String content) {

    }

    @Override
    protected void initTitle() {
    }
}
