/*
 * Fetches pages of nearby doctors, binds a chosen doctor as family doctor and looks up chat
 * sessions for SignDoctorView. getDoctors first resolves coordinates, from the cached last city if
 * one is saved and otherwise from a live location request. Only then does it call getRemoteData,
 * which turns the response into a list plus a has-next flag. bindingFamilyDoc and getUserSessionId
 * wrap their requests in showLoading and hideLoading and return their results through the view.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.city.model.City
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.util.SPUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.cache.CreateSessionManager
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback
import com.fentedor.mediclientcbd.ui.form.base.PatientModekt
import com.fentedor.mediclientcbd.ui.home.homefind.FindListData
import location.LocationCallback
import location.LocationData
import location.LocationHelper
import org.json.JSONException
import org.json.JSONObject

class SignDoctorPresenter(context: Context) : BasePresenter<SignDoctorView>(context) {
    private val mModel: PatientModekt
    fun getDoctors(page: Int) {
        // A City cached under SP_LAST_CITY takes priority over a location request, and its
        // coordinates are also pushed into LocationHelper.
        val obj = SPUtil.get("SP_LAST_CITY", null)
        var mData: LocationData? = null
        if (obj != null) {
            val cityCacheBean = obj as City
            mData = LocationData()
            mData.setCity(cityCacheBean.name)
            mData.setLatitude(cityCacheBean.latitude)
            mData.setLongitude(cityCacheBean.longitude)
        }
        if (mData != null) {
            LocationHelper.getInstance().setLocation(mData)
            getRemoteData(page, mData.getLatitude(), mData.getLongitude())
        } else {
            // With no cached city, the request waits for a location fix; onFailure does nothing,
            // so a failed fix sends no request and the view is never updated for that page.
            LocationHelper.getInstance().startLocation(object : LocationCallback {
                override fun onStart() {}
                override fun onSuccess(locationData: LocationData?) {
                    getRemoteData(page, locationData?.getLatitude(), locationData?.getLongitude())
                }

                override fun onFailure() {}
                override fun onComplete() {}
            })
        }
    }

    private fun getRemoteData(page: Int, latitude: Double?, longitude: Double?) {
        mModel.getDoctors(page, latitude, longitude, object : ParseCallback<String?>() {
            override fun onSuccess(_string: String?, code: ResponseCode?, position: Int) {
                LogUtils.i("SignDoctorPresenter::onSuccess ====> $_string")
                // Defaults to false when the response carries no pager info, which makes the
                // activity stop paging.
                var isLoadMore = false
                if (code?.pagerBean != null) {
                    isLoadMore = code.pagerBean.isHasNext
                }
                val datas = JsonUtil.parseArrList<FindListData>(code!!.responseStr, FindListData::class.java)
                // The view is checked for null because the response can arrive after the view is
                // gone.
                if (view != null) view.updateDoctors(isLoadMore, datas!!)
            }
        })
    }

    fun bindingFamilyDoc(memberD: String?, userFamilyId: String?) {
        mModel.bindingFamilyDoc(memberD, userFamilyId, object : ParseCallback<Any?>() {
            override fun onAfter(position: Int) {
                super.onAfter(position)
                view.hideLoading()
            }

            override fun onBefore(position: Int) {
                super.onBefore(position)
                view.showLoading("")
            }

            override fun onSuccess(o: Any?, code: ResponseCode?, position: Int) {
                try {
                    // Only the message field of the response body is read; if it is missing, the
                    // JSONException is printed and updateBind is not called.
                    val jsonObject = JSONObject(code?.responseStr)
                    val message = jsonObject.getString("message")
                    view.updateBind(true, message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * 获取会话ID
     *
     * @param fid
     */
    fun getUserSessionId(fid: String) {
        // The loading indicator spans the whole session query, and the id is handed to the view
        // unchanged, including when it is empty.
        CreateSessionManager.getInstance().queryUserSession(fid, object : OnCreateSessionCallback {
            override fun onStart() {
                view.showLoading("")
            }

            override fun onGetSessionId(sessionId: String) {
                view.onGetSessionId(sessionId)
            }

            override fun onComplete() {
                view.hideLoading()
            }
        })
    }

    /**
     * Always starts from page 1; the activity has status 0 at this point, so the result replaces
     * the list.
     */
    fun initList() {
        getDoctors(1)
    }

    init {
        mModel = PatientModekt()
    }
}
