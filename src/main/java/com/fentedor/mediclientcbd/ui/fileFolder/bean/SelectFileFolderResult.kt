/*
 * Gson-mapped result holding an integer type and the selected FolderResp entries, under JSON keys
 * "type" and "selectRestult".
 */
package com.fentedor.mediclientcbd.ui.fileFolder.bean

import com.google.gson.annotations.SerializedName

data class SelectFileFolderResult(
        @SerializedName("type")
        var type: Int,
        @SerializedName("selectRestult")
        var selectRestult: ArrayList<FolderResp>
)
