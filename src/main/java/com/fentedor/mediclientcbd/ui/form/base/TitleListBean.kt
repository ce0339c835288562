/*
 * Holds one entry of a form list: its selection and edit state, optional input text with hint, an
 * optional more-info route, and value, name and required fields.
 */
package com.fentedor.mediclientcbd.ui.form.base

/**
 * Every property is mutable and defaulted, so an entry can be built empty and filled in later.
 */
data class TitleListBean(
        var id: String? = "",
        var item: String? = "",
        var isSelected: Boolean = false,
        var isEdit: Boolean = false,
        var inputHint: String? = "",
        var inputContent: String? = "",
        //是否可以有更多信息 更多信息的 path
        var hasMoreInfo: Boolean = false,
        var moreInfoRouter: String? = "",
        //是否单选（当前数据循环里）
        var isSingle: Boolean = false,


        var value: String? = "",
        var name: String? = "",
        var isRequired: Boolean = false,
        var counts: String? = ""
)
