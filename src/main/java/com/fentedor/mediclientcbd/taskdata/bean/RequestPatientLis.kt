/*
 * Serializable data class holding filter, keyword and paging values as text, plus an integer type.
 */
package com.fentedor.mediclientcbd.taskdata.bean

import java.io.Serializable

/**
 * String fields default to empty strings, and type is a non-null Int defaulting to 0; page is held
 * as text, not a number.
 */
data class RequestPatientLis(var channelId: String? = "",
                             var year: String? = "",
                             var month: String? = "",
                             var keyWord: String? = "",
                             var qualifiedStatus: String? = "",
                             var page: String? = "",
                             var filterKey: String? = "",
                             var type: Int = 0) : Serializable
