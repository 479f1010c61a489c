/*
 * Holds one launch item's settings, copied once from a mutable Builder; the companion's build runs
 * a configuration lambda on a fresh Builder, then constructs the config from it.
 */
package unnamed

class LaunchConfig2(params: Builder) {
    var enabled: Boolean = params.enabled
    var visible: Boolean = params.visible

    var title: String = params.title
    var subtitle: String = params.subtitle
    val target: AuditTabHandler? = params.target

    var priority: Int = params.priority


    var delay: Int = params.delay

    class Builder {
        /**
         * Priority, target and delay are internal, so only code in this module can set them before
         * build.
         */
        internal var priority: Int = 0
        internal var target: AuditTabHandler? = null
        internal var delay: Int = 0


        var enabled: Boolean = true
        var visible: Boolean = true
        var title: String = ""
        var subtitle: String = ""


        fun build(): LaunchConfig2 {
            return LaunchConfig2(this)
        }
    }


    companion object {
        fun build(block: Builder.() -> Unit): LaunchConfig2 {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
