/*
 * Lets the user edit an organization's introduction text and photo list. The starting text and
 * image URLs come from the launching intent's extras, the presenter fills the RecyclerView from
 * the image list, and the Save button in the title bar hands the edited text to the presenter.
 */
package com.fentedor.mediclientcbd.ui.certification;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.util.AppUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.ui.certification.contract.OrganizeIntroduceContract;
import com.fentedor.mediclientcbd.ui.certification.presenter.OrganizeIntroducePresenter;

import java.util.List;

/**
 * 机构介绍
 */
public class OrganizeIntroduceActivity extends BaseSwileBackActivity<OrganizeIntroduceContract.presenter> implements OrganizeIntroduceContract.view {
    @BindView(R.id.edt_introduce)
    EditText edtIntroduce;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    /**
     * Taken from the "imgUrls" extra; stays null when there are no extras.
     */
    private List<String> imgUrls;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected OrganizeIntroduceContract.presenter createPresenter() {
        return new OrganizeIntroducePresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_certification_introduce;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String introduce = extras.getString("introduce");
            imgUrls = extras.getStringArrayList("imgUrls");
            edtIntroduce.setText(introduce);
            if (!StringUtil.isEmpty(introduce)) {
                // Puts the cursor at the end of any prefilled text.
                edtIntroduce.setSelection(edtIntroduce.length());
            }
        }
        // Runs even without extras, in which case the presenter gets a null list.
        mPresenter.showPhotoList(rvPhoto, imgUrls);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showLoading(String tip) {
        showLoadView(tip);
    }

    @Override
    public void showEmpty(String tip) {

    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.org_introduction);
        // The right-hand Save text gets the id R.id.save and this activity as click listener, so
        // its clicks reach onClick below.
        titleBar.setNavRightText(R.string.save, R.id.save, this).setTextColor(ContextCompat.getColor(this, R.color.color_white));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save://保存简介
                // Passes the text exactly as typed, which may be empty.
                mPresenter.returnIntroduce(edtIntroduce.getText().toString());
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the soft keyboard whenever the screen leaves the foreground.
        AppUtil.closeInputMethod(this);
    }
}
