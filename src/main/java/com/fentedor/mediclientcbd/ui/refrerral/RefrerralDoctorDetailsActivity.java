/*
 * Shows one doctor's profile: portrait, name, title, hospital, department, on-duty status,
 * specialty tags and a description drawn in two colours. initView binds the views, and initData
 * then reads the "doctorId" extra, creates the presenter and asks it for that doctor. The
 * presenter answers through showDocDetails, which fills the views. The specialty tags live in the
 * tags list that is shared with DoctorGoodAdapter, so that list is refilled in place and the
 * adapter is told to redraw.
 */
package com.fentedor.mediclientcbd.ui.refrerral;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DoctorGoodAdapter;
import com.fentedor.mediclientcbd.bean.DoctorBean;
import com.fentedor.mediclientcbd.bean.SpecialtyEntity;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.refrerral.contract.RefrerralDocDetailsContract;
import com.fentedor.mediclientcbd.ui.refrerral.presenter.RefrerralDocDetailsPresenter;
import com.fentedor.mediclientcbd.utils.StringUtils;

import common.flowlayout.TagFlowLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/*
 * 医生详情
 *
 */
@Router("referralDoctorDetails")
public class RefrerralDoctorDetailsActivity extends BaseSwileBackActivity implements RefrerralDocDetailsContract.view {


    private CircleImageView img_avatar;

    private ImageView img_status;

    private TextView tvTitle;

    private TextView tvName;

    private TextView tvDepartment;

    private TextView tvHospital;

    private TagFlowLayout tagFlowLayout;

    private TextView tvDescription;

    private RefrerralDocDetailsContract.presenter mPresenter;

    private Bundle bundle;

    private String doctorId;

    private DoctorGoodAdapter goodAdapter;

    /**
     * Backing list handed to goodAdapter in initData; it must be changed in place, never
     * reassigned, or the adapter keeps drawing the old list.
     */
    private List<SpecialtyEntity> tags = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_refrerral_doctor_details;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.doctor_details);
    }

    @Override
    protected void initView() {
        img_avatar = (CircleImageView) findViewById(R.id.avatar_image);
        img_status = (ImageView) findViewById(R.id.img_status);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvDepartment = (TextView) findViewById(R.id.tv_department);
        tvHospital = (TextView) findViewById(R.id.tv_hospital);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.itFlowlayout);
        tvDescription = (TextView) findViewById(R.id.tv_description);
    }

    @Override
    protected void initData() {

        // Relies on tagFlowLayout already being bound by initView; otherwise setAdapter would be
        // called on null.
        goodAdapter = new DoctorGoodAdapter(this, tags);

        tagFlowLayout.setAdapter(goodAdapter);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras doctorId stays null and is still passed to the presenter below.
            doctorId = bundle.getString("doctorId");
        }

        mPresenter = new RefrerralDocDetailsPresenter(this, this);
        mPresenter.start();
        mPresenter.getDoctorDetails(doctorId);
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showDocDetails(DoctorBean mDoctor) {
        ImageLoaderHelper.displayImage(mDoctor.getPortrait(), img_avatar, R.drawable.doc_avatar_default);
        tvName.setText(mDoctor.getRealname());
        tvTitle.setText(mDoctor.getTitleType());
        tvHospital.setText(mDoctor.getHospitalName());
        // A doctor with no department leaves tvDepartment with whatever text the layout gave it.
        if (mDoctor.getDepartment() != null) {
            tvDepartment.setText(mDoctor.getDepartment().getName());
        }
        if (mDoctor.isInService()) {
            img_status.setImageResource(R.drawable.ic_status_work);
        } else {
            img_status.setImageResource(R.drawable.ic_status_rest);
        }

        // A null or empty specialty list keeps the tags already shown instead of clearing them.
        if (mDoctor.getSpecialty() != null && !mDoctor.getSpecialty().isEmpty()) {
            tags.clear();
            tags.addAll(mDoctor.getSpecialty());
            goodAdapter.notifyDataChanged();
        }
        if (!StringUtils.isEmpty(mDoctor.getDescription())) {
            // 前三个字符与其余部分使用不同的颜色
            SpannableString ss = new SpannableString(mDoctor.getDescription());
            // Clamping keeps both spans inside the text: "Dr" gives split 2, so the first span
            // covers 0 to 2 and the second is empty at 2 to 2, while "Cardiology" gives split 3,
            // colouring "Car" and then "diology" from 3 to 10.
            int split = Math.min(3, mDoctor.getDescription().length());
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_gray_color)), 0, split, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.gray)), split, mDoctor.getDescription().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDescription.setText(ss);
        }
    }

    /**
     * Left empty because mPresenter is created directly in initData rather than injected here.
     */
    @Override
    public void setPresenter(RefrerralDocDetailsContract.presenter presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    /**
     * Error, empty and network callbacks leave the screen as it was last filled and show nothing.
     */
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
