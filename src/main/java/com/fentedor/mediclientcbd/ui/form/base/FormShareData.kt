/*
 * Share payload for a form; every nullable field starts as an empty string.
 */
package com.fentedor.mediclientcbd.ui.form.base

data class FormShareData(
    var router: String? = "",
    var title: String? = "",
    var content: String? = "",
    var icon: String? = "",
    var url: String? = "",
    var formId: String? = ""
)
