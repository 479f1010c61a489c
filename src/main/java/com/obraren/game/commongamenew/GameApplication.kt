/*
 * Application that stores itself in a static context and then initializes storage, services, audit
 * and other SDKs in a fixed order before the ad SDK. The ad SDK's init always runs with the built
 * config, but initSdk runs only once the privacy agreement has been saved.
 */
package com.obraren.game.commongamenew

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.ju.lang.ad.TorreRixAdSdk
import com.tencent.mmkv.MMKV
import com.torrerix.audit.TorreRixAuditSdk
import com.valmefen.dong.LingDongSdk
import unnamed.AuthManagerImpl
import unnamed.PrivacyManager
import unnamed.ServiceLocator2

class GameApplication : Application() {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that code reading GameApplication.context during the inits below finds
        // it set.
        context = this
        // MMKV must be initialized before any MMKV instance is used.
        MMKV.initialize(this)
        ServiceLocator2.init(this)
        AuthManagerImpl.getInstance().init(this)
        TorreRixAuditSdk.getInstance().init(this)
        LingDongSdk.init(this, LingDongSdk(false))
        unnamed.AppInitializer.init(this)
        val adSdk = TorreRixAdSdk.instance
        val launchConfig = adSdk.buildParams { }
        // init runs on every launch, before the agreement check below.
        adSdk.init(this, launchConfig)
        if (PrivacyManager.getInstance().isAgreementSaved) {
            // The same launchConfig is passed to both calls.
            adSdk.initSdk(this, launchConfig)
        }
    }
}
