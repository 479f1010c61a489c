package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

class ContainerAdView(context: Context, private val container: ViewGroup?) : AdBaseController(context) {
    override fun destroy() {
        adProvider?.params?.apply {
            this.container?.run {
                removeAllViews()
                visibility = View.GONE
            }
        }
        super.destroy()
    }
    override fun show(activity: Activity) {
        val container = adProvider?.params?.container
        if (container != null) {
            adProvider?.params?.container?.run {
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
        adProvider = ObservableState().apply {
            container = this@ContainerAdView.container
        }.run {
            if (ext) {
                PositionAd(context, position, this, this@ContainerAdView)
            } else {
                FullScreenAd(context, position, this, this@ContainerAdView)
            }
        }
        adProvider?.load()
    }
}
