/*
 * Declares what an app widget provider supplies: a pending intent for each action, the widget it
 * draws, and updates by widget id.
 */
package unnamed

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import com.valmefen.dong.data.LingDongWidget

interface WidgetIntentProvider {
    fun createPendingIntent(context: Context, action: String?): PendingIntent

    fun setWidget(widget: LingDongWidget)

    fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int)
}
