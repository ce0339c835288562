/*
 * Contract for receiving one page of folder entries and whether more pages follow.
 */
package com.fentedor.mediclientcbd.ui.fileFolder

import com.zallalio.common.res.base.mvp.BaseView
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp

interface FolderFormListView: BaseView {

   fun updateView(list: List<FolderResp>, hasNext: Boolean)
}
