/*
 * Lazily created singleton that holds the application context, a main-thread Handler, the host
 * callback and a video URL. init must run first: it sets up DataManager, creates the NIM client
 * with login info and, in the main process only, registers the incoming-call and team-call
 * observers and initialises ChatRoomHelper. login and logout wrap AuthService and keep the account
 * in IMChatCache in step. Incoming calls are refused while any call or phone call is active;
 * otherwise the session id is read from the call's JSON extra and the call screen is launched.
 */
package com.fentedor.chat.common;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.util.Log;

import com.fentedor.chat.avchat.AVChatProfile;
import com.fentedor.chat.helper.CallParameter;
import com.fentedor.chat.meeting.helper.ChatRoomHelper;
import com.fentedor.chat.receiver.PhoneCallStateObserver;
import com.fentedor.chat.sdk.IMChatCache;
import com.fentedor.chat.team.TeamAVChatHelper;
import com.fentedor.maxim.http.util.JsonUtil;
import com.fentedor.maxim.util.StringUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.util.NIMUtil;

/**
 * ================================================
 * 类说明：创建单例
 * ================================================
 */
public class IMChatSDKManager {

    /**
     * Created on the first getInstance call and never reset in this class.
     */
    private  static IMChatSDKManager instance;
    /**
     * Application context set by init; getContext returns null before init runs.
     */
    private Context          mContext;
    /**
     * Handler on the main looper, created in init; null before then.
     */
    private Handler          mHandler;
    /**
     * Set only by the four-argument init, so getMesssageFragment returns null when the
     * three-argument init is used alone.
     */
    private IMChatInitCallBack mChatInitCallBack;
    /**
     * Stored by setHttpVideoUrl and only handed back by the getter; this class never reads it.
     */
    private String httpVideoUrl;

    private IMChatSDKManager(){}

    public static IMChatSDKManager getInstance(){
        if (instance == null){
            instance = new IMChatSDKManager();
        }
        return instance;
    }

    /**
     * 初始化sdk
     * @param context
     */
    public void init(Application context, String account, String token) {
        // The same application context then feeds DataManager, the Handler and NIMClient.
        mContext = context.getApplicationContext();
        DataManager.getInstance().init(mContext);
        mHandler = new Handler(mContext.getMainLooper());
        // SDK初始化，返回LoginInfo
        LoginInfo loginInfo = creatLoginInfo(account, token);
        // NIMClient must be initialised before the observers below are registered or any service
        // is used.
        NIMClient.init(mContext, loginInfo, null);

        if (NIMUtil.isMainProcess(mContext)) {  // 以下仅在主进程初始化时调用
            registerGlobalObservers(true);  // 观察者注册
            ChatRoomHelper.init();  // 初始化聊天室缓存
        }
    }

    /**
     * The callback is stored before delegating, so it is already set when the observers are
     * registered.
     */
    public void init(Application context, IMChatInitCallBack callBack, String account, String token) {
        mChatInitCallBack = callBack;
        init(context, account, token);
    }

    public void setHttpVideoUrl(String httpVideoUrl){
        this.httpVideoUrl = httpVideoUrl;
    }

    public String getHttpVideoUrl(){
        return httpVideoUrl;
    }

    public Context getContext() {
        return mContext;
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * The account is cached only when non-empty, so an empty account leaves a previously cached
     * one in place; the LoginInfo is built in either case.
     */
    private LoginInfo creatLoginInfo(String account, String token) {
        if (!StringUtil.isEmpty(account)) {
            IMChatCache.setAccount(account);
        }
        return new LoginInfo(account, token);
    }

    /**
     * 登录
     *
     * @param account
     * @param token
     * @param loginCallback
     */
    public void login(String account, String token, final LoginCallback loginCallback) {
        LoginInfo loginInfo = creatLoginInfo(account, token);
        // The result arrives asynchronously; on success the account is cached again, and both
        // failure paths report through onError, with exceptions mapped to RES_EXCEPTION.
        NIMClient.getService(AuthService.class).login(loginInfo)
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo param) {
                        IMChatCache.setAccount(account);
                        if(loginCallback != null){
                            loginCallback.onSuccess(param);
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        if(loginCallback != null){
                            loginCallback.onError(code);
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if(loginCallback != null){
                            loginCallback.onError(ResponseCode.RES_EXCEPTION);
                        }
                    }
                });
    }

    /**
     * Clears the local account cache and chat room state before asking the SDK to log out.
     */
    public void logout(){
        IMChatCache.clear();
        ChatRoomHelper.logout();
        // 调用SDK提供的注销接口
        NIMClient.getService(AuthService.class).logout();
    }
    /**
     * 获取会话窗口
     * @return
     */
    public Fragment getMesssageFragment(){
        // Returns null when init was never given a callback.
        if (getChatInitCallBack() != null){
            return getChatInitCallBack().getMessageFrgment();
        }
        return null;
    }

    public IMChatInitCallBack getChatInitCallBack(){
        return mChatInitCallBack;
    };

    /**
     * 注册监听
     */
    private void registerGlobalObservers(boolean register) {
        //语音通话 视频通话监听
        registerAVChatIncomingCallObserver(register);
        // 多人音视频
        if (NIMUtil.isMainProcess(mContext)) {
            // This repeats the main-process check from init; the team observer is added or removed
            // using the same register flag.
            TeamAVChatHelper.sharedInstance().registerObserver(register);
        }
    }

    /**
     * 注册音视频来电观察者
     */
    private void registerAVChatIncomingCallObserver(boolean register) {
        // The register flag at the end decides whether this observer is added or removed.
        AVChatManager.getInstance().observeIncomingCall(new Observer<AVChatData>() {
            @Override
            public void onEvent(AVChatData data) {
                // The extra, when present, holds a JSON CallParameter and is logged as it arrives.
                String extra = data.getExtra();
                Log.e("Extra", "Extra Message->" + extra);
                // 正在通话中或电话占线时回复忙碌，否则打开通话界面
                if (PhoneCallStateObserver.getInstance().getPhoneCallState() != PhoneCallStateObserver.PhoneCallStateEnum.IDLE
                        || AVChatProfile.getInstance().isAVChattting()
                        || TeamAVChatHelper.sharedInstance().isTeamAVChatting()
                        || AVChatManager.getInstance().getCurrentChatId() != 0
                        ) {
                    // Busy means the phone is not idle, a one-to-one or team call is active, or
                    // the SDK already holds a chat id; the command goes to the incoming chat id,
                    // and no screen opens.
                    AVChatManager.getInstance().sendControlCommand(data.getChatId(), (byte) 9,
                            null);
                    return;
                }
                //判断来自哪个会话窗口
                String sessionId = null;
                // If the extra is empty or parses to null, sessionId stays null and is passed to
                // the call screen as null.
                if (!StringUtil.isEmpty(extra)){
                    CallParameter callParameter = (CallParameter) JsonUtil.parseObject(extra, CallParameter.class);
                    sessionId = callParameter != null ? callParameter.getSessionId() : null;
                }
                // The flag is set before launching, so another call arriving meanwhile fails the
                // busy check above.
                AVChatProfile.getInstance().setAVChattting(true);

                AVChatProfile.getInstance().launchActivity(data, 0,sessionId);
            }
        }, register);
    }


}
