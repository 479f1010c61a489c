/*
 * Builds the layout for one app widget id, an image with a click action, and hands it to
 * AppWidgetManager.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.valmefen.dong.R

class ImageWidgetProvider : WidgetProviderBase() {
    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
        val views = RemoteViews(context.packageName, R.layout.layout_custom_img_widget).apply {
            setImageViewResource(R.id.iv_img, currentWidget.img)
            setOnClickPendingIntent(
                R.id.iv_img,
                createPendingIntent(context, null)
            )
        }
        // The RemoteViews built above only reach the widget through this call.
        manager.updateAppWidget(appWidgetId, views)
    }

}
