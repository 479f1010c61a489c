/*
 * Builds a fixed table of home-screen widget descriptions keyed by each provider class's fully
 * qualified name, and answers lookups against it. On first access of the object, the name
 * properties are computed, the map is created, and registerWidgets fills it through createWidget,
 * which also hands each new widget to its factory. Request codes come from the map's size at each
 * call, so they depend on registration order. The two list getters turn provider names from the
 * module's widget config into classes, and getWidget returns the description for one name.
 */
package unnamed

import com.valmefen.dong.data.LingDongWidget
import com.valmefen.dong.widget.LingDongWidgetModule
import com.valmefen.dong.widget.provider.ChargeWidgetProvider
import com.valmefen.dong.widget.provider.CommonWidgetProviderEight
import com.valmefen.dong.widget.provider.CommonWidgetProviderFive
import com.valmefen.dong.widget.provider.CommonWidgetProviderFour
import com.valmefen.dong.widget.provider.CommonWidgetProviderNine
import com.valmefen.dong.widget.provider.CommonWidgetProviderSeven
import com.valmefen.dong.widget.provider.CommonWidgetProviderSix
import com.valmefen.dong.widget.provider.CommonWidgetProviderTen
import com.valmefen.dong.widget.provider.CommonWidgetProviderThree
import com.valmefen.dong.widget.provider.LingDongBaseWidgetProvider
import com.valmefen.dong.widget.provider.StepWidgetOneProvider
import com.valmefen.dong.widget.provider.StepWidgetTwoProvider
import com.valmefen.dong.widget.provider.WidgetProvider
import com.valmefen.dong.widget.provider.WidgetProviderTwo

object LingDongWidgetRegistry {
    
    /**
     * These strings are the map keys; each is the JVM binary name from Class.getName, so callers
     * must pass exactly that form.
     */
    val widgetProviderName:String = WidgetProvider::class.java.name
    val widgetProviderTwoName:String = WidgetProviderTwo::class.java.name
    val commonWidgetThreeName:String = CommonWidgetProviderThree::class.java.name
    val commonWidgetFourName:String = CommonWidgetProviderFour::class.java.name
    val commonWidgetFiveName:String = CommonWidgetProviderFive::class.java.name
    val commonWidgetSixName:String = CommonWidgetProviderSix::class.java.name
    val commonWidgetSevenName:String = CommonWidgetProviderSeven::class.java.name
    val commonWidgetEightName:String = CommonWidgetProviderEight::class.java.name
    val commonWidgetNineName:String = CommonWidgetProviderNine::class.java.name
    val commonWidgetTenName:String = CommonWidgetProviderTen::class.java.name
    val chargeWidgetName:String = ChargeWidgetProvider::class.java.name
    val stepWidgetOneName:String = StepWidgetOneProvider::class.java.name
    val stepWidgetTwoName:String = StepWidgetTwoProvider::class.java.name

    /**
     * Written only by registerWidgets during init, so after init it holds exactly thirteen
     * entries.
     */
    private val widgets = HashMap<String, LingDongWidget>()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block must stay
     * below the name properties and the widgets map that registerWidgets uses.
     */
    init {
        registerWidgets()
    }

    /**
     * Wraps the arguments in a LingDongWidget, turning a null name into an empty string. Every
     * call site passes a newly created factory, so no factory is shared between widgets.
     */
    private fun createWidget(
        clazz: Class<out LingDongBaseWidgetProvider>,
        style: String,
        requestCode: Int,
        img: Int,
        common: Boolean,
        mini: Boolean,
        factory: WidgetProviderBase,
        name: String? = null
    ): LingDongWidget {
        return LingDongWidget(
            clazz,
            style,
            requestCode,
            img,
            common,
            mini,
            factory,
            name ?: ""
        ).apply {
            // Runs after the constructor inside apply, so the factory receives the finished widget
            // and the two refer to each other.
            factory.setWidget(this)
        }
    }

    /**
     * Each request code is computed before its map assignment, so it equals 22000 plus the number
     * of entries already stored. The charge widget gets 22000, WidgetProvider 22001, and the last
     * step widget 22012. Moving or inserting an entry shifts every code after it. Each img value
     * is an Int read once from the widget config here, so later config changes do not reach stored
     * widgets.
     */
    private fun registerWidgets() {
        // The only entry with its own factory type; common and mini are both false.
        widgets[chargeWidgetName] = createWidget(
            clazz = ChargeWidgetProvider::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getChargeWidgetImg(),
            common = false,
            mini = false,
            factory = ChargeWidgetProvider2()
        )

        widgets[widgetProviderName] = createWidget(
            clazz = WidgetProvider::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getWidgetOneImg(),
            common = false,
            mini = false,
            factory = PlainWidgetFactory()
        )

        widgets[widgetProviderTwoName] = createWidget(
            clazz = WidgetProviderTwo::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getWidgetTwoImg(),
            common = false,
            mini = false,
            factory = PlainWidgetFactory()
        )

        // Entries three to six are common but not mini, and each gets a fresh ImageWidgetProvider.
        // None passes a name, so createWidget stores an empty one.
        widgets[commonWidgetThreeName] = createWidget(
            clazz = CommonWidgetProviderThree::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetThreeImg(),
            common = true,
            mini = false,
            factory = ImageWidgetProvider()
        )

        widgets[commonWidgetFourName] = createWidget(
            clazz = CommonWidgetProviderFour::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetFourImg(),
            common = true,
            mini = false,
            factory = ImageWidgetProvider()
        )

        widgets[commonWidgetFiveName] = createWidget(
            clazz = CommonWidgetProviderFive::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetFiveImg(),
            common = true,
            mini = false,
            factory = ImageWidgetProvider()
        )

        widgets[commonWidgetSixName] = createWidget(
            clazz = CommonWidgetProviderSix::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetSixImg(),
            common = true,
            mini = false,
            factory = ImageWidgetProvider()
        )

        // Entries seven to ten are the only ones with both common and mini set; they use
        // MiniImageWidgetProvider and are the only ones given an explicit name.
        widgets[commonWidgetSevenName] = createWidget(
            clazz = CommonWidgetProviderSeven::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetSevenImg(),
            common = true,
            mini = true,
            factory = MiniImageWidgetProvider(),
            name = StringDecoder.decode("")
        )

        widgets[commonWidgetEightName] = createWidget(
            clazz = CommonWidgetProviderEight::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetEightImg(),
            common = true,
            mini = true,
            factory = MiniImageWidgetProvider(),
            name = StringDecoder.decode("")
        )

        widgets[commonWidgetNineName] = createWidget(
            clazz = CommonWidgetProviderNine::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetNineImg(),
            common = true,
            mini = true,
            factory = MiniImageWidgetProvider(),
            name = StringDecoder.decode("")
        )

        widgets[commonWidgetTenName] = createWidget(
            clazz = CommonWidgetProviderTen::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getCommonWidgetTenImg(),
            common = true,
            mini = true,
            factory = MiniImageWidgetProvider(),
            name = StringDecoder.decode("")
        )

        // The step widgets, like WidgetProvider and WidgetProviderTwo, are neither common nor mini
        // and use PlainWidgetFactory.
        widgets[stepWidgetOneName] = createWidget(
            clazz = StepWidgetOneProvider::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getStepWidgetOneImg(),
            common = false,
            mini = false,
            factory = PlainWidgetFactory()
        )

        widgets[stepWidgetTwoName] = createWidget(
            clazz = StepWidgetTwoProvider::class.java,
            style = StringDecoder.decode(""),
            requestCode = nextRequestCode(),
            img = LingDongWidgetModule.getInstance().getWidgetConfig().getStepWidgetTwoImg(),
            common = false,
            mini = false,
            factory = PlainWidgetFactory()
        )
    }

    /**
     * Derived from the current map size, so two calls without an insert between them return the
     * same code. Codes stay distinct only because registerWidgets inserts after each call and
     * every key is different.
     */
    private fun nextRequestCode(): Int = 22000 + widgets.size

    /**
     * Reads the enabled name list from the config on every call, so config changes take effect
     * without reinitializing. Names with no registered entry are dropped by mapNotNull. For
     * example, stepWidgetOneName, then an unregistered name, then chargeWidgetName yields
     * StepWidgetOneProvider then ChargeWidgetProvider, in that order. A name listed twice gives
     * its class twice.
     */
    fun getEnabledWidgetClasses(): List<Class<out LingDongBaseWidgetProvider>> {
        val enabledProviders = LingDongWidgetModule.getInstance().getWidgetConfig().getEnabledWidgetNames()
        return enabledProviders.mapNotNull { providerName ->
            widgets[providerName]?.clazz
        }
    }

    /**
     * Uses the same lookup over the config's other-names list. The two lists are read
     * independently, so a class listed in both appears in both results.
     */
    fun getOtherWidgetClasses(): List<Class<out LingDongBaseWidgetProvider>> {
        val otherProviders = LingDongWidgetModule.getInstance().getWidgetConfig().getOtherWidgetNames()
        return otherProviders.mapNotNull { providerName ->
            widgets[providerName]?.clazz
        }
    }

    /**
     * Returns null for any name outside the thirteen keys, including a simple class name, because
     * keys are fully qualified.
     */
    fun getWidget(widgetProviderName: String): LingDongWidget? {
        return widgets[widgetProviderName]
    }
}
