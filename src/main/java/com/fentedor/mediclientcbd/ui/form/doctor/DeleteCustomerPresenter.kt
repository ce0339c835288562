/*
 * Presenter for the delete-customer screen; it adds nothing to BasePresenter.
 */
package com.fentedor.mediclientcbd.ui.form.doctor

import android.content.Context
import com.zallalio.common.res.base.mvp.BasePresenter

class DeleteCustomerPresenter(context: Context):BasePresenter<DeleteCustomerView>(context) {
}
