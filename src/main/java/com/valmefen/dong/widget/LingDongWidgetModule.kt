/*
 * Single shared instance that holds one WidgetConfig and takes the activity widgets open from
 * LingDongNotifiedModule's launch activity, so changing that target there changes it here too.
 * WidgetConfig maps every widget kind to the same drawable and lists the class names of all
 * thirteen provider subclasses as enabled, with no other widget names.
 */
package com.valmefen.dong.widget

import com.valmefen.dong.R
import com.valmefen.dong.notified.LingDongNotifiedModule
import com.valmefen.dong.widget.provider.ChargeWidgetProvider
import com.valmefen.dong.widget.provider.CommonWidgetProviderEight
import com.valmefen.dong.widget.provider.CommonWidgetProviderFive
import com.valmefen.dong.widget.provider.CommonWidgetProviderFour
import com.valmefen.dong.widget.provider.CommonWidgetProviderNine
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.CommonWidgetProviderSix
import com.valmefen.dong.widget.provider.CommonWidgetProviderTen
import com.valmefen.dong.widget.provider.CommonWidgetProviderThree
import com.valmefen.dong.widget.provider.StepWidgetOneProvider
import com.valmefen.dong.widget.provider.StepWidgetTwoProvider
import com.valmefen.dong.widget.provider.WidgetProvider
import com.valmefen.dong.widget.provider.WidgetProviderTwo

/**
 * 小组件模块：图片配置、点击跳转页
 */
class LingDongWidgetModule private constructor() {

    private val widgetConfig = WidgetConfig()

    fun getWidgetConfig() = widgetConfig

    fun getWidgetClass(): Class<*> = LingDongNotifiedModule.getInstance().getLaunchActivityClass()

    class WidgetConfig {
        // Each image getter returns the same ld_widget_img id, so every widget kind draws the same
        // picture; change a single getter to give one kind its own image.
        fun getChargeWidgetImg() = R.drawable.ld_widget_img
        fun getWidgetOneImg() = R.drawable.ld_widget_img
        fun getWidgetTwoImg() = R.drawable.ld_widget_img
        fun getCommonWidgetThreeImg() = R.drawable.ld_widget_img
        fun getCommonWidgetFourImg() = R.drawable.ld_widget_img
        fun getCommonWidgetFiveImg() = R.drawable.ld_widget_img
        fun getCommonWidgetSixImg() = R.drawable.ld_widget_img
        fun getCommonWidgetSevenImg() = R.drawable.ld_widget_img
        fun getCommonWidgetEightImg() = R.drawable.ld_widget_img
        fun getCommonWidgetNineImg() = R.drawable.ld_widget_img
        fun getCommonWidgetTenImg() = R.drawable.ld_widget_img
        fun getStepWidgetOneImg() = R.drawable.ld_widget_img
        fun getStepWidgetTwoImg() = R.drawable.ld_widget_img

        // Class.getName gives fully qualified names such as
        // com.valmefen.dong.widget.provider.ChargeWidgetProvider, the same string
        // LingDongBaseWidgetProvider looks up in the registry; a new provider subclass is absent
        // from this list until it is added here.
        fun getEnabledWidgetNames(): List<String> = listOf(
            ChargeWidgetProvider::class.java, WidgetProvider::class.java, WidgetProviderTwo::class.java,
            CommonWidgetProviderThree::class.java, CommonWidgetProviderFour::class.java,
            CommonWidgetProviderFive::class.java, CommonWidgetProviderSix::class.java,
            CommonWidgetProviderSeven::class.java, CommonWidgetProviderEight::class.java,
            CommonWidgetProviderNine::class.java, CommonWidgetProviderTen::class.java,
            StepWidgetOneProvider::class.java, StepWidgetTwoProvider::class.java
        ).map { it.name }

        // Always an empty list, so callers see no widgets beyond the enabled ones.
        fun getOtherWidgetNames(): List<String> = emptyList()
    }

    companion object {
        @JvmField
        val instance = LingDongWidgetModule()

        @JvmStatic
        fun getInstance() = instance
    }
}
