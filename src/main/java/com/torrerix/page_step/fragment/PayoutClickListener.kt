/*
 * On click, makes sure a permission is handled before the fragment's step counting starts. On
 * Android 10 and above, a missing permission is requested and initStepCount runs from the request
 * callback. In every other case a toast is shown and counting starts at once.
 */
package com.torrerix.page_step.fragment

import android.os.Build
import android.view.View
import android.widget.Toast
import unnamed.PermissionHelper
import unnamed.StringDecoder

class PayoutClickListener(private val fragment: StepFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // 针对Android 10及以上添加权限检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only API 29 and above take this check; older versions go straight to the toast
            // branch below.
            if (!PermissionHelper.checkPermission(
                    fragment.requireContext(),
                    StringDecoder.decode("")
                )
            ) {
                // 需要请求权限
                PermissionHelper.requestPermission(fragment.requireActivity(),
                    StringDecoder.decode(""), StringDecoder.decode("") ) {
                    // Counting starts here only if the helper invokes this lambda.
                    fragment.initStepCount()
                }
            } else {
                Toast.makeText(fragment.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                fragment.initStepCount()
            }
        } else {
            Toast.makeText(fragment.context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            fragment.initStepCount()
        }
    }
}
