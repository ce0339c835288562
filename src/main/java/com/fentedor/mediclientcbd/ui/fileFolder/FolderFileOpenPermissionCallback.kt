/*
 * Handles the storage-permission result for one searched folder entry. Once permission is granted,
 * the entry's file URL and message title go to the multi-format file viewer. A denial does
 * nothing.
 */
package com.fentedor.mediclientcbd.ui.fileFolder

import com.fentedor.mediclientcbd.permission.PermissionUtil
import com.fentedor.mediclientcbd.ui.fileFolder.bean.FolderResp
import com.fentedor.mediclientcbd.ui.hybridweb.MultiFormatFileViewerActivity

class FolderFileOpenPermissionCallback(
    private val activity: SearchFolderFormListActivity,
    private val resp: FolderResp
) : PermissionUtil.OnPermissionCallback {
    override fun onGranted(mPermissions: Array<out String>) {
        MultiFormatFileViewerActivity.openFile(
            activity,
            resp.fileUrl,
            resp.messageTitle
        )
    }

    /**
     * A denial leaves the user on the list with no message.
     */
    override fun onDenied(permanentlyDenied: Boolean, mPermissions: Array<out String>) {

    }
}
