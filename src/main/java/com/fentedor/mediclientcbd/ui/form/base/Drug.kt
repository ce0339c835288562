/*
 * Describes one drug with its name, front and flank image URLs, and a count.
 */
package com.fentedor.mediclientcbd.ui.form.base

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, and counts is kept as text.
 */
data class Drug(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("frontUrl")
    var frontUrl: String = "",
    @SerializedName("flankUrl")
    var flankUrl: String = "",
    @SerializedName("counts")
    var counts: String = ""
)
