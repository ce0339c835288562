package com.fentedor.mediclientcbd.ui.fileFolder

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp

interface SearchFolderFormListView : BaseView {

    /**
     * Out-projected, so lists of FolderResp subtypes fit, but nothing can be added.
     */
    fun updateView(list: MutableList<out FolderResp>, canLoadMore: Boolean)

}
