// Stand-in for the com.relax.game business SDK's high-price ad loader (not served by any registry): its
// ad config is ready at once, and a high-price ad shows as a plain view and finishes through the listener.
package com.relax.game.business.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup

object BusinessHighAdLoader {

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runWhenReady(block: () -> Unit) {
        handler.post(block)
    }

    @JvmStatic
    fun handleHighPrice(
        activity: Activity,
        position: String,
        container: ViewGroup,
        price: Double?,
        callback: BusinessAdLoader.AdLoadListener
    ) {
        handler.post {
            container.removeAllViews()
            BusinessAdLoader.show(activity, container)
            callback.onEcpmUpdated(price?.toInt())
            handler.post {
                container.removeAllViews()
                callback.onAdFinished()
            }
        }
    }
}
