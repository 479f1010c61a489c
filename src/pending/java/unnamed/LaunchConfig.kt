package unnamed

import android.app.Activity

class LaunchConfig private constructor(builder: LaunchConfigBuilder) {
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
    var shortcutClass: Class<out ShortcutBridge>? = builder.shortcutClass
    var adLoader: AdLoader3? = builder.adLoader
    var listener: ListenerContract? = builder.listener

    var tickScheduler: TickScheduler? = builder.tickScheduler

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

        var adLoader: AdLoader3? = DefaultAdLoader()

        var listener: ListenerContract? = null

        var tickScheduler: TickScheduler? = null

        fun build(): LaunchConfig = LaunchConfig(this)

    }

    companion object {
        // Applies the block to a fresh builder and builds the config from it.
        fun build(block: LaunchConfigBuilder.() -> Unit): LaunchConfig {
            val builder = LaunchConfigBuilder().apply(block)
            return builder.build()
        }
    }

}
