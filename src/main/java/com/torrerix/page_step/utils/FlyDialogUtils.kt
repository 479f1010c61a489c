/*
 * Shows a dialog that flies from the screen centre to a target point held in this object. The
 * target is read when startFly builds the dialog, so setFlyTarget must come first; otherwise the
 * target stays at (0, 0).
 */
package com.torrerix.page_step.utils

import android.content.Context
import com.torrerix.page_step.dialog.FlyViewDialog

object FlyDialogUtils {

    /**
     * Shared target coordinates, kept until the next setFlyTarget call.
     */
    private var flyTargetX = 0f
    private var flyTargetY =0f


    /**
     * 获取屏幕高度
     * @return 屏幕高度（像素）
     */
    fun getScreenHeight(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.heightPixels
    }

    /**
     * 设置飞行的目标位置
     */
    public fun setFlyTarget(x:Float,y:Float){
        flyTargetX = x
        flyTargetY = y
    }

    /**
     * 获取屏幕宽度
     * @return 屏幕宽度（像素）
     */
    fun getScreenWidth(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics
        return displayMetrics.widthPixels
    }

    fun startFly(context: Context, callback: () -> Unit) {
        // Declared before construction so the completion lambda can dismiss this dialog before
        // running the caller's callback; on a 1080×1920 screen the start point is (540, 960).
        var dialog: FlyViewDialog? = null
        dialog = FlyViewDialog(
            context, getScreenWidth(context) / 2f,
            getScreenHeight(context) / 2f,
            flyTargetX,
            flyTargetY,
            callback = {
                    dialog?.dismiss()
                    callback()
            })
        dialog.show()
    }

}
