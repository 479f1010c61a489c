/*
 * One shared instance tracks the top activity. init registers it for activity callbacks, each
 * resume stores the resumed activity, and destroying that same activity clears it. Because it
 * holds only a weak reference, topActivity is null before any resume and may also be null once
 * that activity is collected. The other callbacks do nothing.
 */
package com.torrerix.audit

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Keeps the activity that is on top, from the application's activity callbacks. */
class TorreRixAuditSdk private constructor() : Application.ActivityLifecycleCallbacks {

    private var top: WeakReference<Activity>? = null

    val topActivity: Activity?
        get() = top?.get()

    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check means a late destroy of an older activity leaves the newer one in
        // place.
        if (top?.get() === activity) top = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        private val instance = TorreRixAuditSdk()

        @JvmStatic
        fun getInstance(): TorreRixAuditSdk = instance
    }
}
