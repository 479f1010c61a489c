// Stand-in for the com.relax.game business SDK's shared configuration (the SDK is not served by any registry).
package com.relax.game.business.config

import java.util.Locale

object CommonConfig {
    @JvmStatic
    var advertShield = false

    @JvmStatic
    var activityChannel = System.getProperty("game.channel", "0")

    @JvmStatic
    fun getCity(): String = Locale.getDefault().displayCountry

    /** Whether the user has agreed to the privacy policy. */
    @JvmStatic
    var privacyAgree = false

    @JvmStatic
    fun isPrivacyAgree(): Boolean = privacyAgree
}
