package unnamed

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

object PermissionHelper {

    fun checkPermission(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /** Runs onGranted once the permission is held, asking the user for it first; a refusal names the permission. */
    fun requestPermission(context: Context, permission: String, permissionName: String, onGranted: () -> Unit) {
        if (checkPermission(context, permission)) {
            onGranted()
            return
        }
        PermissionUtils.permission(permission).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = onGranted()

            override fun onDenied() {
                ToastUtils.showShort(permissionName)
            }
        }).request()
    }

    /** Runs onGranted once all the permissions are held, asking the user for the missing ones first; a refusal names them. */
    fun request(context: Context, permissions: List<String>, permissionName: String, onGranted: () -> Unit) {
        if (permissions.all { checkPermission(context, it) }) {
            onGranted()
            return
        }
        PermissionUtils.permission(*permissions.toTypedArray()).callback(object : PermissionUtils.SimpleCallback {
            override fun onGranted() = onGranted()

            override fun onDenied() {
                ToastUtils.showShort(permissionName)
            }
        }).request()
    }
}
