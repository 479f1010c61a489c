/*
 * Fills the small widget layout with currentWidget's image and name, and attaches the base class's
 * PendingIntent to the image.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.widget.RemoteViews

import com.valmefen.dong.R

//小窗口
class MiniImageWidgetProvider : WidgetProviderBase() {
    /**
     * Builds a new RemoteViews on every update, and updateAppWidget replaces that widget's whole
     * view with it, so each field shown must be set here.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val remoteViews = RemoteViews(
            context.packageName,
            R.layout.layout_custom_img_widget_mini
        )
        remoteViews.setImageViewResource(R.id.iv_img, currentWidget.img)
        remoteViews.setTextViewText(R.id.tv_name, currentWidget.name)
        remoteViews.setOnClickPendingIntent(
            R.id.iv_img,
            createPendingIntent(context, null)
        )

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
    }
}
