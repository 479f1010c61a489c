/*
 * Registers no-argument listeners for an ad's show, close, click and reward events.
 */
package unnamed

interface AdCallbackSet {
    fun onShow(callback: () -> Unit)
    fun onClose(callback: () -> Unit)
    fun onClick(callback: () -> Unit)
    fun onReward(callback: () -> Unit)
}
