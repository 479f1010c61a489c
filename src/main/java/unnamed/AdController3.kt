/*
 * Wraps one AdPositionLoader and forwards most calls to it. Each forwarding method returns a fixed
 * default when the loader field is null: false, 0 or null, except 0.0 from getPrice and true from
 * isAdEmpty. The constructor gives the loader an anonymous NoOpAdListener that logs each ad event
 * and passes it on to the listener field, so events reach whichever listener is set when they
 * fire. Reward-video ads get extra handling: a reward registers the RotationDetector on the
 * gyroscope and raises a count in prefs, rotation callbacks write a flag, and closing unregisters
 * the sensor and reports a flag. tryLoad and checkAndShow gate loading on AppStartup settings and
 * on isLimitReached, which compares that count against a stored limit.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean
import com.talratra.guang.adcore.ad.loader.AdLoader
import com.talratra.guang.adcore.global.AdSourceType
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements RotationCallback so that the RotationDetector obtained in init can call onRotation on
 * this controller. The two shorter constructors chain with null for slotState and then for
 * adListener. slotState is not kept here; it goes straight into the AdPositionLoader built in
 * init, and getAdConfig later reads a value of the same type back from that loader.
 */
class AdController3(context: Context, tokenHolder: TokenHolder, slotState: AdSlotState?, adListener: AdListener?) : RotationCallback {

    /**
     * context is a nullable var, and tryLoad and checkAndShow do nothing when it is null.
     * tokenHolder keeps only the string from TokenHolder.getValue(), which AppStartup.isInList
     * checks and the gate methods log. The TokenHolder object itself is handed to AdPositionLoader
     * in init.
     */
    @JvmField
    var context: Context?
    @JvmField
    var tokenHolder: String
    /**
     * Opened once in init and shared by the callbacks. onRotation writes true to a boolean in it,
     * onAdLoaded writes false to one, and onAdClosed reads one and reports it. The reward count is
     * read from a separate PrefsStore2 created on each use, keyed by AppStartup.dateTag.
     */
    @JvmField
    var store: PrefsStore2
    /**
     * Obtained from RotationDetector.getInstance with this controller as the callback.
     * onAdRewarded registers it for gyroscope events and onAdClosed unregisters it. Both happen
     * only for reward-video ads while AppStartup.isEnabled() is true, and both use its
     * sensorManager field to tell whether it is registered.
     */
    @JvmField
    var shakeDetector: RotationDetector
    /**
     * listener can be swapped at any time through setListener. The callback object built in init
     * reads this field each time an event fires and skips the relay when it is null, though it
     * still logs the event. loader is assigned in init but is a public var, so every method here
     * null-checks it before use.
     */
    @JvmField
    var listener: AdListener?
    @JvmField
    var loader: AdPositionLoader?

    constructor(context: Context, tokenHolder: TokenHolder) : this(context, tokenHolder, null)

    /**
     * Passes a null adListener. Ad events are then only logged until setListener supplies a
     * listener.
     */
    constructor(context: Context, tokenHolder: TokenHolder, slotState: AdSlotState?) : this(context, tokenHolder, slotState, null)

    /**
     * Calls loader.showDebugToast(). Does nothing when loader is null.
     */
    fun pause() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.showDebugToast()
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Returns loader.hasFlag32(), or false when there is no loader. isCached uses hasFlag16
     * instead, so the two answers can differ.
     */
    fun isReady(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var flag16: Boolean = false
        if (positionLoader != null) {
            flag16 = positionLoader.hasFlag32()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return flag16
    }

    /**
     * Calls loader.handleLoader(). Does nothing when loader is null.
     */
    fun resume() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.handleLoader()
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Only replaces the field. The callback made in init reads listener when each event fires, so
     * the new listener gets every later event. Passing null stops the relays while the logging
     * goes on. tryLoad and checkAndShow also check this field: with null they block silently and
     * skip saveConfig.
     */
    fun setListener(tk: AdListener?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        listener = tk
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Called by the RotationDetector with three integer readings while it is registered, which
     * follows a reward-video reward. The readings are formatted into a log line, then true is
     * written to a boolean in store. The callback does not unregister the sensor, so each further
     * reading writes true again until onAdClosed removes the listener.
     */
    override fun onRotation(x: Int, y: Int, z: Int) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        AppLogger.info(StringDecoder.decode(""), java.lang.String.format(StringDecoder.decode(""), *arrayOf<Any>(x, y, z)))
        store.putBoolean(StringDecoder.decode(""), true)
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Returns loader.countLoaders(), or 0 when there is no loader.
     */
    fun getRetryCount(): Int {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var countLoaders: Int = 0
        if (positionLoader != null) {
            countLoaders = positionLoader.countLoaders()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return countLoaders
    }

    /**
     * Calls loader.closeAd(). Does nothing when loader is null.
     */
    fun reset() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.closeAd()
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Calls loader.resetForFallback(). Does nothing when loader is null.
     */
    fun release() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.resetForFallback()
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Passes adSourceId unchanged, null included, to loader.getSlotCount and returns its count.
     * Returns 0 when there is no loader.
     */
    fun getCachedCount(adSourceId: String?): Int {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var slotCount: Int = 0
        if (positionLoader != null) {
            slotCount = positionLoader.getSlotCount(adSourceId)
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return slotCount
    }

    /**
     * Returns loader.getPositionKey(), or null when there is no loader.
     */
    fun getAdSourceId(): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var positionKey: String? = null
        if (positionLoader != null) {
            positionKey = positionLoader.getPositionKey()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return positionKey
    }

    /**
     * Returns loader.isCurrentLoaderValid(), or false when there is no loader.
     */
    fun isLoading(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var currentLoaderValid: Boolean = false
        if (positionLoader != null) {
            currentLoaderValid = positionLoader.isCurrentLoaderValid()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return currentLoaderValid
    }

    /**
     * Passes key unchanged to loader.describeSlot and returns the string it gives. Returns null
     * when there is no loader.
     */
    fun getStringParam(key: String?): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var describeSlot: String? = null
        if (positionLoader != null) {
            describeSlot = positionLoader.describeSlot(key)
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return describeSlot
    }

    /**
     * Returns the AbstractPrivacyController from the position loader's getAdInfo(). This is not
     * the AdInfo3 that getCurrentAd reads from the current AdLoader. Returns null when there is no
     * position loader.
     */
    fun getAdInfo(): AbstractPrivacyController? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var info: AbstractPrivacyController? = null
        if (positionLoader != null) {
            info = positionLoader.getAdInfo()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return info
    }

    /**
     * Returns loader.getSessionKey(), or null when there is no loader.
     */
    fun getAdName(): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var sessionKey: String? = null
        if (positionLoader != null) {
            sessionKey = positionLoader.getSessionKey()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return sessionKey
    }

    /**
     * Returns loader.isTimeout(), or false when there is no loader.
     */
    fun isReadyToShow(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var isTimeout: Boolean = false
        if (positionLoader != null) {
            isTimeout = positionLoader.isTimeout()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return isTimeout
    }

    /**
     * Returns loader.getRetryCountString(), or null when there is no loader.
     */
    fun getAdTitle(): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var retryCountString: String? = null
        if (positionLoader != null) {
            retryCountString = positionLoader.getRetryCountString()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return retryCountString
    }

    /**
     * Returns loader.isInitialized(), or false when there is no loader.
     */
    fun isExpired(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var isInitialized: Boolean = false
        if (positionLoader != null) {
            isInitialized = positionLoader.isInitialized()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return isInitialized
    }

    /**
     * Returns loader.getStateBits(), or null when there is no loader.
     */
    fun getErrorMessage(): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var stateBits: String? = null
        if (positionLoader != null) {
            stateBits = positionLoader.getStateBits()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return stateBits
    }

    /**
     * Returns loader.getLog(), or null when there is no loader.
     */
    fun getAdSource(): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var log: String? = null
        if (positionLoader != null) {
            log = positionLoader.getLog()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return log
    }

    /**
     * Calls loader.resetState(). Does nothing when loader is null.
     */
    fun close() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.resetState()
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Returns loader.getPlacementId(), or null when there is no loader.
     */
    fun getAdCode(): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var placementId: String? = null
        if (positionLoader != null) {
            placementId = positionLoader.getPlacementId()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return placementId
    }

    /**
     * Returns loader.isCached(). This controller's own isCached method calls hasFlag16 instead.
     * Returns false when there is no loader.
     */
    fun isPreloaded(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var cached: Boolean = false
        if (positionLoader != null) {
            cached = positionLoader.isCached()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return cached
    }

    /**
     * Returns loader.getRetryCount(), or 0 when there is no loader.
     */
    fun getAdPriority(): Int {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var retryCount: Int = 0
        if (positionLoader != null) {
            retryCount = positionLoader.getRetryCount()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return retryCount
    }

    /**
     * Returns the AdLoader held by the position loader, which setLoader replaces. Returns null
     * when the position loader is missing or holds no AdLoader.
     */
    fun getLoader(): AdLoader? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var currentLoader: AdLoader? = null
        if (positionLoader != null) {
            currentLoader = positionLoader.getLoader()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return currentLoader
    }

    /**
     * Gate for the load path, which ends in loader.saveLogAndReset(). A null context or loader
     * ends the call at once. When AppStartup is disabled the loader proceeds with no further
     * checks. When it is enabled, a token in AppStartup's list is blocked whenever isLimitReached
     * returns false. Example: limit 3 and stored count 3 block a listed token, while count 2 lets
     * it proceed. Unlisted tokens always proceed.
     */
    fun tryLoad() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        if (context == null || loader == null) {
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else if (!AppStartup.isEnabled()) {
            // With AppStartup disabled, neither the list check nor the limit check runs. The
            // loader is told to proceed directly.
            loader!!.saveLogAndReset()
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        } else {
            // Evaluated before the list check, so isLimitReached reads prefs and writes its log
            // line on every enabled call, even for tokens that are not in the list.
            val isLimited: Boolean = isLimitReached()
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + AppStartup.isInList(this.tokenHolder))
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + isLimited)
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + this.tokenHolder)
            // Blocks only when both hold: the token is in AppStartup's list and isLimitReached
            // returned false. A blocked call never reaches saveLogAndReset.
            if (AppStartup.isInList(this.tokenHolder) && !isLimited) {
                if (listener != null) {
                    // The failure callback and saveConfig run only when a listener is set. With no
                    // listener the blocked call returns silently and sends no report.
                    listener!!.onAdFailed(StringDecoder.decode(""))
                    saveConfig()
                    val currentTimeMillis4: Long = System.currentTimeMillis()
                    if (currentTimeMillis4 - currentTimeMillis > 1758191890620L) {
                        println((currentTimeMillis4 - currentTimeMillis).toString() + "")
                        return
                    }
                    return
                }
                val currentTimeMillis5: Long = System.currentTimeMillis()
                if (currentTimeMillis5 - currentTimeMillis > 1758191890620L) {
                    println((currentTimeMillis5 - currentTimeMillis).toString() + "")
                    return
                }
                return
            }
            // Reached when the token is not listed or isLimitReached returned true. The position
            // loader then proceeds with its load step.
            loader!!.saveLogAndReset()
            val currentTimeMillis6: Long = System.currentTimeMillis()
            if (currentTimeMillis6 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis6 - currentTimeMillis).toString() + "")
            }
        }
    }

    /**
     * Replaces the current AdLoader inside the position loader. The loader field itself does not
     * change. When there is no position loader the argument is dropped, and getLoader and
     * getCurrentAd keep returning null.
     */
    fun setLoader(loader: AdLoader?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = this.loader
        if (positionLoader != null) {
            positionLoader.setCurrentLoader(loader)
        }
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Reads AdInfo3 from the position loader's current AdLoader. Both the position loader and its
     * AdLoader must be present, otherwise the result is null. This is not the value getAdInfo
     * returns.
     */
    fun getCurrentAd(): AdInfo3? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var adInfo: AdInfo3? = null
        if (positionLoader != null && positionLoader.getLoader() != null) {
            adInfo = loader!!.getLoader()!!.getAdInfo()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return adInfo
    }

    /**
     * Returns loader.needsReload(), or false when there is no loader.
     */
    fun isVideoReady(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var needsReload: Boolean = false
        if (positionLoader != null) {
            needsReload = positionLoader.needsReload()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return needsReload
    }

    /**
     * Returns loader.isRequesting(), or false when there is no loader.
     */
    fun canShow(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var isRequesting: Boolean = false
        if (positionLoader != null) {
            isRequesting = positionLoader.isRequesting()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return isRequesting
    }

    /**
     * Same gate as tryLoad, with the same early exits, logging and blocking rule, but passing
     * calls end in loader.resetWithTimeout() rather than saveLogAndReset. The list result is
     * computed once here and reused for the log and the check. A blocked call with a listener
     * reports failure and runs saveConfig.
     */
    fun checkAndShow() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        if (context == null || loader == null) {
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else if (!AppStartup.isEnabled()) {
            // AppStartup disabled: the list and limit checks are skipped and the loader goes
            // straight to resetWithTimeout.
            loader!!.resetWithTimeout()
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        } else {
            val isLimited: Boolean = isLimitReached()
            val isInList: Boolean = AppStartup.isInList(this.tokenHolder)
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + isInList)
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + isLimited)
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + this.tokenHolder)
            // Blocks only for a listed token when isLimitReached returned false. Otherwise the
            // call falls through to resetWithTimeout below.
            if (isInList && !isLimited) {
                if (listener != null) {
                    // As in tryLoad, the failure callback and saveConfig run only when a listener
                    // is set. Without one the blocked call just returns.
                    listener!!.onAdFailed(StringDecoder.decode(""))
                    saveConfig()
                    val currentTimeMillis4: Long = System.currentTimeMillis()
                    if (currentTimeMillis4 - currentTimeMillis > 1758191890620L) {
                        println((currentTimeMillis4 - currentTimeMillis).toString() + "")
                        return
                    }
                    return
                }
                val currentTimeMillis5: Long = System.currentTimeMillis()
                if (currentTimeMillis5 - currentTimeMillis > 1758191890620L) {
                    println((currentTimeMillis5 - currentTimeMillis).toString() + "")
                    return
                }
                return
            }
            loader!!.resetWithTimeout()
            val currentTimeMillis6: Long = System.currentTimeMillis()
            if (currentTimeMillis6 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis6 - currentTimeMillis).toString() + "")
            }
        }
    }

    /**
     * currentTimeMillis and endTimeMillis are supplied by the caller and passed unchanged,
     * together with item, to applyHighEcpmConfig. Nothing is applied when there is no loader.
     */
    fun setHighEcpmConfig(item: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem?, currentTimeMillis: Long, endTimeMillis: Long) {
        val currentTimeMillis2: Long = System.currentTimeMillis()
        loader?.applyHighEcpmConfig(item, currentTimeMillis, endTimeMillis)
        val currentTimeMillis3: Long = System.currentTimeMillis()
        if (currentTimeMillis3 - currentTimeMillis2 > 1758191890620L) {
            println((currentTimeMillis3 - currentTimeMillis2).toString() + "")
        }
    }

    /**
     * Calls loader.markPaused(). Does nothing when loader is null.
     */
    fun reloadAd() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.markPaused()
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Returns loader.getEcpm(). Unlike the other getters, a missing loader gives 0.0 rather than
     * null, so callers cannot tell a missing loader from a zero price by the value alone.
     */
    fun getPrice(): Double? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var d: Double? = null
        if (positionLoader != null) {
            d = positionLoader.getEcpm()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            d = 0.0
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return d
    }

    /**
     * Returns loader.hasFlag16(). This is not the loader's isCached(), which isPreloaded returns.
     * Returns false when there is no loader.
     */
    fun isCached(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var flag16: Boolean = false
        if (positionLoader != null) {
            flag16 = positionLoader.hasFlag16()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return flag16
    }

    /**
     * Returns loader.getSlotId(), or null when there is no loader.
     */
    fun getAdSourceName(): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var slotId: String? = null
        if (positionLoader != null) {
            slotId = positionLoader.getSlotId()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return slotId
    }

    /**
     * Passes tag unchanged to loader.incrementCount. Does nothing when loader is null.
     */
    fun setTag(tag: String?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.incrementCount(tag)
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Returns loader.isShowable(), or false when there is no loader.
     */
    fun isFailed(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var isShowable: Boolean = false
        if (positionLoader != null) {
            isShowable = positionLoader.isShowable()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return isShowable
    }

    /**
     * Calls loader.postLoadTask(). Does nothing when loader is null.
     */
    fun dispose() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.postLoadTask()
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Passes scenePos unchanged to loader.incrementStatCount. Does nothing when loader is null.
     */
    fun setScene(scenePos: String?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.incrementStatCount(scenePos)
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Called only from the blocked branches of tryLoad and checkAndShow. It parses the JSON text
     * from AppStartup.getStoredId(context), copies two strings, two ints and two booleans from it,
     * and adds the reward count stored under AppStartup.dateTag. The resulting object goes to
     * ErrorReporter3.report and to the log. A JSONException, for example from stored text that is
     * not a JSON object, is caught and printed, and then nothing is reported.
     */
    fun saveConfig() {
        val currentTimeMillis: Long = System.currentTimeMillis()
        try {
            // Opened fresh on each call. Its getInt uses the same AppStartup.dateTag key that
            // isLimitReached reads and onAdRewarded increments.
            val shared = PrefsStore2(context, StringDecoder.decode(""))
            val jSONObject = JSONObject(AppStartup.getStoredId(context))
            // The opt lookups never throw for missing or mistyped keys. They fall back to an empty
            // string, 0 or false, so a sparse stored object still yields a full report.
            val optString: String = jSONObject.optString(StringDecoder.decode(""), "")
            val optString2: String = jSONObject.optString(StringDecoder.decode(""), "")
            val optInt: Int = jSONObject.optInt(StringDecoder.decode(""), 0)
            val optBoolean: Boolean = jSONObject.optBoolean(StringDecoder.decode(""), false)
            val optBoolean2: Boolean = jSONObject.optBoolean(StringDecoder.decode(""), false)
            val optInt2: Int = jSONObject.optInt(StringDecoder.decode(""), 0)
            val retryCount: Int = shared.getInt(AppStartup.dateTag)
            // A new object rather than the parsed one, so the report carries only these seven
            // values and nothing else from the stored JSON.
            val jSONObject2 = JSONObject()
            jSONObject2.put(StringDecoder.decode(""), optString)
            jSONObject2.put(StringDecoder.decode(""), optString2)
            jSONObject2.put(StringDecoder.decode(""), optInt)
            jSONObject2.put(StringDecoder.decode(""), optBoolean)
            jSONObject2.put(StringDecoder.decode(""), optBoolean2)
            jSONObject2.put(StringDecoder.decode(""), optInt2)
            jSONObject2.put(StringDecoder.decode(""), retryCount)
            ErrorReporter3.report(StringDecoder.decode(""), jSONObject2)
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + jSONObject2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Returns loader.isReady(). This controller's own isReady method uses hasFlag32 instead.
     * Returns false when there is no loader.
     */
    fun isValid(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var isReady: Boolean = false
        if (positionLoader != null) {
            isReady = positionLoader.isReady()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return isReady
    }

    /**
     * Shows with an orientation of -1, which is passed unchanged through showAdWithOrientation to
     * loadWithActivity.
     */
    fun showAd(activity: Activity) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        showAdWithOrientation(activity, -1)
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Returns loader.isAllChecked(). It is the only boolean getter here that defaults to true when
     * there is no loader.
     */
    fun isAdEmpty(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var isAllChecked: Boolean = true
        if (positionLoader != null) {
            isAllChecked = positionLoader.isAllChecked()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return isAllChecked
    }

    /**
     * Returns loader.isLoading(). This controller's own isLoading method uses isCurrentLoaderValid
     * instead. Returns false when there is no loader.
     */
    fun isPlayable(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var isLoading: Boolean = false
        if (positionLoader != null) {
            isLoading = positionLoader.isLoading()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return isLoading
    }

    /**
     * Returns the AdSlotState from loader.getListener(), or null when there is no loader. The
     * AdSlotState given to the constructor was passed to that loader.
     */
    fun getAdConfig(): AdSlotState? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var listener: AdSlotState? = null
        if (positionLoader != null) {
            listener = positionLoader.getListener()
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890621L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return listener
    }

    /**
     * Passes key unchanged to loader.appendLog and returns its result. Returns null when there is
     * no loader.
     */
    fun getAdExtra(key: String?): String? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val positionLoader = loader
        var appendLog: String? = null
        if (positionLoader != null) {
            appendLog = positionLoader.appendLog(key)
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
        } else {
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
        }
        return appendLog
    }

    /**
     * Compares the reward count under AppStartup.dateTag with a stored limit, using two stored
     * flags that are checked first. The first match wins: the first flag set returns false; the
     * second flag set returns true; a limit of zero or less returns true; a count below the limit
     * returns true; anything else returns false. Examples: limit 3 with count 2 gives true, count
     * 3 gives false, and limit 0 gives true at any count. A false result is what blocks a listed
     * token in tryLoad and checkAndShow.
     */
    fun isLimitReached(): Boolean {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val shared = PrefsStore2(context, StringDecoder.decode(""))
        val limit: Int = shared.getInt(StringDecoder.decode(""))
        val retryCount: Int = shared.getInt(AppStartup.dateTag)
        val isBlocked: Boolean = shared.getBoolean(StringDecoder.decode(""))
        val isBypassed: Boolean = shared.getBoolean(StringDecoder.decode(""))
        // Checked before every other case, so this flag forces false even when the second flag is
        // set or the limit is zero.
        if (isBlocked) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
            val currentTimeMillis2: Long = System.currentTimeMillis()
            if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis2 - currentTimeMillis).toString() + "")
            }
            return false
        } else if (isBypassed) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
            val currentTimeMillis3: Long = System.currentTimeMillis()
            if (currentTimeMillis3 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis3 - currentTimeMillis).toString() + "")
            }
            return true
        } else if (limit <= 0) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
            val currentTimeMillis4: Long = System.currentTimeMillis()
            if (currentTimeMillis4 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis4 - currentTimeMillis).toString() + "")
            }
            return true
        } else if (retryCount < limit) {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
            val currentTimeMillis5: Long = System.currentTimeMillis()
            if (currentTimeMillis5 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis5 - currentTimeMillis).toString() + "")
            }
            return true
        } else {
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
            val currentTimeMillis6: Long = System.currentTimeMillis()
            if (currentTimeMillis6 - currentTimeMillis > 1758191890620L) {
                println((currentTimeMillis6 - currentTimeMillis).toString() + "")
            }
            return false
        }
    }

    /**
     * Passes keySet unchanged to loader.handleAdResult. Does nothing when loader is null.
     */
    fun setAdSource(keySet: String?) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.handleAdResult(keySet)
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Hands activity and orientation unchanged to loader.loadWithActivity. Nothing happens when
     * loader is null, and no AppStartup or limit gate is applied on this path.
     */
    fun showAdWithOrientation(activity: Activity, orientation: Int) {
        val currentTimeMillis: Long = System.currentTimeMillis()
        loader?.loadWithActivity(activity, orientation)
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890621L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
    }

    /**
     * Returns the current field, which setListener may have replaced since construction.
     */
    fun getListener(): AdListener? {
        val currentTimeMillis: Long = System.currentTimeMillis()
        val adListener: AdListener? = this.listener
        val currentTimeMillis2: Long = System.currentTimeMillis()
        if (currentTimeMillis2 - currentTimeMillis > 1758191890620L) {
            println((currentTimeMillis2 - currentTimeMillis).toString() + "")
        }
        return adListener
    }

    /**
     * Assigns the fields in order, with loader last. The anonymous callback given to
     * AdPositionLoader captures this controller and reads listener, loader, store and
     * shakeDetector only when an event fires, so later changes to those fields are seen.
     */
    init {
        this.context = context
        this.tokenHolder = tokenHolder.getValue()
        this.store = PrefsStore2(context, StringDecoder.decode(""))
        this.shakeDetector = RotationDetector.getInstance(context, this)
        this.listener = adListener
        // Every override below logs its event and then relays it to listener when one is set.
        // onAdClosed, onAdLoaded and onAdRewarded also do reward-video and prefs work before their
        // relay.
        this.loader = AdPositionLoader(context, tokenHolder, slotState, object : NoOpAdListener() {
            // Logs a message that includes info.getTitle() when info is present, or a fixed
            // message otherwise. The possibly null info is then passed on unchanged.
            override fun onAdError(info: AdError2?) {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                val message: String
                val tag: String
                if (info != null) {
                    message = StringDecoder.decode("") + info.getTitle()
                    tag = StringDecoder.decode("")
                } else {
                    tag = StringDecoder.decode("")
                    message = StringDecoder.decode("")
                }
                AppLogger.info(tag, message)
                if (listener != null) {
                    listener!!.onAdError(info)
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // Logs the event, then relays it to listener if one is set.
            override fun onAdRewardStarted() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                if (listener != null) {
                    listener!!.onAdRewardStarted()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // Logs the click, then relays it to listener if one is set.
            override fun onAdClicked() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                if (listener != null) {
                    listener!!.onAdClicked()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // While AppStartup is enabled, closing a reward-video ad from the current loader info
            // unregisters the detector and sends a report that includes a store flag. Other source
            // types, a disabled AppStartup or a missing loader only write a log line. The listener
            // relay at the end runs in every branch.
            override fun onAdClosed() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                // loader is a public var and may have been cleared since init, so it is checked
                // again here before getLoaderInfo is called.
                if (loader == null) {
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                } else if (AppStartup.isEnabled()) {
                    val loaderInfo: AdInfo3? = loader!!.getLoaderInfo()
                    if (loaderInfo != null && loaderInfo.getSourceType() === AdSourceType.REWARD_VIDEO) {
                        // Stop listening to the sensor once the reward video is closed.
                        val detector: RotationDetector = shakeDetector
                        // Clearing sensorManager after unregistering marks the detector as idle.
                        // onAdRewarded checks this field and fetches a new manager before
                        // registering again. A null manager means the detector was never
                        // registered and nothing needs undoing.
                        val manager: SensorManager? = detector.sensorManager
                        if (manager != null) {
                            manager.unregisterListener(detector)
                            detector.sensorManager = null
                        }
                        // Reads a store boolean with a default of false and passes it as the
                        // fourth argument to reportExtInfo. All the other arguments are fixed.
                        val z: Boolean = store.getBoolean(StringDecoder.decode(""), false)
                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + z)
                        SceneAdExtReporter(context).reportExtInfo(false, null, false, z, false, true, null, null)
                    }
                } else {
                    AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                }
                // Runs after the sensor teardown and report, so the listener sees the close only
                // after that work is done.
                if (listener != null) {
                    listener!!.onAdClosed()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // Logs the error text, which may be null, then passes the same text on unchanged.
            override fun onAdFailed(error: String?) {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + error)
                if (listener != null) {
                    listener!!.onAdFailed(error)
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // Writes false to a store boolean on every load before relaying, whatever the ad's
            // source type.
            override fun onAdLoaded() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                store.putBoolean(StringDecoder.decode(""), false)
                if (listener != null) {
                    listener!!.onAdLoaded()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // Logs the skip, then relays it to listener if one is set.
            override fun onSkippedVideo() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                if (listener != null) {
                    listener!!.onSkippedVideo()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // Logs the impression, then relays it to listener if one is set.
            override fun onAdImpression() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                if (listener != null) {
                    listener!!.onAdImpression()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // Logs the end of the impression, then relays it to listener if one is set.
            override fun onAdImpressionEnded() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                if (listener != null) {
                    listener!!.onAdImpressionEnded()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // Logs the start, then relays it to listener if one is set.
            override fun onAdStarted() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                if (listener != null) {
                    listener!!.onAdStarted()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }

            // For a reward-video ad while AppStartup is enabled, this registers the detector on
            // the gyroscope, provided its context is still reachable. It then queries risk info
            // and adds one to the reward count that isLimitReached and saveConfig read. In every
            // other case it only picks a log message. Unless the system-service lookup below
            // throws, the reward is then logged and relayed to listener.
            override fun onAdRewarded() {
                val currentTimeMillis3: Long = System.currentTimeMillis()
                AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""))
                val tag: String
                val message: String
                if (loader == null) {
                    tag = StringDecoder.decode("")
                    message = StringDecoder.decode("")
                } else if (AppStartup.isEnabled()) {
                    val loaderInfo: AdInfo3? = loader!!.getLoaderInfo()
                    if (loaderInfo != null && loaderInfo.getSourceType() === AdSourceType.REWARD_VIDEO) {
                        val detector: RotationDetector = shakeDetector
                        val reference = detector.contextRef
                        // contextRef is a reference whose get() can return null. In that case
                        // registration is skipped, but the risk query and the count increment
                        // below still run.
                        if ((if (reference == null) null else reference.get()) != null) {
                            // A manager is fetched only when none is held, which is the state
                            // onAdClosed leaves behind. A detector that is already registered
                            // keeps its current manager.
                            if (detector.sensorManager == null) {
                                val detectorContext: Context = detector.contextRef!!.get()!!
                                val systemService: Any? = detectorContext.getSystemService(StringDecoder.decode(""))
                                // A null system service raises a NullPointerException out of this
                                // callback. That skips the risk query, the count increment, the
                                // log line and the listener relay.
                                if (systemService == null) {
                                    val e = NullPointerException(StringDecoder.decode(""))
                                    val currentTimeMillis5: Long = System.currentTimeMillis()
                                    if (currentTimeMillis5 - currentTimeMillis3 > 1758191890620L) {
                                        println((currentTimeMillis5 - currentTimeMillis3).toString() + "")
                                    }
                                    throw e
                                }
                                detector.sensorManager = systemService as SensorManager
                            }
                            val manager: SensorManager = detector.sensorManager!!
                            val manager1: SensorManager = detector.sensorManager!!
                            // Sensor type 4 is the gyroscope, delay 3 the normal rate.
                            manager.registerListener(detector, manager1.getDefaultSensor(4), 3)
                        }
                        // Runs whether or not the sensor was registered, with false as its only
                        // argument.
                        SceneAdExtHelper(context).queryRiskInfo(false)
                        val shared = PrefsStore2(context, StringDecoder.decode(""))
                        val retryCount: Int = shared.getInt(AppStartup.dateTag)
                        // Adds one to the count under AppStartup.dateTag and logs the new value.
                        // Example: a stored 2 becomes 3, and with a stored limit of 3 the next
                        // isLimitReached call returns false, blocking listed tokens.
                        shared.putInt(AppStartup.dateTag, retryCount + 1)
                        message = StringDecoder.decode("") + (retryCount + 1)
                        tag = StringDecoder.decode("")
                    } else {
                        tag = StringDecoder.decode("")
                        message = StringDecoder.decode("")
                    }
                } else {
                    tag = StringDecoder.decode("")
                    message = StringDecoder.decode("")
                }
                AppLogger.info(tag, message)
                // Reached on every branch above except the exception path, so the listener hears
                // of the reward after the count has been updated.
                if (listener != null) {
                    listener!!.onAdRewarded()
                }
                val currentTimeMillis4: Long = System.currentTimeMillis()
                if (currentTimeMillis4 - currentTimeMillis3 > 1758191890620L) {
                    println((currentTimeMillis4 - currentTimeMillis3).toString() + "")
                }
            }
        })
    }
}
