/*
 * Shows battery-dependent status text in a home-screen widget with a click action on its content
 * area. Each update reads the charge level, builds the layout's RemoteViews, sets the text and
 * click intent, and pushes them to the given widget id.
 */
package unnamed

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.BatteryManager
import android.widget.RemoteViews
import com.valmefen.dong.R

class ChargeWidgetProvider2: WidgetProviderBase() {

    @SuppressLint("RemoteViewLayout")
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val manager = context.getSystemService(
            StringDecoder.decode("")
        ) as BatteryManager
        val battery = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        val rv = RemoteViews(context.packageName, R.layout.ld_widget_charge)

        // The test is strictly above 70, so 71 takes the first text and 70 the second.
        rv.setTextViewText(
            R.id.tv_state,
            StringDecoder.decode(
                if (battery > 70) {
                    ""
                } else {
                    ""
                }
            )
        )
        rv.setOnClickPendingIntent(R.id.ll_content, createPendingIntent(context, null))

        appWidgetManager.updateAppWidget(appWidgetId, rv)
    }
}
