/*
 * Returns the base provider's string list with the strings from a native ghdp() call appended,
 * logging each request.
 */
package unnamed

import android.util.Log

import com.yugu.active.YuGuActiveSdk
import com.yugu.active.navite.YuGuActiveJni

class YuGuStringListProvider : ActiveProviderBase() {
    
    override fun getYuGuList(): MutableList<String> {
        Log.i(YuGuActiveSdk.instance.TAG, StringDecoder.decode(""))
        val yuGuList = super.getYuGuList()
        val yuGuListGhdp = YuGuActiveJni.ghdp()
        // The native results are added to the list the base class returned and that same list is
        // returned, so it must be mutable.
        yuGuList.addAll(yuGuListGhdp)
        return yuGuList
    }
    
}
