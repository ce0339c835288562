/*
 * Runs the login screen in two modes, verification code and account password, held in mLoginMode
 * and toggled by clickSwitchLoginMode. clickLogin reads the user name, the password-or-code field
 * and the region prefix from the view, then calls the LoginModel method for the current mode. The
 * model answers through onGetLoginSuccess and onGetCodeSuccess. The kickedoff flag set in
 * parseIntent decides whether success and back press go to HomeActivity or finish through the
 * view's onLoginSuccess.
 */
package com.fentedor.mediclientcbd.ui.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zallalio.common.http.util.JsonUtil;
import com.zallalio.common.log.MaxLog;
import com.zallalio.common.res.base.BaseAppManager;
import com.zallalio.common.res.base.mvp.BasePresenter;
import com.zallalio.common.rxbus.RxBus;
import com.zallalio.common.util.ActivityStartUtil;
import com.zallalio.common.util.SPUtil;
import com.zallalio.common.util.StringUtil;
import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.app.manager.AppManager;
import com.fentedor.mediclientcbd.app.manager.DataManager;
import com.fentedor.mediclientcbd.cache.MemberCacheManager;
import com.fentedor.mediclientcbd.data.MemberInfoData;
import com.fentedor.mediclientcbd.data.event.RefreshEvent;
import com.fentedor.mediclientcbd.data.event.RefreshSessionEvent;
import com.fentedor.mediclientcbd.data.parse.ParseLoginData;
import com.fentedor.mediclientcbd.ui.home.HomeActivity;
import com.fentedor.mediclientcbd.ui.login.ForgetPwdActivity;
import com.fentedor.mediclientcbd.ui.login.InitLoginCallback;
import com.fentedor.mediclientcbd.ui.login.RegisterInputPhoneActivity;
import com.fentedor.mediclientcbd.ui.login.SelectRegionActivity;
import com.fentedor.mediclientcbd.ui.login.contract.LoginContract;
import com.fentedor.mediclientcbd.ui.login.model.LoginModel;
import com.fentedor.mediclientcbd.ui.login.model.RecentLoginAccount;
import com.fentedor.mediclientcbd.util.CommonUtil;
import com.fentedor.mediclientcbd.util.RxCountDownUtil;
import com.fentedor.mediclientcbd.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块：登陆模块-->>
 */
public class LoginPresenter extends BasePresenter<LoginContract.view> implements LoginContract.presenter,LoginContract.callback {
    /**
     * The value 1 of ACCOUNT_LOGIN is also compared literally in onGetLoginSuccess.
     */
    private final int CODE_LOGIN = 0;//代码登陆
    private final int ACCOUNT_LOGIN = 1;//帐号登陆

    /**
     * 验证码倒计时秒数
     */
    private final int TIME = 60;


    private int mLoginMode = CODE_LOGIN;

    private LoginModel mLoginModel;

    /**
     * Set only from the "kickedoff" intent extra in parseIntent.
     */
    private boolean kickedoff; //是不是被踢的

    /**
     * Countdown handle from RxCountDownUtil, kept so onDestory can stop it.
     */
    private Object mDisposable;

    /**
     * Keeps at most five recent accounts, newest first, as JSON under "RECENT_LOGIN_ACCOUNT". An
     * entry with the same phone is removed, the new one goes to index 0, and anything past five is
     * cut. For example, with five stored accounts and a new phone the list grows to six and loses
     * its last entry. If the phone is already third, it moves to the front and the size stays
     * five.
     */
    private void saveLoginAccount(MemberInfoData memberInfoData) {

        String json = (String) SPUtil.get("RECENT_LOGIN_ACCOUNT","");
        List<RecentLoginAccount> recentLoginAccountList = new ArrayList<>();
        if (!TextUtils.isEmpty(json)){
            recentLoginAccountList = JsonUtil.parseArrList(json,RecentLoginAccount.class);
        }

        for (RecentLoginAccount item : recentLoginAccountList) {
            if (item.getPhone().equals(memberInfoData.getUsername())){
                recentLoginAccountList.remove(item);
                // Leaving the loop right after the removal stops iteration over the changed list;
                // at most one match is removed.
                break;
            }
        }

        RecentLoginAccount loginAccount = new RecentLoginAccount();
        loginAccount.setPhone(memberInfoData.getUsername());
        // The stored password is whatever the view's password-or-code field holds at this moment.
        loginAccount.setPassword(getView().getPwdOrCode());
        loginAccount.setPortrait(memberInfoData.getPortrait());
        recentLoginAccountList.add(0,loginAccount);

        if (recentLoginAccountList.size() > 5){
            recentLoginAccountList = recentLoginAccountList.subList(0, 5);
        }
        MaxLog.a("saveLoginAccount: "+ recentLoginAccountList.size());
        SPUtil.save("RECENT_LOGIN_ACCOUNT", JsonUtil.toJsonString(recentLoginAccountList));

    }

    @Override
    public void bindModel(String tag) {
        super.bindModel(tag);
        mLoginModel = new LoginModel(tag,this);
    }

    @Override
    public void clickLogin() {
        if (mLoginMode == CODE_LOGIN){
            mLoginModel.codeLogin(getView().getUserName(),getView().getPwdOrCode(),getView().getPrefix());
        }else if (mLoginMode == ACCOUNT_LOGIN){
            mLoginModel.accountLogin(getView().getUserName(),getView().getPwdOrCode(),getView().getPrefix());
        }
    }

    @Override
    public void clickForgetPwd() {
        ActivityStartUtil.gotoActivity(getContext(), ForgetPwdActivity.class);
    }

    @Override
    public void clickRegsiter() {
        ActivityStartUtil.gotoActivity(getContext(), RegisterInputPhoneActivity.class);
    }

    @Override
    public void clickSwitchLoginMode() {
        if (mLoginMode == CODE_LOGIN){
            mLoginMode = ACCOUNT_LOGIN;
            getView().showAccountLoginMode();
        }else {
            mLoginMode = CODE_LOGIN;
            getView().showCodeLoginMode();
        }

    }

    @Override
    public void clickPrefix() {
        // Opens the region picker for a result with request code 1.
        ActivityStartUtil.gotoActivityReSult(getContext(), SelectRegionActivity.class,null,1);

    }

    @Override
    public void parseIntent(Intent data) {
        // The view is reset to the code-login layout, but mLoginMode is not changed here.
        getView().showCodeLoginMode();
        //是否被踢
        if (data != null){
            // A missing extra counts as not kicked off. When it is set, BaseAppManager.clear gets
            // this screen cast to Activity, so the context must be an Activity.
            kickedoff = data.getBooleanExtra("kickedoff",false);
            if (kickedoff){
                BaseAppManager.getInstance().clear((Activity) getContext());
                CommonUtil.showPositiveDialog(getContext(),CommonUtil.getString(R.string.kickedoff),CommonUtil.getString(R.string.determine),false,null);
            }
        }
        String loginAccountNumber = MemberCacheManager.getInstance().getLoginUserName();
        if (!StringUtil.isEmpty(loginAccountNumber)){
            getView().showLastLoginPhone(loginAccountNumber);
        }
    }

    @Override
    public void clickSendCode() {
        if (getView()!= null){
            mLoginModel.getCode(getView().getUserName(),getView().getPrefix());
        }
    }

    @Override
    public void clickSendCodeNew(String RequestApiName, String RequestMethodcode,InitLoginCallback callback) {
        if (getView()!= null){
            mLoginModel.getCodeNew(RequestApiName,RequestMethodcode,getView().getUserName(),getView().getPrefix(),callback);
        }
    }

    @Override
    public void onClickBackPressed() {
        // A kicked-off user leaving the screen goes to HomeActivity; otherwise the view's
        // onLoginSuccess is used, the same exit as a successful login.
        if (kickedoff){//是不是被踢
            ActivityStartUtil.gotoActivity(getContext(), HomeActivity.class, true);
        }else {
            getView().onLoginSuccess();
        }
    }

    @Override
    public int getCurrentMode() {
        return mLoginMode;
    }

    @Override
    public void onGetLoginSuccess(ParseLoginData parseLoginData) {
        // A response without member data is ignored: no toast, cache update or navigation.
        if (parseLoginData != null && parseLoginData.getMember() != null){
            MemberInfoData data = parseLoginData.getMember();
            MemberCacheManager.getInstance().saveBaseInfoJson(JsonUtil.toJsonString(parseLoginData.getMember()));
            AppManager.loginSuccess(data, parseLoginData.getToken());
            ToastUtil.normal(R.string.login_success);
            // 1 is ACCOUNT_LOGIN, so only password logins are added to the recent-accounts list.
            if (getCurrentMode() == 1){
                saveLoginAccount(data);
            }
            // After this, status 2 saves STATUS_USER as 0 and any other status saves 1, while
            // IDENTITY_USER keeps the raw value; for example, status 3 saves 1 and 3.
            mLoginModel.getIfHasAuth();
            //设置状态
            SPUtil.save("STATUS_USER",data.getStatus() == 2 ? 0 : 1);
            //身份
            SPUtil.save("IDENTITY_USER",data.getStatus());
            // The kicked-off path skips the refresh broadcasts and the view callback.
            if (kickedoff){//是不是被踢
                ActivityStartUtil.gotoActivity(getContext(), HomeActivity.class, true);
            }else {
                // The three RxBus posts and the optional portrait update all go out before the
                // view's onLoginSuccess.
                DataManager.getInstance().exectExteralStart(getContext());
                //登录之后刷新数据
                RxBus.getDefault().post("refresh_contact_lits",new RefreshEvent(true));
                //刷新会话数据
                RxBus.getDefault().post("refresh_session_list",new RefreshSessionEvent(true));
                //刷新数据
                RxBus.getDefault().post("login_success",new RefreshEvent(true));
                if (!TextUtils.isEmpty(data.getPortrait())){
                    RxBus.getDefault().post("UPDATE_USER_PORTRAIT",data.getPortrait());
                }
                getView().onLoginSuccess();
            }
        }
    }

    @Override
    public void onGetCodeSuccess() {
        // With no view attached, no countdown is started.
        if (getView() == null){
            return;
        }
        // Counts down TIME seconds on the send-code control. It is disabled at the start, reads
        // "已发送(42s)" when time is 42, and is re-enabled with the resend text at the end.
        mDisposable = RxCountDownUtil.getInstance().countdown(TIME, new RxCountDownUtil.CountDownCallback() {
            @Override
            public void onStart() {
                getView().getCode().setEnabled(false);
            }

            @Override
            public void onProcess(int time) {
                getView().getCode().setText("已发送(" + time + "s)");
            }

            @Override
            public void onCompleted() {
                getView().getCode().setText(R.string.again_send);
                getView().getCode().setEnabled(true);
            }
        });
    }

    @Override
    public void onDestory() {
        super.onDestory();
        RxCountDownUtil.getInstance().destory(mDisposable);
    }

    public LoginPresenter(Context context) {
        super(context);
    }
}
