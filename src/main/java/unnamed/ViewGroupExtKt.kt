/*
 * Inflates a layout using this group for its layout params without attaching it, so callers must
 * add the view.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate2(@LayoutRes layoutResId : Int) : View{
    val view = LayoutInflater.from(context).inflate(layoutResId,this,false)
    return view
}
