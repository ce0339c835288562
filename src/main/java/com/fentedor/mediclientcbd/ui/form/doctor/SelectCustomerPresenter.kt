/*
 * Loads one page of customers through PatientModekt, parses the response body into a list of
 * ContactsData and hands that list to the view.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.util.JsonUtil
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.ContactsData
import com.fentedor.mediclientcbd.ui.form.base.PatientModekt

class SelectCustomerPresenter(context: Context) : BasePresenter<SelectCustomerView>(context) {
    private val mModel: PatientModekt
    /**
     * The page number is sent as a string; the raw string passed to onSuccess is only logged, and
     * the list is parsed from responseCode.responseStr.
     */
    fun getUsers(page: Int) {
        mModel.getUsers(page.toString(), object : ParseCallback<String?>() {
            override fun onSuccess(o: String?, responseCode: ResponseCode?, code: Int) {
                LogUtils.i("SelectCustomerPresenter::onSuccess ====> $o")
                val mCustomers = JsonUtil.parseArrList<ContactsData>(responseCode!!.responseStr, ContactsData::class.java)
                getView().updateCustomer(mCustomers!!)
            }
        })
    }

    init {
        mModel = PatientModekt()
    }
}
