/*
 * Checks the camera permission and, when it is missing, requests it through a PermissionRequester
 * whose title, description and settings tip are built from app strings plus a reason supplied by
 * TUICore or a resource fallback. Results reach the caller's optional callback through
 * ForwardingCallback.
 */
package app.call.permission

import android.Manifest
import android.content.Context
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.permission.PermissionCallback
import com.tencent.qcloud.tuicore.permission.PermissionRequester
import io.trtc.tuikit.atomicxlocal.R

/**
 * 相机权限申请工具类
 */
object CameraPermissionHelper {

    /**
     * 获取相机权限使用说明
     */
    private fun getCameraReason(context: Context): String {
        // The reason comes from a TUICore factory object; a null or empty result falls back to the
        // bundled resource string.
        val cameraReason = TUICore.createObject(
            "PrivacyPermissionsFactory",
            "CameraPermissions", null
        ) as String?
        return if (cameraReason.isNullOrEmpty()) {
            context.getString(R.string.callview_permission_camera_reason)
        } else cameraReason
    }

    /**
     * 申请相机权限（带自定义包装的回调）
     *
     * @param context 上下文
     * @param callback 原始回调（可为null）
     */
    fun requestCameraPermission(context: Context, callback: PermissionCallback?) {
        val permissionRequester = PermissionRequester.newInstance(Manifest.permission.CAMERA)
        // If the permission is already granted, success is reported at once and no dialog text is
        // built.
        if (permissionRequester.has()) {
            callback?.onGranted()
            return
        }

        // 包装原始回调
        val wrappedCallback = ForwardingCallback(callback)

        val permissionType = context.getString(R.string.callview_permission_camera)
        val privacyPermissionReason = getCameraReason(context)
        val appName = context.packageManager.getApplicationLabel(context.applicationInfo).toString()

        // A second requester instance performs the actual request; its settings tip joins the tip
        // string and the reason with a single space.
        PermissionRequester.newInstance(Manifest.permission.CAMERA).title(
            context.getString(
                R.string.callview_permission_title,
                appName,
                permissionType
            )
        )
            .description(privacyPermissionReason).settingsTip(
                (
                    context.getString(
                        R.string.callview_permission_tips,
                        permissionType
                    ) + " " + privacyPermissionReason
                ).trimIndent()
            ).callback(wrappedCallback).request()
    }

    /**
     * 将权限申请结果转发给原始回调
     */
    class ForwardingCallback(private val callback: PermissionCallback?) : PermissionCallback() {
        override fun onGranted() {
            callback?.onGranted()
        }

        /**
         * The base onDenied runs first, so the caller is told of the denial after it.
         */
        override fun onDenied() {
            super.onDenied()
            callback?.onDenied()
        }
    }
}
