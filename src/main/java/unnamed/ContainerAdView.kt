/*
 * Ad controller that shows an ad inside a given container view. showAd must run first: it wraps
 * the container in an ObservableState, installs a PositionAd or FullScreenAd provider and loads
 * it. show then clears and reveals the container, or reports a load error when the provider's
 * params hold no container. destroy empties and hides the container.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

class ContainerAdView(context: Context, private val container: ViewGroup?) : AdBaseController(context) {
    override fun destroy() {
        getAdProvider()?.getParams()?.apply {
            this.container?.run {
                removeAllViews()
                visibility = View.GONE
            }
        }
        super.destroy()
    }
    override fun show(activity: Activity) {
        val container = getAdProvider()?.getParams()?.container
        if (container != null) {
            getAdProvider()?.getParams()?.container?.run {
                removeAllViews()
                if (this.visibility == View.GONE) {
                    this.visibility = View.VISIBLE
                }
            }
            super.show(activity)
        } else {
            handleAdLoadError(StringDecoder.decode(""))
        }

    }

    override fun showAd(position: String, autoShow: Boolean, ext: Boolean, adCallback: AdCallback) {
        super.showAd(position, autoShow, ext, adCallback)
        // Each call replaces any earlier provider with a new one, and this happens after the
        // superclass showAd has run.
        setAdProvider(ObservableState().apply {
            container = this@ContainerAdView.container
        }.run {
            if (ext) {
                PositionAd(getContext(), position, this, this@ContainerAdView)
            } else {
                FullScreenAd(getContext(), position, this, this@ContainerAdView)
            }
        })
        getAdProvider()?.load()
    }
}
