/*
 * Serializable holder for two label lists, custom and regular, whose entries each pair a name with
 * a text and default to empty.
 */
package com.fentedor.mediclientcbd.ui.tag.bean

import java.io.Serializable

data class TagManagerBean(
        var customLabelList: List<CustomLabel>? = emptyList(),
        var labelList: List<Label>? = emptyList()
) : Serializable {
    data class Label(
            var name: String? = "",
            var text: String? = ""
    ) : Serializable

    data class CustomLabel(
            var name: String? = "",
            var text: String? = ""
    ) : Serializable
}
