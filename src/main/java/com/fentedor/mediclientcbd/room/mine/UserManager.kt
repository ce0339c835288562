/*
 * Keeps the logged-in user's IM profile in one process-wide object and exchanges profile data with
 * the backend. getSelfUserInfo and updateSelfUserInfo call the Tencent IM SDK. They store the
 * profile in cachedUserInfo only after the SDK reports success, and pass SDK errors through
 * unchanged. updateUserInfo and isToEditUserInfo call backend HTTP endpoints and reduce each
 * outcome to one Boolean callback.
 */
package com.fentedor.mediclientcbd.room.mine

import com.blankj.utilcode.util.JsonUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.fentedor.maxim.util.log.MaxLog

/**
 * 用户信息管理服务
 */
object UserManager{
    /**
     * Stays null until a fetch or update succeeds. Volatile makes a write from an SDK callback
     * thread visible to other threads.
     */
    @Volatile
    private var cachedUserInfo: V2TIMUserFullInfo? = null
    /**
     * Returns the object itself. JvmStatic lets Java callers write UserManager.getInstance().
     */
    @JvmStatic
    fun getInstance(): UserManager{
        return UserManager
    }
    /**
     * Local error code sent to callbacks when an input or an SDK result is missing, so no SDK
     * error code exists.
     */
    private const val ERR_INVALID_PARAMETERS = -1
    /**
     * A null or empty login ID fails at once with -1, without calling the SDK.
     */
    fun getSelfUserInfo(callback: V2TIMValueCallback<V2TIMUserFullInfo>?) {
        val currentUserId = V2TIMManager.getInstance().loginUser
        if (currentUserId.isNullOrEmpty()) {
            callback?.onError(ERR_INVALID_PARAMETERS, "login user is empty")
            return
        }
        V2TIMManager.getInstance().getUsersInfo(listOf(currentUserId), object : V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(infoList: List<V2TIMUserFullInfo>?) {
                // A null or empty list counts as failure. Otherwise only the first entry is kept,
                // since exactly one ID was requested.
                if (infoList.isNullOrEmpty()) {
                    callback?.onError(ERR_INVALID_PARAMETERS, "user info list is empty")
                    return
                }
                cachedUserInfo = infoList[0]
                callback?.onSuccess(cachedUserInfo)
            }
            override fun onError(code: Int, desc: String?) {
                callback?.onError(code, desc)
            }
        })
    }
    fun updateSelfUserInfo(info: V2TIMUserFullInfo?, callback: V2TIMCallback?) {
        if (info == null) {
            callback?.onError(ERR_INVALID_PARAMETERS, "user info is null")
            return
        }
        V2TIMManager.getInstance().setSelfInfo(info, object : V2TIMCallback {
            override fun onSuccess() {
                // The caller's object is cached only after the SDK accepts it, so a failed update
                // keeps the previous cached value.
                cachedUserInfo = info
                callback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                callback?.onError(code, desc)
            }
        })
    }
    /**
     * 更新用户信息至CBD后台
     */
    fun updateUserInfo(name: String, organizeInfo: String, memberType: String?, updateResult: (Boolean) -> Unit) {
        val params = RequestParams()
        val data = MemberJoinInfo(name, organizeInfo, memberType)
        HttpUtil.getInstance().httPostJson(
            "/face/meeting-admin/meeting/member/current/profile",
            params,
            data,
            object : ParseCallback<String>() {
                // Any success response yields true. The body is only logged and its content is
                // never checked.
                override fun onSuccess(responseStr: String?, responseCode: ResponseCode, responseId: Int) {
                    MaxLog.d("updateUserInfo", "responseStr: $responseStr")
                    updateResult(true)
                }

                override fun onError(responseCode: ResponseCode?, e: Exception?, responseId: Int) {
                    e?.printStackTrace()
                    updateResult(false)
                }

            },
            "UpdateUserInfo"
        )
    }
    /**
     * 是否要跳转更新个人信息
     */
    fun isToEditUserInfo(callback: (Boolean) -> Unit){
        val params = RequestParams()
        HttpUtil.getInstance().httGet(
            "/face/meeting-admin/meeting/member/current/has-organization",
            params,
            object : ParseCallback<String>() {
                override fun onSuccess(responseStr: String?, responseCode: ResponseCode, responseId: Int) {
                    try {
                        MaxLog.d("isToEditUserInfo", "responseStr: $responseStr")
                        // Reads the boolean "data" field. If parsing throws, the caller gets
                        // false, the same result as a request error.
                        val toEdit = JsonUtils.getBoolean(responseStr, "data")
                        callback(toEdit)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        callback(false)
                    }

                }

                override fun onError(responseCode: ResponseCode?, e: Exception?, responseId: Int) {
                    e?.printStackTrace()
                    callback(false)
                }

            },
            "EditUserInfo"
        )
    }

}
