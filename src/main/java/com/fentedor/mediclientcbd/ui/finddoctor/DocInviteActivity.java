/*
 * Shows a sign-up invitation from a doctor and lets the user accept or refuse it. initView binds
 * the views and click listeners. initData reads the "inviteId" extra, attaches the specialty tag
 * adapter, then creates and starts a DocInvitePresenter that loads the doctor's data. The
 * presenter hands the result to showInviteDocInfo, which fills the card and picks the button state
 * from the sign status. Accept and refuse go through the presenter with the loaded bean's id.
 * After either succeeds, the same invitation is fetched again, so the button row is rebuilt from
 * the new status.
 */
package com.fentedor.mediclientcbd.ui.finddoctor;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.imageloader.ImageLoaderHelper;
import com.fentedor.maxim.util.AppUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.DoctorBeGoodTagAdapter;
import com.fentedor.mediclientcbd.bean.InviteDocInfoBean;
import com.fentedor.mediclientcbd.bean.SpecialtyBean;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.finddoctor.contract.DocInviteContract;
import com.fentedor.mediclientcbd.ui.finddoctor.presenter.DocInvitePresenter;

import common.flowlayout.TagFlowLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约受邀
 */

@Router("InviteSign")
public class DocInviteActivity extends BaseSwileBackActivity
        implements DocInviteContract.view {

    private Button btnRefuse;
    private Button btnAgree;
    private Bundle bundle;
    /**
     * Holds the "inviteId" extra and is null when the intent has no extras. Every later refetch
     * uses this id, not the bean's own id.
     */
    private String doctorId;
    /**
     * Stays null until showInviteDocInfo first runs. Until then, accept and refuse clicks do
     * nothing, while an avatar click passes the null bean to the presenter.
     */
    private InviteDocInfoBean mDocInfoBean;
    private DocInviteContract.presenter mPresenter;

    private CircleImageView ivGpAvatar;
    private ImageView ivGpStatus;
    private TextView tvGpName, tvGpDocType, tvGpSignNum, tvGpTitle, tvGpHospital, tvDesc, tvGpStar;
    private LinearLayout llGpTitle, llGpHospital;

    private GradientDrawable mGradientDrawable;
    private Button btnCanceledOrAgreed;
    private LinearLayout llInviteSign;

    private TagFlowLayout itFlowlayout;
    /**
     * The adapter is given this same list instance, so showInviteDocInfo refills it in place
     * instead of replacing it.
     */
    private List<SpecialtyBean> tags = new ArrayList<>();
    private DoctorBeGoodTagAdapter tagAdapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.doc_invite_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

        btnRefuse = (Button) findViewById(R.id.btnRefuse);
        btnAgree = (Button) findViewById(R.id.btnAgree);
        btnCanceledOrAgreed = (Button) findViewById(R.id.btnCanceledOrAgreed);
        btnRefuse.setOnClickListener(this);
        btnAgree.setOnClickListener(this);
        llInviteSign = (LinearLayout) findViewById(R.id.llInviteSign);
        itFlowlayout = (TagFlowLayout) findViewById(R.id.itFlowlayout);

        tvDesc = (TextView) findViewById(R.id.tvDesc);
        ivGpAvatar = (CircleImageView) findViewById(R.id.ivGpAvatar);
        ivGpAvatar.setOnClickListener(this);
        ivGpStatus = (ImageView) findViewById(R.id.ivGpStatus);
        tvGpName = (TextView) findViewById(R.id.tvGpName);
        tvGpDocType = (TextView) findViewById(R.id.tvGpDocType);
        tvGpStar = (TextView) findViewById(R.id.tvGpStar);
        // The star label's background must be a GradientDrawable for this cast to succeed. It gets
        // a 1dp stroke in the R2 color.
        mGradientDrawable = (GradientDrawable) tvGpStar.getBackground();
        mGradientDrawable.setStroke(AppUtil.dip2px(this, 1), ContextCompat.getColor(this, R.color.color_R2_D43E72));

        tvGpSignNum = (TextView) findViewById(R.id.tvGpSignNum);
        tvGpTitle = (TextView) findViewById(R.id.tvGpTitle);
        tvGpHospital = (TextView) findViewById(R.id.tvGpHospital);
        llGpTitle = (LinearLayout) findViewById(R.id.llGpTitle);
        llGpHospital = (LinearLayout) findViewById(R.id.llGpHospital);

    }


    @Override
    protected void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            doctorId = bundle.getString("inviteId");
        }


        // The adapter is attached before the presenter is created, so showInviteDocInfo can notify
        // it when the data arrives.
        tagAdapter = new DoctorBeGoodTagAdapter(DocInviteActivity.this, tags);
        itFlowlayout.setAdapter(tagAdapter);

        // The activity serves as both the context and the view. start runs before the first
        // getInviteDocInfo request.
        mPresenter = new DocInvitePresenter(this, this);
        mPresenter.start();
        mPresenter.getInviteDocInfo(doctorId);



    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivGpAvatar:
                mPresenter.clickAvatar(mDocInfoBean);
                break;
            case R.id.btnRefuse:
                if (mDocInfoBean != null)
                    mPresenter.refuseInvite(mDocInfoBean.getId());
                break;
            case R.id.btnAgree:
                if (mDocInfoBean != null)
                    mPresenter.acceptInvite(mDocInfoBean.getId());
                break;
            default:
                break;
        }
    }

    @Override
    public void showInviteDocInfo(InviteDocInfoBean mBean) {
        mDocInfoBean = mBean;

        // titleBar comes from the base activity. The doctor's real name becomes the nav title as
        // well as the name text.
        titleBar.setNavTitle(mDocInfoBean.getRealname());


        if (mDocInfoBean.isInService()) {
            ivGpStatus.setImageResource(R.drawable.ic_status_work);
        } else {
            ivGpStatus.setImageResource(R.drawable.ic_status_rest);
        }

        ImageLoaderHelper.displayImage(
                mDocInfoBean.getPortrait(),
                ivGpAvatar,
                R.drawable.bg_touxiang);

        tvGpName.setText(mDocInfoBean.getRealname());
        // The doctor type is always the fixed text "全科", whatever the bean holds.
        tvGpDocType.setText("全科");
        tvGpSignNum.setText("签约数:" + mDocInfoBean.getCountContracts());
        tvGpTitle.setText(mDocInfoBean.getTitleType());
        tvGpHospital.setText(mDocInfoBean.getHospitalName());
        llGpTitle.setVisibility(View.VISIBLE);
        llGpHospital.setVisibility(View.VISIBLE);

        if (mDocInfoBean.isIsStar()) {
            tvGpStar.setVisibility(View.VISIBLE);
        } else {
            tvGpStar.setVisibility(View.GONE);
        }
        tvDesc.setText(mDocInfoBean.getDescription());

        // Clearing first keeps tags from piling up when the info reloads after an accept or
        // refuse.
        tags.clear();
        if (mDocInfoBean.getSpecialty() != null) {
            tags.addAll(mDocInfoBean.getSpecialty());
            tagAdapter.notifyDataChanged();
        }

        // signStatus "0" shows the accept/refuse row and hides the status button. "1" and "2" hide
        // the row and show a disabled button reading 已接受 or 已拒绝. Any other value leaves these
        // views as they were.
        if (mDocInfoBean.getSignStatus().equals("0")) {//待接收
            llInviteSign.setVisibility(View.VISIBLE);
            btnAgree.setEnabled(true);
            btnAgree.setText("接受");
            btnCanceledOrAgreed.setVisibility(View.GONE);
        } else if (mDocInfoBean.getSignStatus().equals("1")) {//已接收
            resetButtonStatus();
            btnCanceledOrAgreed.setText("已接受");
        } else if (mDocInfoBean.getSignStatus().equals("2")) {//已拒绝
            resetButtonStatus();
            btnCanceledOrAgreed.setText("已拒绝");
        }
    }

    @Override
    public void showAcceptSuccess() {
        // Instead of changing the buttons directly, the invitation is fetched again, and
        // showInviteDocInfo redraws them from the returned status.
        mPresenter.getInviteDocInfo(doctorId);
    }

    @Override
    public void showRefuseSuccess() {
        mPresenter.getInviteDocInfo(doctorId);
    }

    @Override
    public void setPresenter(DocInviteContract.presenter presenter) {

    }
    @Override
    public void showLoading(String content) {
        // Loading is shown with the base activity's dialog, using the text the presenter passes
        // in.
        startDialog(content);
    }
    @Override
    public void hideLoading() {
        stopDialog();
    }
    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showEmpty(String emptyMsg) {

    }

    @Override
    public void showNetError() {

    }

    /**
     * 重置按钮状态
     */
    private void resetButtonStatus() {
        // The accept/refuse row is hidden, and the status button is shown but disabled, so it only
        // displays the final state.
        llInviteSign.setVisibility(View.GONE);
        btnCanceledOrAgreed.setVisibility(View.VISIBLE);
        btnCanceledOrAgreed.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The presenter is released after super.onDestroy and then nulled, so this activity drops
        // its reference to it.
        mPresenter.destory();
        mPresenter = null;
    }
}
