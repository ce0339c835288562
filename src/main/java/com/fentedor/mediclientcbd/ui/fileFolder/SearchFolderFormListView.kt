package com.fentedor.mediclientcbd.ui.fileFolder

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp

interface SearchFolderFormListView : BaseView {

    /**
     * The found files and folders of one page.
     */
    fun updateView(list: List<FolderResp>, canLoadMore: Boolean)

}
