/*
 * Fetches list pages and chat session ids for an IListView. Each list request reads the current
 * latitude and longitude from LocationHelper and passes them to FindChildModel together with the
 * page and filters. The ParseCallback wraps the request in showLoading and hideLoading, parses the
 * response string into FindListData, and hands the result to showList. bindModel must run before
 * any request because it creates the model.
 */
package com.fentedor.mediclientcbd.ui.home.homefind

import android.content.Context

import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.cache.CreateSessionManager
import com.fentedor.mediclientcbd.cache.callback.OnCreateSessionCallback

import location.LocationHelper

class HomeFindListPresenter(context: Context) : BasePresenter<IListView>(context) {
    /**
     * Set only in bindModel; calling either getListData before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var findChilddModel: FindChildModel
    override fun bindModel(node: String?) {
        super.bindModel(node)
        // A null node falls back to "findChild".
        findChilddModel = FindChildModel(node?:"findChild")
    }

    /**
     * 获取数据
     */
    fun getListData(id: String, page: Int, thirdId: String) {
        // Coordinates are whatever LocationHelper holds at call time, not refreshed here.
        val lat = LocationHelper.getInstance().locationData.latitude
        val lon = LocationHelper.getInstance().locationData.longitude
        // This overload has no onFailure or onError overrides, so a failed request never reaches
        // showListFailed.
        findChilddModel.getListData(id, lat, lon, page, object : ParseCallback<String?>() {
            override fun onAfter(statuCode: Int) {
                super.onAfter(statuCode)
                view.hideLoading()
            }

            override fun onBefore(statuCode: Int) {
                super.onBefore(statuCode)
                view.showLoading("")
            }

            override fun onSuccess(data: String?, responseCode: ResponseCode?, statuCode: Int) {
                // The response string is parsed as a JSON array; the !! throws if responseCode or
                // the parsed list is null.
                val listData = JsonUtil.parseArrList(responseCode!!.responseStr, FindListData::class.java)
                view.showList(listData!!)
            }
        }, thirdId)
    }

    fun getListData(id: String, page: Int, thirdId: String, districtId: String?, townId: String?, hospitalId: String?) {
        val lat = LocationHelper.getInstance().locationData.latitude
        val lon = LocationHelper.getInstance().locationData.longitude
        findChilddModel.getListData(
            id,
            lat,
            lon,
            page,
            thirdId,
            districtId,
            townId,
            hospitalId,
            object : ParseCallback<String?>() {
                override fun onAfter(statuCode: Int) {
                    super.onAfter(statuCode)
                    // Each callback in this overload checks view, so an answer that arrives when
                    // view is null is dropped.
                    if (view != null) {
                        view.hideLoading()
                    }
                }

                override fun onBefore(statuCode: Int) {
                    super.onBefore(statuCode)
                    if (view != null) {
                        view.showLoading("")
                    }
                }

                override fun onSuccess(data: String?, responseCode: ResponseCode?, statuCode: Int) {
                    // Parsing happens before the view check, so it runs even when no view will
                    // receive the list.
                    val listData =
                        JsonUtil.parseArrList(responseCode!!.responseStr, FindListData::class.java)
                    if (view != null) {
                        view.showList(listData!!)
                    }
                }

                // A failure here and an error below both lead to showListFailed, which lets the
                // fragment step its page counter back.
                override fun onFailure(responseCode: ResponseCode?, statuCode: Int) {
                    super.onFailure(responseCode, statuCode)
                    if (view != null) {
                        view.showListFailed()
                    }
                }

                override fun onError(responseCode: ResponseCode?, exception: Exception?, statuCode: Int) {
                    super.onError(responseCode, exception, statuCode)
                    if (view != null) {
                        view.showListFailed()
                    }
                }
            })
    }

    /**
     * The session lookup drives the same loading callbacks, and the session id is handed to
     * view.onGetSessionId.
     */
    fun getUserSessionId(fid: String) {
        CreateSessionManager.getInstance().queryUserSession(fid, object : OnCreateSessionCallback {
            override fun onGetSessionId(sessionId: String) {
                if (view != null) {
                    view.onGetSessionId(sessionId)
                }
            }

            override fun onStart() {
                if (view != null) {
                    view.showLoading("")
                }
            }

            override fun onComplete() {
                if (view != null) {
                    view.hideLoading()
                }
            }
        })
    }
}
