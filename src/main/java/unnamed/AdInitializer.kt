/*
 * Passes one extra to the ad SDK once, guarded by a stored boolean flag.
 */
package unnamed

import com.ju.lang.ad.TorreRixAdSdk

object AdInitializer {

    fun initAdSdkOnce() {
        val has = PrefsStore.getStoredBool()
        if (!has) {
            TorreRixAdSdk.instance.putExtra(12594, StringDecoder.decode("dg=="))
            PrefsStore.saveHasFlag(true)
        }
    }
}
