/*
 * Holds mutable page flags and an optional Page; running starts false, the other flags start true.
 */
package unnamed

import page.core.base.ui.model.Page

class PageStateFlags {
    var running: Boolean = false
    var visible: Boolean = true
    var enabled: Boolean = true
    var interactive: Boolean = true
    var page: Page? = null
}
