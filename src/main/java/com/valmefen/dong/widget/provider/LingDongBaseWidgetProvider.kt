/*
 * On each update, looks up the widget registered under the runtime subclass's fully qualified name
 * and passes every widget id, one at a time, to that widget's factory. The thirteen subclasses add
 * no code and differ only in class name, so one update path serves thirteen widget kinds.
 */
package com.valmefen.dong.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import unnamed.LingDongWidgetRegistry

/**
 * 桌面小组件：按类名找到登记的小组件，由其视图工厂绘制
 */
open class LingDongBaseWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // If nothing is registered under this name, the update does nothing.
        val widget = LingDongWidgetRegistry.getWidget(javaClass.name) ?: return
        appWidgetIds.forEach { widget.factory.onUpdate(context, appWidgetManager, it) }
    }
}

class WidgetProvider : LingDongBaseWidgetProvider()
class WidgetProviderTwo : LingDongBaseWidgetProvider()
class CommonWidgetProviderThree : LingDongBaseWidgetProvider()
class CommonWidgetProviderFour : LingDongBaseWidgetProvider()
class CommonWidgetProviderFive : LingDongBaseWidgetProvider()
class CommonWidgetProviderSix : LingDongBaseWidgetProvider()
class CommonWidgetProviderSeven : LingDongBaseWidgetProvider()
class CommonWidgetProviderEight : LingDongBaseWidgetProvider()
class CommonWidgetProviderNine : LingDongBaseWidgetProvider()
class CommonWidgetProviderTen : LingDongBaseWidgetProvider()
class ChargeWidgetProvider : LingDongBaseWidgetProvider()
class StepWidgetOneProvider : LingDongBaseWidgetProvider()
class StepWidgetTwoProvider : LingDongBaseWidgetProvider()
