/*
 * Serializable request body for saving a label: its new and old name, type, state and member user
 * ids.
 */
package com.fentedor.mediclientcbd.ui.tag.bean

import java.io.Serializable

data class RequestUpdateTagManagerBean(
    var label: String? = "",
    var oldLabel: String? = "",
    var labelType: String? = "",
    var state: String? = "",
    var userIdList: List<String>? = emptyList()
) : Serializable
