/*
 * Callbacks from InitiateReferralDetailPresenterNew; it calls onGetReferralDetailsSuccess with the
 * raw detail response string.
 */
package com.fentedor.mediclientcbd.ui.referral

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormUpload

interface InitiateReferralDetailViewNew : BaseView {

    fun onGetReferralDetailsSuccess(responseStr: String?)

    fun updateDetail(formUpload: FormUpload?)
}
