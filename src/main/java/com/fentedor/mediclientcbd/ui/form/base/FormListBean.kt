/*
 * A titled group of forms with a mutable selection flag; each Form carries a name, type, icon and
 * router string.
 */
package com.fentedor.mediclientcbd.ui.form.base

data class FormListBean(
    val formList: List<Form>,
    val title: String,
    var defaultSelected: Boolean
){
    data class Form(
        val formName: String,
        val formType: String,
        val icon: String,
        val router: String,
        val specificShow: String
    )
}
