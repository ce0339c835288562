/*
 * Shows and edits the member's profile. initData asks the presenter to load member info, which
 * comes back through showMemberInfo and showIdentityStatus. Rows for portrait, nickname, identity
 * and birthday open edit screens for a result with request codes 1 to 4. The QR code, address and
 * certification rows open plain screens. When an edit returns RESULT_OK, the new value is read
 * from MemberCacheManager, or reloaded in the identity case. Portrait, nickname and birthday edits
 * also post a "login_success" bus event, which MyFragment handles by reloading its header. A
 * member with status 2 sees gender, nickname and portrait locked.
 */
package com.fentedor.mediclientcbd.ui.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.zallalio.common.base.BaseSwileBackActivity;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.StringUtil;
import com.zallalio.common.widget.CircleImageRightView;
import com.zallalio.common.widget.GenderSelectView;
import com.zallalio.common.widget.NormalOptionView;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.ui.certification.CertificationCategoryActivity;
import com.fentedor.mediclientcbd.ui.certification.IdentityAuthenticationActivity;
import com.fentedor.mediclientcbd.ui.personal.address.MyAddressListActivity;
import com.fentedor.mediclientcbd.ui.personal.contract.PersonalInfoContract;
import com.fentedor.mediclientcbd.ui.personal.presenter.PersonalInfoPresenter;
import com.fentedor.mediclientcbd.util.CommonUtil;

/**
 * Besides the view contract, this activity receives gender choices from the GenderSelectView.
 */
public class PersonalInfoActivity extends BaseSwileBackActivity<PersonalInfoContract.presenter> implements PersonalInfoContract.view, GenderSelectView.OnSelectGenderListener {
    @BindView(R.id.crv_portrait)
    CircleImageRightView crvPortrait;
    @BindView(R.id.gsv_gender)
    GenderSelectView gsvGender;
    @BindView(R.id.nov_gender)
    NormalOptionView novGender;
    @BindView(R.id.nov_nick_name)
    NormalOptionView novNickName;
    @BindView(R.id.nov_phone)
    NormalOptionView novPhone;
    @BindView(R.id.nov_birthday)
    NormalOptionView novBirthday;
    @BindView(R.id.nov_my_qrcode)
    NormalOptionView novMyQrcode;
    @BindView(R.id.nov_my_address)
    NormalOptionView novMyAddress;
    @BindView(R.id.nov_certification)
    NormalOptionView novCertification;
    @BindView(R.id.nov_indentity)
    NormalOptionView mNormalOptionIndentity;

    @Override
    protected PersonalInfoContract.presenter createPresenter() {
        return new PersonalInfoPresenter(this);
    }

    @Override
    protected void initView() {
        crvPortrait.setOnClickListener(this);
        novNickName.setOnClickListener(this);
        novMyQrcode.setOnClickListener(this);
        novMyAddress.setOnClickListener(this);
        novCertification.setOnClickListener(this);
        // Gender uses its own callback, not onClick, so a choice goes straight to onSelectGender
        // and then the presenter.
        gsvGender.setOnSelectGenderListener(this);
        mNormalOptionIndentity.setOnClickListener(this);
        // novPhone and novGender get no listener, so they only display values.
        novBirthday.setOnClickListener(this);
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.personal_info);
    }

    @Override
    protected void initData() {
        mPresenter.loadMemberInfo();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.personal_info_activity;
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void hideLoading() {
        hideLoadView();
    }

    @Override
    public void showEmpty(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        showLoadView(msg);
    }

    @Override
    public void onSelectGender(String gender) {
        // The chosen gender string goes to the presenter as it is, and no view update happens
        // here.
        mPresenter.updateGender(gender);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.crv_portrait:
                //头像
                gotoActivityReSult(UpdatePortraitActivity.class, null, 1);
                break;
            case R.id.nov_nick_name:
                //昵称
                Bundle bundle = new Bundle();
                // The nickname row's current text is passed under the "nickname" key, so the edit
                // screen can start from the displayed value.
                bundle.putString("nickname", novNickName.getRightText());
                gotoActivityReSult(SetNickNameActivity.class, bundle, 2);
                break;
            case R.id.nov_indentity:
                //身份证
                gotoActivityReSult(IdentityAuthenticationActivity.class, null, 3);
                break;
            case R.id.nov_my_qrcode:
                //我得二维码
                gotoActivity(MyQrCodeActivity.class);
                break;
            case R.id.nov_my_address:
                //我的地址
                gotoActivity(MyAddressListActivity.class);
                break;
            case R.id.nov_certification:
                //资质认证
                gotoActivity(CertificationCategoryActivity.class);
                break;
            case R.id.nov_birthday:
                //设置生日
                Bundle mbundle = new Bundle();
                // The displayed birthday goes out under the "birthday" key, just as the nickname
                // does.
                mbundle.putString("birthday", novBirthday.getRightText());
                gotoActivityReSult(SetBirthdayActivity.class, mbundle, 4);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are ignored, so the screen keeps its current values.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The new portrait is read from the member cache, so the edit screen must have
                    // updated the cache before returning RESULT_OK.
                    crvPortrait.setCirclePortrait(MemberCacheManager.getInstance().getMemberPortrait());
                    // The "login_success" tag is reused for profile edits because MyFragment
                    // subscribes to it and reloads its header.
                    RxBus.getDefault().post("login_success", new RefreshEvent(true));
                    break;
                case 2:
                    novNickName.setRightText(MemberCacheManager.getInstance().getMemberNickName());
                    RxBus.getDefault().post("login_success", new RefreshEvent(true));
                    break;
                case 3:
                    // The identity status comes from a fresh member load rather than from the
                    // cache.
                    mPresenter.loadMemberInfo();
                    break;
                case 4:
                    novBirthday.setRightText(MemberCacheManager.getInstance().getMemberBirthday());
                    RxBus.getDefault().post("login_success", new RefreshEvent(true));
                    break;
            }
        }

    }

    @Override
    public void showMemberInfo(MemberInfoData info) {
        crvPortrait.setCirclePortrait(info.getPortrait());
        // The nickname falls back to the real name. If both are empty, the row keeps whatever text
        // it already had.
        if (!StringUtil.isEmpty(info.getNickname())) {
            novNickName.setRightText(info.getNickname());
        } else if (!StringUtil.isEmpty(info.getRealname())) {
            novNickName.setRightText(info.getRealname());
        }

        // The birthday is written only when non-empty, so an empty value leaves the row's previous
        // text.
        if (!StringUtil.isEmpty(info.getBirthday())) {
            novBirthday.setRightText(info.getBirthday());
        }
        // The phone row shows the cached login user name after passing it through hidePhone.
        novPhone.setRightText(CommonUtil.hidePhone(MemberCacheManager.getInstance().getLoginUserName()));
        // Any status other than 2 keeps the gender picker active and enables nickname and
        // portrait. With status 2, the picker is hidden, gender appears as plain row text, and
        // nickname and portrait taps are turned off through setClickEnable(false).
        if (info.getStatus() != 2) {
            gsvGender.setGender(info.getGender());
            novNickName.setEnabled(true);
            crvPortrait.setEnabled(true);
        } else {
            gsvGender.setVisibility(View.GONE);
            novGender.setVisibility(View.VISIBLE);
            novGender.setRightText(info.getGender());
            novNickName.setClickEnable(false);
            crvPortrait.setClickEnable(false);
        }

    }

    @Override
    public void showIdentityStatus(String status) {
        // The status string goes into the identity row unchanged.
        mNormalOptionIndentity.setRightText(status);
    }
}
