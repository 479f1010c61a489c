/*
 * Builds the PendingIntent that opens an activity from a widget. It takes the start module's
 * intent if one exists and otherwise makes an explicit intent for the widget module's class. It
 * then adds extras, including the current widget's style, and wraps the intent using the widget's
 * request code. setWidget must run before createPendingIntent.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.start.LingDongStartModule
import com.valmefen.dong.widget.LingDongWidgetModule
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

abstract class WidgetProviderBase : WidgetIntentProvider {

    /**
     * lateinit, so reading it before setWidget throws UninitializedPropertyAccessException.
     */
    lateinit var currentWidget: LingDongWidget

    override fun createPendingIntent(context: Context, action: String?): PendingIntent {
        var intent = LingDongStartModule.instance.getStartIntent(false)
        if (intent == null) {
            intent = Intent(context, LingDongWidgetModule.instance.getWidgetClass())
        }
        intent.putExtra(rm.`O8〇oO8〇88bbzf`(""), rm.`O8〇oO8〇88bbzf`(""))
        intent.putExtra(rm.`O8〇oO8〇88bbzf`(""), currentWidget.getStyle())
        // A null action leaves the intent's existing action unchanged.
        action?.let { intent.action = it }
        // PendingIntent matching ignores extras, so separate request codes keep the intents of
        // different widgets apart.
        val requestCode = currentWidget.getRequestCode()
        // Tracking hooks run before and after getActivity with the same arguments, and the second
        // hook also receives the created PendingIntent.
        PushAutoTrackHelper.hookIntentGetActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // FLAG_CANCEL_CURRENT cancels any matching earlier PendingIntent so the new extras are
        // used, and FLAG_IMMUTABLE stops senders from changing the intent.
        val pi = PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        PushAutoTrackHelper.hookPendingIntentGetActivity(
            pi,
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        return pi
    }

    override fun setWidget(widget: LingDongWidget) {
        currentWidget = widget
    }
}
