/*
 * Opens a doctor's detail screen: initData reads the doctor id and flags from the intent extras,
 * creates a DocDetailsPresenter, starts it and asks it to load that doctor. The presenter answers
 * through showDoc, which hides the title bar and adds a detail fragment chosen by the doctor's
 * sign status. showLoading and hideLoading map to the base class dialog, and the other view
 * callbacks here do nothing.
 */
package com.fentedor.mediclientcbd.ui.doc_details;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.DoctorData;
import com.fentedor.mediclientcbd.bean.NewDocData;
import com.fentedor.mediclientcbd.bean.Parse.ParseDoctorTeamBean;
import com.fentedor.mediclientcbd.bean.RelatedDocBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.doc_details.contract.DocDetailsContract;
import com.fentedor.mediclientcbd.ui.doc_details.presenter.DocDetailsPresenter;

import java.util.List;

/**
 * 通用医生详情
 */
@Router("doctorDetails")
public class CommonDoctorActivity extends BaseSwileBackActivity implements DocDetailsContract.view {

    private String doctorId;//医生ID
    private boolean isCallBack;
    private boolean isScanningGo;//是否扫描二维码
    private SignDoctorDetailFragment mSignDoctorDetailFragment;
    private DocDetailsContract.presenter mPresenter;
    private Bundle mBundle;
    /**
     * Read from the extras and passed on only to CommonDoctorDetailFragment, where it controls the
     * star label.
     */
    private boolean isStar; //是否有星标
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.common_doctor_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // When the intent has no extras, doctorId stays null and the flags stay false, and initDoc
        // is still called with that null id.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            doctorId = mBundle.getString("doctorId");
            isScanningGo = mBundle.getBoolean("is_scanning_go",false);
            isCallBack = mBundle.getBoolean("isCallBack", false);
            isStar = mBundle.getBoolean("isStar");
        }
        mPresenter = new DocDetailsPresenter(this, this);
        // start runs before initDoc, so the presenter is set up before the doctor request is made.
        mPresenter.start();
        mPresenter.initDoc(doctorId);
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Returns the presenter created in initData; it is null until initData has run.
     */
    public DocDetailsContract.presenter getPresenter(){
        return mPresenter;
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
    public void showNetError() {

    }

    @Override
    public void showDoc(DoctorData doctorData) {
        titleBar.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // signStatus 1 gets a SignDoctorDetailFragment with no arguments. Any other value gets
        // CommonDoctorDetailFragment, which receives the loaded DoctorData under "Data" and the
        // isStar flag.
        switch (doctorData.getSignStatus()) {
            case 1://已签约
                mSignDoctorDetailFragment = new SignDoctorDetailFragment();
                transaction.add(R.id.activity_common_doctor,mSignDoctorDetailFragment);
                break;
            default:
                CommonDoctorDetailFragment commonDoctorDetailFragment = new CommonDoctorDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("Data", doctorData);
                bundle.putBoolean("isStar",isStar);
                commonDoctorDetailFragment.setArguments(bundle);
                transaction.add(R.id.activity_common_doctor,commonDoctorDetailFragment);
                break;
        }
        // The transaction uses add, not replace, so each call to showDoc puts one more fragment
        // into the container.
        transaction.commit();
    }

    @Override
    public void showSignDoc(NewDocData newDocData) {

    }

    @Override
    public void showDocTeamList(List<RelatedDocBean> list, boolean isLoadMore) {

    }

    @Override
    public void showDoctorTeamList(ParseDoctorTeamBean parseDocTeamBean) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void setPresenter(DocDetailsContract.presenter presenter) {
    }

    @Override
    public void showTab() {

    }
}
