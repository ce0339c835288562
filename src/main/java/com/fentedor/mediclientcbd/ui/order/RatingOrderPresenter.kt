/*
 * Connects the rating screen to BuyOrderModel. loadData fetches a stored rating by order id and
 * passes it, possibly null, to the view. submitData sends a new rating and, on success, marks the
 * host Activity RESULT_OK and closes it. Only the success callbacks are overridden here.
 */
package com.fentedor.mediclientcbd.ui.order

import android.app.Activity
import android.content.Context

import com.zallalio.common.http.ResponseCode
import com.zallalio.common.res.base.mvp.BasePresenter
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.ui.form.base.FormUpload
import com.fentedor.mediclientcbd.ui.order.model.BuyOrderModel

class RatingOrderPresenter(context: Context) : BasePresenter<IRatingView>(context) {

    private val buyOrderModel: BuyOrderModel = BuyOrderModel("orderTag", null)

    fun loadData(orderId: String) {
        buyOrderModel.orderRatingDetail(orderId, object : ParseCallback<FormUpload>() {
            override fun onSuccess(t: FormUpload?, code: ResponseCode?, page: Int) {
                view.updateView(t)
            }
        })
    }

    fun submitData(formUpload: FormUpload) {
        // On success the constructor context is cast to Activity; the rating screen passes itself.
        buyOrderModel.orderRating(formUpload, object : ParseCallback<String>() {
            override fun onSuccess(t: String?, code: ResponseCode?, page: Int) {
                (context as Activity).setResult(Activity.RESULT_OK)
                (context as Activity).finish()
            }

        })
    }
}
