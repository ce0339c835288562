/*
 * Presenter for the work-point recharge screen: it requests a price quote, and on payment it asks
 * the server for channel-specific order data and hands that data to the Alipay or WeChat pay
 * wrapper. Results go back to the view through showPrice, paySuccess and payFailed. Both payment
 * requests show the loading view before sending and hide it afterwards. The context passed in must
 * be an Activity, because onAlipayInfo casts it.
 */
package com.fentedor.mediclientcbd.ui.wallet

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.zallalio.common.http.HttpUtil
import com.zallalio.common.http.ResponseCode
import com.zallalio.common.http.params.RequestParams
import com.zallalio.common.pay.alipay.AliPayReq
import com.zallalio.common.pay.wechat.WeChatPay
import com.zallalio.common.pay.wechat.WeChatPayParam
import com.zallalio.common.res.base.mvp.BasePresenter
import com.zallalio.common.util.StringUtil
import com.fentedor.mediclientcbd.app.parse.ParseCallback
import com.fentedor.mediclientcbd.data.order.WeChatParameter
import com.fentedor.mediclientcbd.data.wallet.CalculationTaxationData

class WorkPointRechargePresenter(context: Context) : BasePresenter<WorkPointRechargeView>(context) {

    /**
     * Passed with each request as its tag.
     */
    val TAG = "WorkPointRechargePresenter"

    /**
     * Only the success callback is handled here, so the view's price stays cleared and payment
     * stays disabled until a quote arrives; for example, typing "100" sends number=100 and shows
     * the returned real amount.
     */
    fun rechargeCalculate(number: String) {
        val params = RequestParams()
        params.put("number", number)
        HttpUtil.getInstance()
            .httGet("/recharge/calculate/", params, object :
                ParseCallback<CalculationTaxationData>() {
                override fun onSuccess(
                    responseData: CalculationTaxationData,
                    responseCode: ResponseCode,
                    totalCount: Int
                ) {
                    view.showPrice(responseData.getReal())
                }
            }, TAG)
    }

    fun paymentAlipay(number: String) {
        val params = RequestParams()
        params.put("number", number)
        // paymentWeChat sends the same rechargeType value.
        params.put("rechargeType", "wp")
        HttpUtil.getInstance()
            .httPost("/recharge/alipay/", params, object : ParseCallback<String>() {
                override fun onSuccess(s: String, responseCodeBean: ResponseCode?, i: Int) {
                    // The Alipay order string comes from the response's raw responseStr, not the
                    // parsed body s; nothing happens when it is missing or empty.
                    if (responseCodeBean != null && !TextUtils.isEmpty(responseCodeBean.responseStr)) {
                        onAlipayInfo(
                            responseCodeBean.responseStr
                        )
                    }
                }

                override fun onBefore(id: Int) {
                    super.onBefore(id)
                    view.showLoading("")
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    view.hideLoading()
                }
            }, TAG)
    }

    fun onAlipayInfo(payInfo: String) {
        if (StringUtil.isEmpty(payInfo)) return
        // Throws ClassCastException unless the presenter was created with an Activity, as
        // WorkPointRechargeActivity does.
        val aliPayReq = AliPayReq(context as Activity, payInfo)
        aliPayReq.setOnAliPayListener(object : AliPayReq.OnAliPayListener {
            override fun onPayFailure(resultInfo: String) {
                view.payFailed()
            }

            override fun onPaySuccess(resultInfo: String) {
                view.paySuccess()
            }
        })
        // The outcome arrives later through the listener above, which routes it to paySuccess or
        // payFailed.
        aliPayReq.send()
    }


    fun paymentWeChat(number: String) {
        val params = RequestParams()
        params.put("number", number)
        params.put("rechargeType", "wp")
        HttpUtil.getInstance()
            .httPost(
                "/recharge/wechat/",
                params,
                object : ParseCallback<WeChatParameter>() {
                    override fun onSuccess(
                        weChatParameter: WeChatParameter,
                        responseCode: ResponseCode,
                        i: Int
                    ) {
                        // The parsed server fields are copied one-to-one into the pay parameters.
                        onGetWeChatInfo(weChatParameter)
                    }

                    override fun onBefore(id: Int) {
                        super.onBefore(id)
                        view.showLoading("")
                    }

                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                        view.hideLoading()
                    }
                },
                TAG
            )
    }

    fun onGetWeChatInfo(weChatParameter: WeChatParameter?) {
        // A null body starts no payment and reports nothing to the view.
        if (weChatParameter == null) return
        val weChatPayParam = WeChatPayParam.Builder()
            .with(context)
            .setAppId(weChatParameter.appid)
            .setPartnerId(weChatParameter.partnerid)
            .setPrepayId(weChatParameter.prepayid)
            .setNonceStr(weChatParameter.noncestr)
            .setSign(weChatParameter.sign)
            .setTimeStamp(weChatParameter.timestamp)
            .setOnWechatPayListener(object : WeChatPayParam.OnWechatPayListener {
                override fun onPaySuccess(code: Int) {
                    view.paySuccess()
                }

                override fun onPayFailure(code: Int) {
                    view.payFailed()
                }
            })
            .build()
        // The result comes back through the listener set on the builder: success goes to
        // paySuccess and failure goes to payFailed.
        WeChatPay.getInstance().doPay(weChatPayParam)
    }
}
