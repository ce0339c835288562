/*
 * Shows the user's assistant list, switching between the recycler and an empty-state layout. Each
 * resume asks the presenter for the list with type "1", and the contract callbacks
 * showAssistantList and showAssistantListEmpty then swap which views are visible. The add button
 * and the title bar's edit text both lead to the presenter's editMyAssistant.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.widget.StateButton;
import com.zallalio.common.widget.XRecyclerView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.contacts.contract.MyAssistantContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.MyAssistantPresenter;

/**
 * des:我的助理
 */
public class MyAssistantActivity extends BaseSwileBackActivity<MyAssistantContract.presenter> implements MyAssistantContract.view {

    @BindView(R.id.lin_no_assistant)
    LinearLayout linNoAssistant;
    @BindView(R.id.btn_add)
    StateButton btnAdd;
    @BindView(R.id.rv_assistant)
    XRecyclerView rvAssistant;

    /**
     * Edit text in the title bar; null until initTitle creates it, and both list callbacks
     * dereference it, so they rely on initTitle having run first.
     */
    private TextView tvEdit;
    /**
     * Passed unchanged to every getAssistantList request.
     */
    private String type = "1";

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_my_assistant;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.my_assistant);
        // Registers this activity as the click listener under id R.id.right, which is how taps on
        // the edit text reach onClick.
        tvEdit = titleBar.setNavRightText(R.string.edit, R.id.right, this);
        tvEdit.setTextColor(ContextCompat.getColor(this, R.color.color_white));
        // Stays hidden until showAssistantList makes it visible.
        tvEdit.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        btnAdd.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Both ids fall through to the same call, so the add button and the edit text trigger the
        // same presenter action.
        switch (view.getId()) {
            case R.id.btn_add://添加助理
            case R.id.right://编辑
                mPresenter.editMyAssistant();
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, not just the first, so changes made on another screen appear
        // when the user returns here.
        super.onResume();
        mPresenter.getAssistantList(type);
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
    public void showAssistantList() {
        tvEdit.setVisibility(View.VISIBLE);
        linNoAssistant.setVisibility(View.GONE);
        rvAssistant.setVisibility(View.VISIBLE);
        // The layout is switched before the presenter is given the recycler to fill.
        mPresenter.showAssistantList(rvAssistant);
    }

    @Override
    public void showAssistantListEmpty() {
        tvEdit.setVisibility(View.GONE);
        linNoAssistant.setVisibility(View.VISIBLE);
        rvAssistant.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty(String message) {

    }

    @Override
    protected MyAssistantContract.presenter createPresenter() {
        return new MyAssistantPresenter(this);
    }
}
