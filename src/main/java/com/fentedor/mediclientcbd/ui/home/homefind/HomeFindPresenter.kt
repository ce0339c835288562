/*
 * Loads categories matching a name through FindModel and passes the parsed FindCategory list to
 * IHomeFindView.showCategories, with loading shown for the duration of the request. bindModel must
 * run first to create the model, and a null node falls back to "homeFnd".
 */
package com.fentedor.mediclientcbd.ui.home.homefind

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback

class HomeFindPresenter(context: Context): BasePresenter<IHomeFindView>(context) {
    private lateinit var findModel: FindModel
    override fun bindModel(node: String?) {
        super.bindModel(node)
        findModel = FindModel(node?:"homeFnd")
    }

    fun getCategories(name: String) {
        findModel.getCategories(name, object : ParseCallback<String?>() {
            override fun onAfter(statuCode: Int) {
                super.onAfter(statuCode)
                view.hideLoading()
            }

            override fun onBefore(statuCode: Int) {
                super.onBefore(statuCode)
                view.showLoading("")
            }

            // The name is passed back with the list, so the view knows which request was answered;
            // the !! throws if parsing yields null.
            override fun onSuccess(data: String?, responseCode: ResponseCode?, statuCode: Int) {
                val categories = JsonUtil.parseArrList(
                    responseCode!!.responseStr,
                    FindCategory::class.java
                )
                view.showCategories(name, categories!!)
                LogUtils.i("HomeFindActivity::getCategories ====> $categories")
            }
        })
    }
}
