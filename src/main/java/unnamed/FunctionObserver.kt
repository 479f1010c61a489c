/*
 * Adapts a plain lambda into a LiveData Observer, forwarding each changed value.
 */
package unnamed

import androidx.lifecycle.Observer

class FunctionObserver(
    private val callback: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        callback(value)
    }
}
