/*
 * Keeps one shared permission list and callback, which the builder fills and request then reads.
 * If every listed permission is already granted, request calls onGranted at once. Otherwise it
 * narrows the list to the missing ones and shows a PermissionAsKDialog. withPermissions and
 * withListener must be called before request, since request reads only the shared fields.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import com.relax.game.business.permission.PermissionAsKDialog

object PermissionManager {

    var listener: PermissionCallback? = null

    var permissions: MutableList<String> = mutableListOf()


    interface PermissionCallback {
        fun onGranted()

        fun onDenied()

        // By default a rationale case is treated as a denial.
        fun onRationale() {
            onDenied()
        }
    }

    object PermissionRequestBuilder {

        fun withPermissions(permissions: List<String>): PermissionRequestBuilder {
            PermissionManager.permissions.clear()
            PermissionManager.permissions.addAll(permissions)
            return this
        }

        fun withListener(listener: PermissionCallback?): PermissionRequestBuilder {
            PermissionManager.listener = listener
            return this
        }

        fun request(activity: FragmentActivity) {
            // PermissionUtils.isGranted checks each entry, so an empty list ends at onGranted.
            val unhandledPermissions = PermissionManager.permissions.filterNot {
                PermissionUtils.isGranted(it)
            }

            // 如果所有权限都已授予，直接调用onGranted
            if (unhandledPermissions.isEmpty()) {
                PermissionManager.listener?.onGranted()
                return
            }

            // 只保留尚未授予的权限，交给弹窗处理
            PermissionManager.permissions = unhandledPermissions.toMutableList()
            // Because the state lives in the object, a later builder call overwrites the list and
            // listener of any request still in progress.
            val permissionsAs = PermissionAsKDialog()
            permissionsAs.showDialog(activity)
        }


    }


}
