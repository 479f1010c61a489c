/*
 * Listener handed an AdInfo2 when an ad's state changes.
 */
package unnamed

interface AdCallback {
    fun onAdStateChanged(info: AdInfo2)
}
