/*
 * Shows one user's portrait and name with one or two action buttons whose meaning depends on the
 * relationship with that user. The screen opens either from a friend application, passed as a
 * serialized "friend_apply" extra, or from a "phone" extra. In the second case the presenter loads
 * the member and showFriendDetails turns it into a FriendApplyBean. setType maps the bean's id and
 * relationship string to one of five types kept in the type field. setTypeView shows the buttons
 * for that type, and onClick reads the same field to decide between adding a friend, opening the
 * chat, accepting or refusing. Results of accepting or refusing come back through
 * acceptApplySuccess and refusedApplySuccess, which post a refresh event and then either switch to
 * the send-message state or close the screen.
 */
package com.fentedor.mediclientcbd.ui.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.github.mzule.activityrouter.annotation.Router;
import com.fentedor.maxim.rxjava.rxbus.RxBus;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.bean.FriendApplyBean;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.imageloader.ImageLoader;
import com.fentedor.mediclientcbd.ui.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.ui.chat.ChattingActivity;
import com.fentedor.mediclientcbd.ui.contacts.contract.FriendDetailsContract;
import com.fentedor.mediclientcbd.ui.contacts.presenter.FriendDetailsPresenter;
import com.fentedor.mediclientcbd.utils.ToastUtil;
import com.fentedor.mediclientcbd.widget.view.CircleImageView;
import com.fentedor.mediclientcbd.widget.view.StateButton;

/**
 * 查看好友申请的用户信息
 */
@Router("friendDetails")
public class FriendDetailsActivity extends BaseSwileBackActivity implements FriendDetailsContract.view {

    private CircleImageView ivPortrait;
    private TextView tvName;
    private StateButton btnAccept;
    private StateButton btnRefused;
    private String userType;
    /**
     * Names how the request was made: the phone-search string on the application path, the
     * scan-code string on the phone path. It is sent along with addFriend.
     */
    private String applyWay;

    private FriendDetailsContract.presenter mPresenter;
    private FriendApplyBean friendApplyBean;

    private String phone;

    /**
     * Chosen when the user is yourself; hides both buttons.
     */
    private final int type_0 = 0;
    /** 加为好友 */
    private final int type_1 = 1;
    /** 发送信息 */
    private final int type_2 = 2;
    /** 等待对方验证 */
    private final int type_3 = 3;
    /** 通过验证， 拒绝 */
    private final int type_4 = 4;

    /**
     * Shared state: written by setType and dealWithApplySuccess, read by onClick. It starts as
     * type_1 before any data is shown.
     */
    private int type = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.friend_details_layout;
    }

    @Override
    protected void initTitle() {
        titleBar.setNavTitle(R.string.detaied_information);
    }

    @Override
    protected void initView() {
        ivPortrait = (CircleImageView) findViewById(R.id.iv_portrait);
        tvName = (TextView) findViewById(R.id.tv_name);
        btnAccept = (StateButton) findViewById(R.id.btn_accept);
        btnRefused = (StateButton) findViewById(R.id.btn_refused);
        btnAccept.setOnClickListener(this);
        btnRefused.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter = new FriendDetailsPresenter(this, this);
        mPresenter.start();

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        //从好友申请跳转
        friendApplyBean = (FriendApplyBean) bundle.getSerializable("friend_apply");
        // On the phone path the buttons keep their layout state until showFriendDetails delivers
        // the member.
        if(friendApplyBean != null){
            setTypeView(setType(friendApplyBean.getId(), friendApplyBean.getRelationShip()));
            userType = "PATIENT";
            applyWay = getResources().getString(R.string.add_search_phone);
        }else{
            phone = bundle.getString("phone");
            userType = bundle.getString("userType");
            mPresenter.getFriendDetails(phone);
            applyWay = getResources().getString(R.string.add_scan_code);
        }

    }

    /**
     * The parameter only drives the display; the type field itself was already set by setType.
     * type_1 and type_3 show the same "add buddy" text, and a value outside 0 to 4 leaves both
     * buttons unchanged.
     */
    private void setTypeView(int type){
        ImageLoader.getInstance().loadImage(this, friendApplyBean.getToPortrait(), ivPortrait,
                R.drawable.ic_default_portrait);
        tvName.setText(friendApplyBean.getToRealname());
        switch (type){
            case type_0:
                btnAccept.setVisibility(View.GONE);
                btnRefused.setVisibility(View.GONE);
                break;
            case type_1:
                btnAccept.setVisibility(View.VISIBLE);
                btnRefused.setVisibility(View.GONE);
                btnAccept.setText(R.string.add_buddy);
                break;
            case type_2:
                btnAccept.setVisibility(View.VISIBLE);
                btnRefused.setVisibility(View.GONE);
                btnAccept.setText(R.string.send_message);
                break;
            case type_3:
                btnAccept.setVisibility(View.VISIBLE);
                btnRefused.setVisibility(View.GONE);
                btnAccept.setText(R.string.add_buddy);
                break;
            case type_4:
                btnAccept.setVisibility(View.VISIBLE);
                btnRefused.setVisibility(View.VISIBLE);
                btnAccept.setText(R.string.through_verification);
                btnRefused.setText(R.string.refused);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_accept:
                // The accept button is made non-focusable while the request is out, and
                // addFriendSuccess makes it focusable again.
                if(type == type_1){//加为好友
                    mPresenter.addFriend(friendApplyBean.getToId(), applyWay);
                    btnAccept.setFocusable(false);
                }else if(type == type_2){//发消息
                    Bundle bundle = new Bundle();
                    bundle.putString("sessionId", friendApplyBean.getSessionId());
                    gotoActivity(ChattingActivity.class, bundle);
                    // Closes this screen after opening the chat, so going back skips it.
                    finish();
                }else if(type == type_3){//等待对方验证
                    ToastUtil.showMessage(R.string.apply_successed);
                }else if(type == type_4){//通过申请
                    mPresenter.acceptFriendApply(friendApplyBean.getId());
                    btnAccept.setFocusable(false);
                }
                break;
            case R.id.btn_refused:
                // Refusing acts only in type_4, which is the only type that shows the refuse
                // button.
                if(type == type_4) {//拒绝
                    mPresenter.refusedFriendApply(friendApplyBean.getId());
                    btnAccept.setFocusable(false);
                }
                break;
        }
    }

    @Override
    protected View getTargetView() {
        return null;
    }

    @Override
    public void showFriendDetails(MemberInfoData data) {
        // No id is copied from the member, so setType takes its branch for entry from outside a
        // friend application, where the relationship words are null, "friends", "yourself" or
        // "apply".
        FriendApplyBean friendApply = new FriendApplyBean();
        friendApply.setToId(data.getId());
        friendApply.setToPortrait(data.getPortrait());
        friendApply.setToRealname(data.getRealname());
        friendApply.setToPhone(data.getPhone());
        friendApply.setSessionId(data.getSessionId());
        friendApply.setRelationShip(data.getRelationShip());
        friendApplyBean = friendApply;
        // Restores focus on accept for the freshly loaded user.
        btnAccept.setFocusable(true);
        setTypeView(setType(friendApply.getId(), friendApply.getRelationShip()));
    }

    public void setPresenter(Object presenter) {

    }

    @Override
    public void showLoading(String msg) {
        startDialog(msg);
    }

    @Override
    public void hideLoading() {
        stopDialog();
    }

    public void showError(String msg) {

    }

    @Override
    public void showEmpty(String msg) {

    }

    public void showNetError() {

    }

    @Override
    public void addFriendSuccess() {
        btnAccept.setFocusable(true);
        ToastUtil.showMessage(R.string.apply_success);
    }

    @Override
    public void acceptApplySuccess() {
        // Marks the relationship locally as "on" so that dealWithApplySuccess switches to the
        // send-message state without reloading.
        friendApplyBean.setRelationShip("on");
        dealWithApplySuccess(friendApplyBean);
    }

    @Override
    public void refusedApplySuccess() {
        friendApplyBean.setRelationShip("break");
        dealWithApplySuccess(friendApplyBean);
    }

    private void dealWithApplySuccess(FriendApplyBean friendApply) {
        // Posted under "refresh_friend_apply_list" after both accepting and refusing, so that
        // listeners on that tag can refresh the application list.
        RxBus.getDefault().post("refresh_friend_apply_list", new RefreshEvent(true));
        friendApplyBean = friendApply;
        // "on" turns accept into send-message by setting type_2, and "break" closes the screen;
        // any other value changes nothing.
        if(friendApply.getRelationShip().equals("on")) {
            type = type_2;
            btnAccept.setVisibility(View.VISIBLE);
            btnRefused.setVisibility(View.GONE);
            btnAccept.setText(R.string.send_message);
        }else if(friendApply.getRelationShip().equals("break")){
            finish();
        }
    }

    /**
     * 设置显示的类型
     * id为null表示非好友申请进入
     * @param relationShip relationShip
     */
    private int setType(String id, String relationShip) {
        // The two branches read different words. With an id, the words are "on", "apply",
        // "timeout" and "break"; without one, they are null, "friends", "yourself" and "apply".
        // For example, id "12" with "timeout" gives type_4 and shows both buttons, while no id
        // with "apply" gives type_1. A word that matches nothing keeps the previous type, and the
        // chosen type is both stored and returned.
        if(id != null) {
            if (relationShip.equals("on")) {//好友
                type = type_2;
            } else if (relationShip.equals("apply") || relationShip.equals("timeout")) {//申请中或者超时
                type = type_4;
            } else if (relationShip.equals("break")) {//拒绝
                type = type_1;
            }
        }else{
            if(relationShip == null){//陌生人
                type = type_1;
            }else if(relationShip.equals("friends")){//好友
                type = type_2;
            }else if(relationShip.equals("yourself")){
                type = type_0;
            }else if(relationShip.equals("apply")){
                type = type_1;
            }
        }
        return type;
    }
}
