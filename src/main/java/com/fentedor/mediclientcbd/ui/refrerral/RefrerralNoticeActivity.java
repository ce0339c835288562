/*
 * Shows a referral receipt: the receiving doctor's avatar and name, the hospital, treatment time,
 * department and address, all loaded by the presenter for the "abstractId" extra.
 * showRefrerralNotice stores the returned ReferralBean, and both click handlers depend on it.
 * Tapping the doctor row opens RefrerralDoctorDetailsActivity with the bean's toId, and the button
 * opens WebViewActivity on the referral details page for abstractId. Until the bean has arrived,
 * both taps do nothing.
 */
package com.fentedor.mediclientcbd.ui.refrerral;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.ReferralBean;
import com.fentedor.mediclientcbd.common.Urls;
import com.fentedor.mediclientcbd.ui.WebViewActivity;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.refrerral.contract.RefrerralNoticeContract;
import com.fentedor.mediclientcbd.ui.refrerral.presenter.RefrerralNoticePresenter;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

@Router("refrerralNotice")
public class RefrerralNoticeActivity extends BaseSwileBackActivity implements RefrerralNoticeContract.view {


    private CircleImageView imgAvatar;

    private TextView tvName;

    private TextView tvDepartment;

    private TextView tvHospital;

    private TextView tvTime;

    private TextView tvAddress;

    private Button buttonSee;

    private Bundle bundle;

    private LinearLayout ll_doctor;

    private String abstractId;

    private RefrerralNoticeContract.presenter mPresenter;

    /**
     * Null until showRefrerralNotice runs; onClick checks it so early taps are ignored.
     */
    private ReferralBean mReferralBean;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refrerral_notice;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle("转诊回执");
    }

    @Override
    protected void initView() {
        imgAvatar = (CircleImageView) findViewById(R.id.avatar_image);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        tvHospital = (TextView) findViewById(R.id.tv_hospital);
        tvAddress = (TextView) findViewById(R.id.tv_address);

        ll_doctor = (LinearLayout) findViewById(R.id.layout_doctor);
        // Both listeners are this activity, so taps on the row and on the button arrive in onClick
        // below.
        ll_doctor.setOnClickListener(this);

        buttonSee = (Button) findViewById(R.id.button_see);
        buttonSee.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        bundle = getIntent().getExtras();
        if (bundle != null) {
            abstractId = bundle.getString("abstractId");
        }
        mPresenter = new RefrerralNoticePresenter(this, this);
        mPresenter.start();
        // abstractId may be null here if the intent carried no extras.
        mPresenter.getRefrerralNotice(abstractId);

    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_doctor:
                if (mReferralBean != null) {
                    // Overwrites the bundle field that held the incoming extras; abstractId was
                    // already copied out in initData, so nothing needed is lost.
                    bundle = new Bundle();
                    // The "doctorId" key matches what RefrerralDoctorDetailsActivity reads in its
                    // initData.
                    bundle.putString("doctorId", mReferralBean.getToId());
                    gotoActivity(RefrerralDoctorDetailsActivity.class, bundle);
                }
                break;
            case R.id.button_see:
                if (mReferralBean != null) {
                    bundle = new Bundle();
                    StringBuilder url = new StringBuilder();
                    // Builds the page address from the intent's abstractId, not from the bean; an
                    // id of 42 yields REFRERRAL_DETAILS_H5 followed by "?abstractId=42".
                    url.append(Urls.REFRERRAL_DETAILS_H5)
                            .append("?")
                            .append("abstractId=").append(abstractId);
                    // WebViewActivity is given the page through the "url" key and its heading
                    // through the "title" key.
                    bundle.putString("url", url.toString());
                    bundle.putString("title", getResources().getString(R.string.refrerral_order));
                    gotoActivity(WebViewActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showRefrerralNotice(ReferralBean mBean) {
        // Stored before the views are filled so that the click handlers can use it.
        mReferralBean = mBean;
        ImageLoaderHelper.displayImage(mReferralBean.getToHeadUrl(), imgAvatar, R.drawable.doc_avatar_default);
        tvName.setText(mReferralBean.getToName());
        tvHospital.setText(mReferralBean.getFromHospital());
        tvTime.setText(mReferralBean.getTreatmentTime());
        tvDepartment.setText(mReferralBean.getTreatmentDepartment());
        tvAddress.setText(mReferralBean.getTreatmentAddr());

    }

    @Override
    public void setPresenter(RefrerralNoticeContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog(msg);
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

}
