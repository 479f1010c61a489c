/*
 * Collects a large set of launch settings (text, URLs, flags, counts and a few collaborator
 * objects) into one LaunchConfig, filled in through a mutable builder. Callers either set fields
 * on a LaunchConfigBuilder and call build(), or pass a block to the companion build(), which
 * applies that block to a fresh builder first. The private constructor reads each builder field
 * once into a same-named var, so later builder edits do not reach a config that is already built.
 * Fields the caller leaves unset keep the builder defaults: empty strings, zero, false or null,
 * except adLoader, which starts with its own AdLoaderImpl instance.
 */
package unnamed

import android.app.Activity
import com.talratra.guang.base.log.LogConfigE

/**
 * The constructor is private, so a config can only come from LaunchConfigBuilder.build() or the
 * companion build(block); both go through a builder and therefore start from its defaults.
 */
class LaunchConfig private constructor(builder: LaunchConfigBuilder) {
    /**
     * Each property is initialised once from the builder and is a var, so it can be reassigned on
     * the built config without affecting the builder. Strings, numbers and booleans hold their
     * values independently after the copy.
     */
    var titleAlt: String = builder.titleAlt
    var pageCount: Int = builder.pageCount
    var keepScreenOn: Boolean = builder.keepScreenOn
    var subtitle: String = builder.subtitle
    var footer: String = builder.footer
    var header: String = builder.header
    var iconUrl: String = builder.iconUrl
    var summary: String = builder.summary
    var message: String = builder.message
    var description: String = builder.description
    var category: String = builder.category
    var hint: String = builder.hint
    var label: String = builder.label
    var caption: String = builder.caption
    var note: String = builder.note
    var tag: String = builder.tag
    var width: Int = builder.width
    var height: Int = builder.height
    var primaryText: String = builder.primaryText
    var secondaryText: String = builder.secondaryText
    var tertiaryText: String = builder.tertiaryText
    var accent: String = builder.accent
    var background: String = builder.background
    var foreground: String = builder.foreground
    var buttonText: String = builder.buttonText
    var cancelText: String = builder.cancelText
    var okText: String = builder.okText
    var neutralText: String = builder.neutralText
    var linkText: String = builder.linkText
    var helpText: String = builder.helpText
    var errorText: String = builder.errorText
    var showFlag: Boolean = builder.showFlag
    var detail: String = builder.detail
    var alias: String = builder.alias
    /**
     * Only the reference is copied, so this is the same List instance the builder held. Null here
     * means the builder's field was never set or was set to null, which is not the same as an
     * empty list.
     */
    var tagList: List<String>? = builder.tagList
    var enabled: Boolean = builder.enabled
    var visible: Boolean = builder.visible
    var extraNote: String = builder.extraNote
    var titleHint: String = builder.titleHint
    var buttonHint: String = builder.buttonHint
    var subHint: String = builder.subHint
    var altText: String = builder.altText
    var footerHint: String = builder.footerHint
    var bodyText: String = builder.bodyText
    var persistent: Boolean = builder.persistent
    var dismissible: Boolean = builder.dismissible
    var title: String = builder.title
    var subcaption: String = builder.subcaption
    var ttsText: String = builder.ttsText
    var sourceUrl: String = builder.sourceUrl
    var actionLabel: String = builder.actionLabel
    var flagB: Boolean = builder.flagB
    var flagC: Boolean = builder.flagC
    var timeoutMs: Int = builder.timeoutMs
    var flagD: Boolean = builder.flagD
    var flagE: Boolean = builder.flagE
    var ratioText: String = builder.ratioText
    var flagF: Boolean = builder.flagF
    /**
     * This holds a Class reference rather than an instance. It stays null unless the builder set
     * it, so readers must handle the null case.
     */
    var targetActivity: Class<out Activity>? = builder.targetActivity
    var targetText: String = builder.targetText
    var navText: String = builder.navText
    var flagG: Boolean = builder.flagG
    var flagH: Boolean = builder.flagH
    var sortOrder: Int = builder.sortOrder
    var extraTags: List<String>? = builder.extraTags
    var priority: Int = builder.priority
    var flagI: Boolean = builder.flagI
    var flagJ: Boolean = builder.flagJ
    var flagK: Boolean = builder.flagK
    /**
     * This is restricted to subclasses of ShortcutBridge by its bound, and is null by default.
     */
    var shortcutClass: Class<out ShortcutBridge>? = builder.shortcutClass
    /**
     * Unlike the other object fields, this is non-null unless the builder explicitly cleared it,
     * because the builder starts with an AdLoaderImpl. The config shares that same instance with
     * the builder it came from.
     */
    var adLoader: AdLoader3? = builder.adLoader
    /**
     * The listener object is shared by reference with the builder. It is null when none was
     * supplied.
     */
    var listener: ListenerContract? = builder.listener

    var tickScheduler: TickScheduler? = builder.tickScheduler
    var clickUrl: String = builder.clickUrl
    var skipAd: Boolean = builder.skipAd
    var ready: Boolean = builder.ready
    var maxCount: Int = builder.maxCount
    var appName: String = builder.appName
    var pageIndex: Int = builder.pageIndex
    var showCloseButton: Boolean = builder.showCloseButton
    var flagEnabled: Boolean = builder.flagEnabled
    var pageName: String = builder.pageName
    var flagOff: Boolean = builder.flagOff
    var flagDefault: Boolean = builder.flagDefault
    var adType: Int = builder.adType
    var autoPlay: Boolean = builder.autoPlay
    var appKey: String = builder.appKey
    var cacheEnabled: Boolean = builder.cacheEnabled
    var repeatable: Boolean = builder.repeatable
    /**
     * The same List reference as the builder's items field, so two configs built from one builder
     * see one list object.
     */
    var items: List<AdItem>? = builder.items
    var required: Boolean = builder.required
    var clickable: Boolean = builder.clickable
    var sdkVersion: String = builder.sdkVersion
    var finished: Boolean = builder.finished
    var template: String = builder.template
    var logoUrl: String = builder.logoUrl
    var sceneName: String = builder.sceneName
    var open: Boolean = builder.open
    var batchSize: Int = builder.batchSize
    var host: String = builder.host
    var skipOnError: Boolean = builder.skipOnError
    var action: String = builder.action
    var legacy: Boolean = builder.legacy
    var redirectUrl: String = builder.redirectUrl
    /**
     * The waterfall object is shared with the builder by reference and is null unless set.
     */
    var waterfall: AdWaterfall2? = builder.waterfall
    var hostName: String = builder.hostName
    var extraTag: String = builder.extraTag
    var channelName: String = builder.channelName
    var delay: Int = builder.delay
    var weight: Int = builder.weight
    var imageUrl: String = builder.imageUrl
    var preload: Boolean = builder.preload
    /**
     * Arrays are mutable and only the reference is copied here, so writing an element through the
     * builder's array after build() also changes what this config sees.
     */
    var configs: Array<LogConfigE>? = builder.configs
    var appToken: String = builder.appToken
    var brief: String = builder.brief
    var silent: Boolean = builder.silent
    var extra: String = builder.extra
    /**
     * This is typed as SdkFacade.Completion despite its name, and is null unless the builder set
     * it.
     */
    var style: SdkFacade.Completion? = builder.style
    var showTitle: Boolean = builder.showTitle
    var autoClose: Boolean = builder.autoClose
    var linkUrl: String = builder.linkUrl
    var bannerUrl: String = builder.bannerUrl
    var count: Int = builder.count
    var batchCount: Int = builder.batchCount
    var coverUrl: String = builder.coverUrl

    /**
     * Every field is a public var with a default, so a caller sets only what it needs. Strings
     * default to "", numbers to 0, booleans to false and most object references to null. The
     * builder can be reused: each build() call snapshots the fields as they are at that moment.
     */
    class LaunchConfigBuilder {
        var titleAlt = ""

        var pageCount = 0

        var keepScreenOn = false

        var subtitle = ""

        var footer = ""

        var header = ""

        var iconUrl = ""

        var summary = ""

        var message = ""

        var description = ""

        var category = ""

        var hint = ""

        var label = ""

        var caption = ""

        var note = ""

        var tag = ""

        var width = 0

        var height = 0

        var primaryText = ""

        var secondaryText = ""

        var tertiaryText = ""

        var accent = ""

        var background = ""

        var foreground = ""

        var buttonText = ""

        var cancelText = ""

        var okText = ""

        var neutralText = ""

        var linkText = ""

        var helpText = ""

        var errorText = ""

        var showFlag = false

        var detail = ""

        var alias = ""

        var tagList: List<String>? = null

        var enabled = false

        var visible = false

        var extraNote = ""

        var titleHint = ""

        var buttonHint = ""

        var subHint = ""

        var altText = ""

        var footerHint = ""

        var bodyText = ""

        var persistent = false

        var dismissible = false

        var title = ""

        var subcaption = ""

        var ttsText = ""

        var sourceUrl = ""

        var actionLabel = ""

        var flagB = false

        var flagC = false

        var timeoutMs = 0

        var flagD = false

        var flagE = false

        var ratioText = ""

        var flagF = false

        var targetActivity: Class<out Activity>? = null

        var targetText = ""

        var navText = ""

        var flagG = false

        var flagH = false

        var sortOrder = 0

        var extraTags: List<String>? = null

        var priority = 0

        var flagI = false

        var flagJ = false

        var flagK = false

        var shortcutClass: Class<out ShortcutBridge>? = null

        /**
         * Each new builder creates its own AdLoaderImpl, so configs from separate builders get
         * separate loader instances. Two configs built from one builder share a single loader
         * unless it is replaced between builds.
         */
        var adLoader: AdLoader3? = AdLoaderImpl()

        var listener: ListenerContract? = null

        var tickScheduler: TickScheduler? = null

        var clickUrl = ""

        var skipAd = false

        var ready = false

        var maxCount = 0

        var appName = ""

        var pageIndex = 0

        var showCloseButton = false

        var flagEnabled = false

        var pageName = ""

        var flagOff = false

        var flagDefault = false

        var adType = 0

        var autoPlay = false

        var appKey = ""

        var cacheEnabled = false

        var repeatable = false

        var items: List<AdItem>? = null

        var required = false

        var clickable = false

        var sdkVersion = ""

        var finished = false

        var template = ""

        var logoUrl = ""

        var sceneName = ""

        var open = false

        var batchSize = 0

        var host = ""

        var skipOnError = false

        var action = ""

        var legacy = false

        var redirectUrl = ""

        var waterfall: AdWaterfall2? = null

        var hostName = ""

        var extraTag = ""

        var channelName = ""

        var delay = 0

        var weight = 0

        var imageUrl = ""

        var preload = false

        var configs: Array<LogConfigE>? = null

        var appToken = ""

        var brief = ""

        var silent = false

        var extra = ""

        var style: SdkFacade.Completion? = null

        var showTitle = false

        var autoClose = false

        var linkUrl = ""

        var bannerUrl = ""

        var count = 0

        var batchCount = 0

        var coverUrl = ""

        /**
         * This takes a snapshot of the current field values. For example, building once, then
         * setting width = 100 and building again gives two configs whose width values are 0 and
         * 100.
         */
        fun build(): LaunchConfig = LaunchConfig(this)

    }

    companion object {
        // Applies the block to a fresh builder and builds the config from it.
        fun build(block: LaunchConfigBuilder.() -> Unit): LaunchConfig {
            // apply runs the block with the builder as its receiver, so a block such as { title =
            // "x"; count = 3 } writes straight into these builder fields before anything is
            // copied.
            val builder = LaunchConfigBuilder().apply(block)
            // Because the builder is local, nothing outside the block can reach it, so list, array
            // and object fields are shared only with whatever the block itself assigned.
            return builder.build()
        }
    }

}
