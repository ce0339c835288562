/*
 * Lets the user pick a height from a grid of strings loaded by SelectWeightHeightPresenter, and
 * saves as soon as a cell is tapped. The "isHide" extra chooses between two uses. When true, the
 * skip action is hidden and a successful save returns the height to the caller with RESULT_OK.
 * Otherwise the screen is a setup step that moves on to SelectWeightActivity. The tapped value is
 * kept in height so showSaveSuccess can send it back.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.SelectWeightHeightAdapter;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.main.NewMainActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.SelectWeightHeightContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.SelectWeightHeightPresenter;

import java.util.ArrayList;
import java.util.List;

@Router("selectHeight")
public class SelectHeightActivity extends BaseSwileBackActivity implements SelectWeightHeightContract.view,AdapterView.OnItemClickListener{
    private GridView gvHeight;
    private List<String>  mList;
    private SelectWeightHeightAdapter adapter;
    private int mScreenWidth;

    private SelectWeightHeightContract.presenter mPresenter;
    /**
     * Stays false when the intent has no extras, which selects the setup-flow behaviour in
     * showSaveSuccess.
     */
    private boolean isHide;
    private TextView tvSkip;
    private Bundle bundle;
    private String height;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_height;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.improve_info);
        // The returned view is kept so initData can hide or show it, so initData depends on this
        // having run first.
        tvSkip = (TextView) titleBar.setNavRightText(R.string.skip,R.id.submit,this);
    }

    @Override
    protected void initView() {
        mScreenWidth = AppUtil.getDeviceWidth(this);
        gvHeight = (GridView) findViewById(R.id.height_gv);
        gvHeight.setOnItemClickListener(this);
        // Each column is a third of the device width minus 60 pixels. On a 1080-pixel-wide device
        // that is 1080 / 3 - 60 = 300.
        gvHeight.setColumnWidth(mScreenWidth / 3 - 60);
        gvHeight.setGravity(Gravity.CENTER);
    }

    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            isHide = bundle.getBoolean("isHide");
            if(isHide){
                tvSkip.setVisibility(View.GONE);
            }else{
                tvSkip.setVisibility(View.VISIBLE);
            }
        }
        mList = new ArrayList<>();
        adapter = new SelectWeightHeightAdapter(this,mList);
        // Height mode uses type 2, and the weight screen uses type 1 with the same adapter.
        adapter.setType(2);
        gvHeight.setAdapter(adapter);
        mPresenter = new SelectWeightHeightPresenter(this,this);
        mPresenter.start();
        mPresenter.getHeightList();

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submit://跳过
                gotoActivity(NewMainActivity.class);
                break;
            default:break;
        }
    }

    @Override
    public void showDatas(List<String> mDataList) {
        // Rows are appended to the adapter. They are never cleared first, so a second delivery
        // would add to the first.
        adapter.addAll(mDataList);
    }

    @Override
    public void setPresenter(SelectWeightHeightContract.presenter presenter) {

    }

    @Override
    public void showSaveSuccess() {
        // Only in the isHide mode is the tapped value sent back under the "height" key. Otherwise
        // it is left to the presenter's save.
        if(isHide){
            Intent intent = new Intent();
            intent.putExtra("height",height);
            setResult(RESULT_OK,intent);
            finish();
        }else{
            gotoActivity(SelectWeightActivity.class);
        }
    }

    @Override
    public void showLoading(String msg) {
        startDialog();
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Highlights the tapped cell and then saves straight away. The screen has no separate
        // confirm step.
        adapter.setSelectIndex(position);
        adapter.notifyDataSetChanged();
        height = adapter.getItem(position);
        mPresenter.saveHeight(height);
    }
}
