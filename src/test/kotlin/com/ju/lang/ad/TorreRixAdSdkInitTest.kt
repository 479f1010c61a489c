/*
 * Two tests on shared singletons. After initSdk, the ad SDK instance must report ready with status
 * code 31002. The sync manager must hold requests and bound pages back until a sync succeeds. The
 * second test resets the manager first, because its state outlives earlier tests.
 */
package com.ju.lang.ad

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdActionListener
import unnamed.AdRequest
import unnamed.SyncManager
import unnamed.SyncSettings

/** The ad SDK's start as the host app runs it, and the login-state checks the privacy flow relies on. */
@RunWith(RobolectricTestRunner::class)
class TorreRixAdSdkInitTest {

    @Test
    fun initSdkMakesTheSdkReady() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sdk = TorreRixAdSdk.instance
        sdk.initSdk(app, sdk.buildParams { })
        assertTrue(sdk.isReady())
        assertEquals(31002, sdk.getStatusCode())
    }

    @Test
    fun checkWaitsForASuccessfulSyncAndThenCompletesTheBoundPage() {
        val sync = SyncManager.getInstance()
        // Together, reset and uninitialized give the first-start state, where checkAndRun only
        // reports the login state as false.
        sync.reset(false)
        sync.setInitialized(false)
        val seen = mutableListOf<String>()
        val request = object : AdRequest {
            override fun onComplete() { seen += "complete" }
            override fun onLoginState(state: Boolean) { seen += "state:$state" }
        }
        sync.checkAndRun(request)
        assertEquals(listOf("state:false"), seen)

        var completed = 0
        // Binding completes nothing by itself; the listener waits for a sync result.
        sync.bindActivity(null, object : AdActionListener {
            override fun onComplete() { completed++ }
            override fun onError(type: Int) {}
        })
        assertEquals(0, completed)

        val failed = SyncSettings().apply { success = false }
        // A failed sync leaves the bound listener waiting and the manager restricted.
        sync.onResponse(failed)
        assertEquals(0, completed)
        assertTrue(sync.isRestricted())

        val ok = SyncSettings().apply { success = true }
        // Only this successful response completes the listener, exactly once, and lifts the
        // restriction.
        sync.onResponse(ok)
        assertEquals(1, completed)
        assertFalse(sync.isRestricted())

        seen.clear()
        // After a success, checkAndRun completes the request directly and reports no login state.
        sync.checkAndRun(request)
        assertEquals(listOf("complete"), seen)
    }
}
