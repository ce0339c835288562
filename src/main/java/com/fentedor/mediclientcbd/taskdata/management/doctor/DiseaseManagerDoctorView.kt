/*
 * Declares the one callback the presenter uses to pass chart response text, or null on failure, to
 * its screen.
 */
package com.fentedor.mediclientcbd.taskdata.management.doctor

import com.zallalio.common.res.base.mvp.BaseView

interface DiseaseManagerDoctorView : BaseView {
    fun showDataListView(str: String?)
}
