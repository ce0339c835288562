/*
 * Shows a family member's signed doctor and a fentedor doctor as two cards, lets the user tick at
 * most one, and hands the pick back to the calling activity. initData asks the presenter for both
 * doctors using the familyMemberId that initTitle reads from the launching intent, so it relies on
 * initTitle having run first. The presenter answers through showSignDoctor and showFentedorDoctor,
 * which fill the cards and store the beans that the save handler reads later. The two boolean
 * flags are the selection state shared by the checkbox clicks, initSelDoctor and the save button.
 */
package com.fentedor.mediclientcbd.ui.neworder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.SignDoctorBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.neworder.contract.SignDoctorContract;
import com.fentedor.mediclientcbd.ui.neworder.presenter.SignDoctorPresenter;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;

import common.rey.material.widget.CheckBox;

/**
 * <p>签约医生或医享医生页面<p>
 */
@Router("signDoctor")
public class SignDoctorActivity extends BaseSwileBackActivity implements SignDoctorContract.view,View.OnClickListener{

    /**
     * Assigned in initData. setPresenter leaves it untouched, so a presenter handed in that way is
     * not kept.
     */
    private SignDoctorContract.presenter mPresenter;
    private CircleImageView ivDoctor;
    private TextView tvDoctorName,tvSgeneralDoctor,tvStarDoctor,tvDoctorJob, tvDoctorSkilled,tvAddress;
    private CircleImageView ivFentedorDoctor;
    private TextView tvFentedorName,tvInfor;
    private CheckBox chSignDoctor,chFentedorDoctor;
    private ImageView ivIsService;
    /**
     * Stays null when the intent carries no extras, and that null is then passed to GetSignDoctor.
     */
    private  String familyMemberId;
    /**
     * Starts true, so the signed doctor counts as chosen before any click. Save succeeds without a
     * tap once mSignDoctor has loaded.
     */
    private boolean isSelSignDoctor=true;
    private boolean isSelMedDoctor;
    /**
     * Both beans stay null until the presenter's callbacks arrive. The save handler reads
     * whichever one the flags point to.
     */
    private SignDoctorBean mSignDoctor;
    private SignDoctorBean mMedDoctor;
    private RelativeLayout llSign;
    private RelativeLayout llFentedor;

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.sign_doctor_list;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.doctor_list);
        // Registers the save text with id R.id.submit and this activity as listener, which routes
        // its taps into the submit case of onClick.
        titleBar.setNavRightText(R.string.save,R.id.submit,this);
        Bundle bundle = getIntent().getExtras();
        // Without extras the id is left null rather than failing here.
        if (bundle!=null){
            familyMemberId = bundle.getString("familyMemberId");
        }
    }

    @Override
    protected void initView() {
        llSign = (RelativeLayout) findViewById(R.id.llSign);
        ivDoctor = (CircleImageView) findViewById(R.id.ivDoctor);
        tvDoctorName = (TextView) findViewById(R.id.tvDoctorName);
        tvSgeneralDoctor = (TextView) findViewById(R.id.tvGeneralDoctor);
        tvStarDoctor = (TextView) findViewById(R.id.tvStarDoctor);
        tvDoctorJob = (TextView) findViewById(R.id.tvDoctorJob);
        tvDoctorSkilled= (TextView) findViewById(R.id.tvDoctorskilled);
        tvAddress= (TextView) findViewById(R.id.tvAddress);
        chSignDoctor = (CheckBox) findViewById(R.id.chSignDoctor);
        llFentedor = (RelativeLayout) findViewById(R.id.llFentedor);
        ivFentedorDoctor= (CircleImageView) findViewById(R.id.ivFentedorDoctor);
        tvFentedorName = (TextView) findViewById(R.id.tvFentedorName);
        tvInfor = (TextView) findViewById(R.id.tvInfor);
        chFentedorDoctor = (CheckBox) findViewById(R.id.chFentedorDoctor);
        ivIsService = (ImageView) findViewById(R.id.ivIsService);
        chSignDoctor.setOnClickListener(this);
        chFentedorDoctor.setOnClickListener(this);
    }
    @Override
    protected void initData() {
       // The view is passed to the presenter's constructor, then start runs before the doctor
       // request is issued.
       mPresenter = new SignDoctorPresenter(this);
        mPresenter.start();
        mPresenter.GetSignDoctor(familyMemberId);
    }
    /**
     * Pushes both flags onto the checkboxes after each click. This overwrites whatever state the
     * box toggled to on its own, and it also unticks the other box to keep the choice exclusive.
     */
    private void initSelDoctor(){
        chSignDoctor.setChecked(isSelSignDoctor);
        chFentedorDoctor.setChecked(isSelMedDoctor);
    }
    @Override
    public void setPresenter(SignDoctorContract.presenter presenter) {

    }

    @Override
    public void showSignDoctor(SignDoctorBean signDoctor) {
        mSignDoctor = signDoctor;
        // While the portrait loads, or if it cannot be shown, default_image fills the avatar.
        ImageLoaderHelper.displayImage(signDoctor.getPortrait(), ivDoctor, R.drawable.default_image);
        tvDoctorName.setText(signDoctor.getRealname());
        tvDoctorJob.setText(signDoctor.getTitleType());
        // Prefixes the specialty with the label 擅长 (skilled in). In showFentedorDoctor the
        // specialty is shown without a prefix.
        tvDoctorSkilled.setText("擅长："+signDoctor.getSpecial());
        tvAddress.setText(signDoctor.getHospitalName());
        // The in-service flag selects the work icon, otherwise the rest icon.
        if (signDoctor.isInService()) {
            ivIsService.setImageResource(R.drawable.ic_status_work);
        } else {
            ivIsService.setImageResource(R.drawable.ic_status_rest);
        }
    }

    @Override
    public void showFentedorDoctor(SignDoctorBean fenteDorDoctor) {
        mMedDoctor = fenteDorDoctor;
        // The star badge is only ever made visible here. For a non-star doctor it keeps whatever
        // visibility the layout gives it.
        if (fenteDorDoctor.isStar()){
            tvStarDoctor.setVisibility(View.VISIBLE);
        }
        ImageLoaderHelper.displayImage(fenteDorDoctor.getPortrait(), ivFentedorDoctor, R.drawable.default_image);
        tvFentedorName.setText(fenteDorDoctor.getRealname());
        tvInfor.setText(fenteDorDoctor.getSpecial());
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // These defaults are replaced in every path that reaches the result intent, because the
        // guard returns unless one branch below applies.
        String selDoctorName=null;
        int  selDoctorId=0;
        switch (v.getId()){
            case R.id.submit:
                // With neither doctor selected, or the signed doctor selected but not yet loaded,
                // the page shows a hint and stays open without setting a result.
                if(!isSelMedDoctor&&(!isSelSignDoctor||mSignDoctor==null)){
                    ToastUtil.showMessage(R.string.please_service_doctor);
                    return;
                }else {
                    // The fentedor doctor takes precedence when its flag is set. The click
                    // handlers keep both flags from being true together.
                    if (isSelMedDoctor){
                        selDoctorName= mMedDoctor.getRealname()
                                ;
                        selDoctorId= mMedDoctor.getId();
                    } else if(isSelSignDoctor) {
                        selDoctorName = mSignDoctor.getRealname();
                        selDoctorId = mSignDoctor.getId();
                    }
                }
                // The result carries the chosen doctor's id and realname. For example, with the
                // fentedor box ticked, the extras hold mMedDoctor's id and name, and the signed
                // doctor is ignored.
                Intent intent=new Intent();
                intent.putExtra("doctorId",selDoctorId);
                intent.putExtra("doctorName ",selDoctorName);
                // RESULT_OK plus finish hands the intent to the activity that started this page
                // for a result.
                setResult(RESULT_OK,intent);
                finish();
                break;
            // Toggles the signed doctor and always clears the fentedor choice. The pair acts like
            // radio buttons that can also both be off.
            case R.id.chSignDoctor:
                if (isSelSignDoctor){
                    isSelSignDoctor = false;
                }else {
                    isSelSignDoctor = true;
                }
                if(isSelMedDoctor){
                    isSelMedDoctor=false;
                }
                // Worked example starting from the defaults (sign true, med false): a tap on
                // chSignDoctor gives false and false, then a tap on chFentedorDoctor gives med
                // true and sign false. Pressing save then returns the fentedor doctor.
                initSelDoctor();
                break;
            // Mirror of the case above: toggles the fentedor doctor and always clears the signed
            // one.
            case R.id.chFentedorDoctor:
                if (isSelMedDoctor){
                    isSelMedDoctor = false;
                }else {
                    isSelMedDoctor = true;
                }
                if (isSelSignDoctor){
                    isSelSignDoctor = false;
                }
                initSelDoctor();
                break;
         }
    }

    @Override
    public void showLoading(String msg) {
        // The message text is ignored and the base class dialog is shown instead.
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


}
