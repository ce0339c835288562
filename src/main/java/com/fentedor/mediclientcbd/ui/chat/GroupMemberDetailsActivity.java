/*
 * Shows one group member's profile and lets the user open a chat with them or send a friend
 * request. initData reads memberId from the intent extras, creates and starts the presenter, and
 * asks it for the member's details. The presenter answers through showMemberDetails, which fills
 * either the patient or the doctor panel, keeps the member's id and sets the button mode through
 * setViewType. The accept button asks for a session id, and showMemberSessionId then opens
 * ChattingActivity. The refuse button sends a friend request, which the isApply flag limits to one
 * per screen.
 */
package com.fentedor.mediclientcbd.ui.chat;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.valbefen.core.BusProvider;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.chat.GroupMemberDetailsBean;
import com.fentedor.mediclientcbd.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.chat.contract.EditGroupNameContract;
import com.fentedor.mediclientcbd.ui.chat.contract.GroupMemberDetailsContract;
import com.fentedor.mediclientcbd.ui.chat.presenter.GroupMemberDetailsPresenter;
import com.fentedor.mediclientcbd.utils.StringUtils;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.StateButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 群成员详情页
 */
@Router("chatMemberDetail")
public class GroupMemberDetailsActivity extends BaseSwileBackActivity implements GroupMemberDetailsContract.view {
    /**
     * Created in initData, so it is null until then.
     */
    private GroupMemberDetailsContract.presenter mPresenter;
    private RelativeLayout rlPatient;
    private com.fentedor.mediclientcbd.widget.view.CircleImageView ivPatientPortrait;
    private TextView tvPatientName;
    private TextView tvPatientGender;
    private TextView tvPatientAge;
    private RelativeLayout rlDoctors;
    private CircleImageView ivDoctorsPortrait;
    private Button btnDoctorsType;
    private TextView tvDoctorsName;
    private TextView tvTitleType;
    private TextView tvHospital;
    private StateButton sbAccept;
    private StateButton sbRefused;
    /**
     * The intent's extras, later reused with sessionId added as the arguments for
     * ChattingActivity, so memberId travels along with it.
     */
    private Bundle mBundle;
    private String memberId;
    /**
     * Record id taken from the details bean and passed to addFriend; it stays null until
     * showMemberDetails has run.
     */
    private String id;
    /**
     * These mirror the values setViewType writes into type: 1 for no relationship, 2 for friends,
     * 3 for yourself. type stays 0 until details arrive, and then neither button click does
     * anything.
     */
    private final int type_1 = 1;
    private final int type_2 = 2;
    private final int type_3 = 3;
    private int type = 0;
    /**
     * Set as soon as addFriend is called, not when it succeeds. A second tap therefore only shows
     * a toast instead of sending another request.
     */
    private boolean isApply = false;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.group_member_details_lyout;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.group_member_details);
    }

    @Override
    protected void initView() {
        rlPatient = (RelativeLayout)findViewById(R.id.rl_patient);
        ivPatientPortrait = (com.fentedor.mediclientcbd.widget.view.CircleImageView)findViewById(R.id.iv_patient_portrait);
        tvPatientName = (TextView)findViewById(R.id.tv_patient_name);
        tvPatientGender = (TextView)findViewById(R.id.tv_patient_gender);
        tvPatientAge = (TextView)findViewById(R.id.tv_patient_age);
        rlDoctors = (RelativeLayout)findViewById(R.id.rl_doctors);
        ivDoctorsPortrait = (CircleImageView) findViewById(R.id.iv_doctors_portrait);
        btnDoctorsType = (Button)findViewById(R.id.btn_doctors_type);
        tvDoctorsName = (TextView)findViewById(R.id.tv_doctors_name);
        tvTitleType = (TextView)findViewById(R.id.tv_title_type);
        tvHospital = (TextView)findViewById(R.id.tv_hospital);
        sbAccept = (StateButton) findViewById(R.id.btn_accept);
        sbRefused = (StateButton) findViewById(R.id.btn_refused);
        sbAccept.setOnClickListener(this);
        sbRefused.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The intent must carry extras: getExtras returns null when there are none, and the next
        // line would then throw.
        mBundle = getIntent().getExtras();
        memberId = mBundle.getString("memberId");
        mPresenter = new GroupMemberDetailsPresenter(this, this);
        mPresenter.start();
        // Without a memberId no request is made. type then stays 0, setViewType never runs, and
        // the visibility of both panels and both buttons is left as the layout sets it.
        if (memberId != null) {
            mPresenter.getMemberDetails(memberId); //群成员详情
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_accept:  //接受（发消息）
                // Mode 3 hides this button in setViewType, so only modes 1 and 2 can reach the
                // request.
                if(type == type_1 || type == type_2) {
                    BusProvider.getDefault().post("1027", "close chatting");
                    // The answer comes back through showMemberSessionId, which opens the chat.
                    mPresenter.getMemberSessionId(memberId); //发消息
                }
                break;
            case R.id.btn_refused: //拒绝（加好友）
                // Only mode 1 sends the request, with the add_group_details string as its remarks.
                // After that, any tap shows the apply_successed toast. In mode 2 this button is
                // hidden, and with isApply false nothing happens.
                if(type == type_1 && !isApply) {
                    mPresenter.addFriend(memberId, id, getResources().getString(R.string.add_group_details));
                    isApply = true;
                }else if(isApply){
                    ToastUtil.showMessage(R.string.apply_successed);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showMemberDetails(GroupMemberDetailsBean bean) {
        if (bean != null) {
            // getUsertype must not be null, since equals is called on it. A value other than
            // PATIENT or DOCTOR shows neither panel, but id and the button mode are still set
            // below.
            if (bean.getUsertype().equals("PATIENT")) {
                rlPatient.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(this, bean.getPortrait(), ivPatientPortrait, R.drawable.ic_default_portrait);
                tvPatientName.setText(bean.getRealname());
                tvPatientGender.setText(bean.getGender());
                tvPatientAge.setText(bean.getAge() + "岁");
            }else if(bean.getUsertype().equals("DOCTOR")){
                rlDoctors.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(this, bean.getPortrait(), ivDoctorsPortrait, R.drawable.ic_default_portrait);
                btnDoctorsType.setText(bean.getDoctorTypeText());
                // Color.parseColor throws IllegalArgumentException unless the string is a form it
                // accepts, such as #RRGGBB.
                btnDoctorsType.setBackgroundColor(Color.parseColor(bean.getPortraitBgColor()));
                tvDoctorsName.setText(bean.getRealname());
                tvTitleType.setText(bean.getTitleType());
                tvHospital.setText(bean.getHospitalName());
            }
            id = bean.getId();
            // id is stored before the buttons become visible, so a refuse tap always has it.
            setViewType(bean.getRelationShip());
        }
    }

    @Override
    public void showMemberSessionId(String sessionId) {
        // Adding to the original extras sends memberId and sessionId together. finish removes this
        // screen, so going back from the chat skips it.
        mBundle.putString("sessionId", sessionId);
        gotoActivity(ChattingActivity.class, mBundle);
        finish();
    }

    @Override
    public void addFriendSuccess() {
        ToastUtil.showMessage(R.string.apply_success);
    }

    /**
     * Maps the relationship to a mode and button layout. Empty or null gives mode 1, with both
     * buttons labelled for messaging and adding a buddy. "friends" gives mode 2 with only the
     * message button. "yourself" gives mode 3 with no buttons. Any other value leaves type and the
     * buttons unchanged.
     */
    private void setViewType(String relationShip) {
        if (StringUtils.isEmpty(relationShip)) {//空
            type = 1;
            sbAccept.setVisibility(View.VISIBLE);
            sbRefused.setVisibility(View.VISIBLE);
            sbAccept.setText(R.string.send_extra_message);
            sbRefused.setText(R.string.add_buddy);
        } else if (relationShip.equals("friends")) {//朋友
            type = 2;
            sbAccept.setVisibility(View.VISIBLE);
            sbRefused.setVisibility(View.GONE);
            sbAccept.setText(R.string.send_message);
        } else if (relationShip.equals("yourself")) {//自己
            type = 3;
            sbAccept.setVisibility(View.GONE);
            sbRefused.setVisibility(View.GONE);
        }
    }

    /**
     * The view interface types this to EditGroupNameContract's presenter. Here it does nothing,
     * because the presenter is built directly in initData.
     */
    @Override
    public void setPresenter(EditGroupNameContract.presenter presenter) {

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
     * This method and the two below are empty, so errors, empty results and network failures show
     * nothing on this screen.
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
