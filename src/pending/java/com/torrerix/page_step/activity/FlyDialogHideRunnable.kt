/*
 * Hides the fly view, reaching the activity through three parent links.
 */
package com.torrerix.page_step.activity

import android.view.View

class FlyDialogHideRunnable(private val parent: FlyDialogAnimationEnd) : Runnable {
    override fun run() {
        parent.parent.parent.activity.getBinding().flyView.visibility = View.GONE
    }
}
