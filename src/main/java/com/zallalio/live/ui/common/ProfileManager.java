/*
 * Keeps the logged-in user's id and profile in memory and mirrors them into an SPUtils preferences
 * file, with the profile stored as Gson JSON. login builds a UserModel from its arguments and
 * persists both the id and the model. The getters reload from storage only while the in-memory
 * field is null. The login flag is held only in memory and starts false in each process, whatever
 * is stored. logout stores an empty id and clears the flag, leaving the stored profile in place.
 */
package com.zallalio.live.ui.common;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.zallalio.live.ui.bean.UserModel;

/**
 * 用户登录信息管理者
 */
public class ProfileManager {


    /** 保存数据的标记 */
    private static final String PER_DATA = "per_profile_manager";
    /** 保存token的字段 */
    private static final String PER_TOKEN = "per_user_token";
    /** 保存userId的字段 */
    private static final String PER_USER_ID = "per_user_id";
    /** 保存userModel的字段 */
    private static final String PER_USER_MODEL = "per_user_model";

    private static final String TAG = ProfileManager.class.getName();
    private boolean isLogin = false;

    private String mUserId;
    // 用户登录信息
    private UserModel mUserModel;

    private ProfileManager() {}

    /**
     * Created eagerly when the class loads.
     */
    private static final ProfileManager ourInstance = new ProfileManager();
    /**
     * A parse failure is swallowed and leaves mUserModel unchanged.
     */
    private void loadUserModel() {
        try {
            mUserModel = GsonUtils.fromJson(SPUtils.getInstance(PER_DATA).getString(PER_USER_MODEL), UserModel.class);
        } catch (Exception e) {
        }
    }

    private void setUserId(String userId) {
        mUserId = userId;
        SPUtils.getInstance(PER_DATA).put(PER_USER_ID, mUserId);
    }

    private void setUserModel(UserModel userModel) {
        this.mUserModel = userModel;
        saveUserModel();
    }

    public String getUserId() {
        // Reads storage only while the field is null. After logout the field is "", so storage is
        // not read again.
        if(mUserId == null) {
            mUserId = SPUtils.getInstance(PER_DATA).getString(PER_USER_ID, "");
        }
        return mUserId;
    }

    public UserModel getUserModel() {
        if(mUserModel == null) {
            loadUserModel();
        }
        return mUserModel;
    }

    /**
     * 登录后保存用户信息
     */
    public void login(String token,String userId, String userName, String userAvatar,String phone ,int code, String userSig,String nickName) {
        this.isLogin = true;
        setUserId(userId);
        UserModel userModel = new UserModel();
        userModel.token = token;
        userModel.userAvatar = userAvatar;
        userModel.userName = userName;
        userModel.phone = phone;
        userModel.userId = userId;
        userModel.userSig = userSig;
        // The code argument is stored as the model's status.
        userModel.status = code;
        userModel.nickName = nickName;
        setUserModel(userModel);
    }


    public void logout() {
        setUserId("");
        isLogin = false;
    }


    public static ProfileManager getInstance() {
        return ourInstance;
    }

    public interface ActionCallback {
        /**
         * 成功的回调
         */
        void onSuccess();
        /**
         * 失败的回调
         * @param code 错误码
         * @param desc 错误描述
         */
        void onFailed(int code, String desc);
    }



    /**
     * Serialisation or write errors are swallowed; the in-memory model stays set either way.
     */
    private void saveUserModel() {
        try {
        SPUtils.getInstance(PER_DATA).put(PER_USER_MODEL, GsonUtils.toJson(mUserModel));
    } catch (Exception e) {
    }
}

    public boolean isLogin() {
        return isLogin;
    }
}
