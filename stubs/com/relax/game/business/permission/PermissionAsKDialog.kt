// Stand-in for the com.relax.game business SDK's permission dialog (the SDK is not served by any registry): it
// shows no explanation of its own and asks the system at once for the permissions PermissionManager handed it,
// answering PermissionManager's listener.
package com.relax.game.business.permission

import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.PermissionUtils
import unnamed.PermissionManager

class PermissionAsKDialog {

    fun showDialog(activity: FragmentActivity) {
        PermissionUtils.permission(*PermissionManager.permissions.toTypedArray())
            .callback(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    PermissionManager.listener?.onGranted()
                }

                override fun onDenied() {
                    PermissionManager.listener?.onDenied()
                }
            })
            .request()
    }
}
