/*
 * Keeps process-wide SDK settings in a mutable singleton. Callers fill a ConfigBuilder through its
 * chained with* setters, then pass it with the Application to init. init copies every builder
 * field into the singleton and sets up GameNetSdk with the log and retry flags. Later init calls
 * still replace the settings, but GameNetSdk keeps the flags from the first call.
 */
package unnamed

import android.app.Application
import com.relax.game.utils.net.GameNetSdk

object SdkConfig4 {
    var application: Application? = null
    var debugMode: Boolean = true
    /**
     * Guards the one-time GameNetSdk setup; nothing shown ever resets it to false.
     */
    private var initialized: Boolean = false
    var testMode: Boolean = true
    var logEnabled: Boolean = true
    var needRetry: Boolean = true
    var apiPath: String = ""
    var testDomain: String = ""
    var releaseDomain: String = ""
    var requestHeader: RequestHeader? = null

    /**
     * Each call overwrites all settings, so a builder without a request header clears any earlier
     * one to null.
     */
    fun init(dataConfigBuilder: ConfigBuilder, mApplication: Application) {
        application = mApplication
        debugMode = dataConfigBuilder.debugMode
        testMode = dataConfigBuilder.testMode
        logEnabled = dataConfigBuilder.logEnabled
        needRetry = dataConfigBuilder.needRetry
        apiPath = dataConfigBuilder.apiPath
        testDomain = dataConfigBuilder.testDomain
        releaseDomain = dataConfigBuilder.releaseDomain
        SdkConfig4.requestHeader = dataConfigBuilder.requestHeader
        // The network SDK is only set up on the first call
        if (!initialized) {
            // Reads the singleton flags just copied from the builder, so the first builder's
            // logEnabled and needRetry decide the network setup.
            val netBuilder = GameNetSdk.Builder().enableLog(logEnabled).needRetry(needRetry)
            GameNetSdk.Companion.initialize(netBuilder)
            initialized = true
        }
    }

    /**
     * Every with* setter returns this same instance for chaining; any field left unset keeps its
     * default, which is true for the four flags.
     */
    class ConfigBuilder {
        var debugMode: Boolean = true
        var testMode: Boolean = true
        var logEnabled: Boolean = true
        var needRetry: Boolean = true
        var apiPath: String = ""
        /**
         * Both domain defaults are decoded each time a builder is constructed, before any with*
         * override.
         */
        var testDomain: String = StringDecoder.decode("")
        var releaseDomain: String = StringDecoder.decode("")
        var requestHeader: RequestHeader? = null

        fun withLogEnabled(enableLog: Boolean): ConfigBuilder {
            logEnabled = enableLog
            return this
        }

        fun withRequestHeader(requestHeader: RequestHeader): ConfigBuilder {
            this.requestHeader = requestHeader
            return this
        }

        fun withTestDomain(testDomain: String): ConfigBuilder {
            this.testDomain = testDomain
            return this
        }

        fun withNeedRetry(needRetry: Boolean): ConfigBuilder {
            this.needRetry = needRetry
            return this
        }

        fun withApiPath(apiPath: String): ConfigBuilder {
            this.apiPath = apiPath
            return this
        }

        fun withTestMode(isTest: Boolean): ConfigBuilder {
            testMode = isTest
            return this
        }

        fun withReleaseDomain(releaseDomain: String): ConfigBuilder {
            this.releaseDomain = releaseDomain
            return this
        }

        fun withDebugMode(isDebug: Boolean): ConfigBuilder {
            debugMode = isDebug
            return this
        }
    }
}
