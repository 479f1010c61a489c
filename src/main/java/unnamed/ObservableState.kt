/*
 * Holds the view group an ad is shown in; it stays null until a caller sets it.
 */
package unnamed

import android.view.ViewGroup

/**
 * 广告参数：展示广告的容器
 */
class ObservableState {
    var container: ViewGroup? = null
}
