/*
 * Callbacks InitiateReferralPresenterNew uses to push results to the screen: initiating doctor,
 * receiving doctor, patient, transfer type and transfer reason lists.
 */
package com.fentedor.mediclientcbd.ui.referral

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.form.base.FormHintInfo

interface InitiateReferralViewNew : BaseView {
    fun updateDataFQDoc(formHintInfo: FormHintInfo?)
    fun updateDataJSDoc(formHintInfo: FormHintInfo?)
    fun updateTransferReasnon(transferReaon: List<String>)
    fun updateTransferType(transferType: List<String>)
    fun updateDataUser(formHintInfo: FormHintInfo?)
}
