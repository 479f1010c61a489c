/*
 * Contract for a component driven by activity resume and pause that exposes style and parameter
 * data, state and data observers, and visibility checks. Implementers supply the page class and
 * accept registered classes.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Observer
import com.valmefen.dong.data.LingDongParamConfigData
import com.valmefen.dong.data.LingDongStyleData

interface LingDongManager {
    fun onActivityResumed(activity: Activity)
    fun onActivityPause(activity: Activity)
    fun isEnabled() : Boolean
    fun getPageClass() : Class<*>?
    fun getStyle(type : String) : LingDongStyleData?
    fun init()
    fun observeState(observer: Observer<Any>)
    fun observeData(observer: Observer<Any>)
    fun shouldShow(): Boolean
    /**
     * Optional hook with an empty default body.
     */
    fun refresh() {}
    fun updateParamConfig(keyMap: HashMap<String, LingDongParamConfigData>?)
    fun reset() {}
    fun isDataValid(data: Any): Boolean
    fun addCallback(callback: () -> Unit)
    fun register(clazz: Class<*>)
}
