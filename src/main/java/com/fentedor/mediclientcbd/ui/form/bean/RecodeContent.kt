/*
 * One title/value row with its router string, each field nullable and defaulting to empty.
 */
package com.fentedor.mediclientcbd.ui.form.bean

data class RecodeContent(
    var title: String? = "",
    var value: String? = "",
    var router: String? = ""
)
