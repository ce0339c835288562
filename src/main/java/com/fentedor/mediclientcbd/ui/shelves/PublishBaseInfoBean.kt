/*
 * Data holder for the lists of dosage forms, units and categories, each possibly null.
 */
package com.fentedor.mediclientcbd.ui.shelves

import com.fentedor.mediclientcbd.ui.form.base.TitleListBean

data class PublishBaseInfoBean(
    var dosageFormList: MutableList<TitleListBean>?,
    var unitList: MutableList<TitleListBean>?,
    var categoryList: MutableList<TitleListBean>?
)
