/*
 * Holds one record entry: a date, a router, a style, two title/value pairs and an optional list of
 * RecodeContent rows, each field nullable.
 */
package com.fentedor.mediclientcbd.ui.form.bean

data class FormRecodeBean(
    var date: String? = "",
    var router: String? = "",
    var style: String? = "",
    var titleOne: String? = "",
    var titleTwo: String? = "",
    var valueOne: String? = "",
    var valueTwo: String? = "",
    var list: List<RecodeContent>? = null
)
