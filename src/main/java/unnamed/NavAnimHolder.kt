/*
 * Shares one NavOptions instance, built once, that slides destinations in and out and fades them
 * when popping the back stack.
 */
package unnamed

import androidx.navigation.NavOptions

object NavAnimHolder {
    val options = NavOptions.Builder()
        .setEnterAnim(android.R.anim.slide_in_left)
        .setExitAnim(android.R.anim.slide_out_right)
        .setPopEnterAnim(android.R.anim.fade_in)
        .setPopExitAnim(android.R.anim.fade_out)
        .build()
}
