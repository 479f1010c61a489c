/*
 * Only passes the context and container to AbstractNativeAdView.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 跑马灯与开屏样式的原生广告视图的基类：各样式只用到 AbstractNativeAdView 的钩子
 */
public abstract class BaseMarqueeAdView extends AbstractNativeAdView {

    public BaseMarqueeAdView(Context context, ViewGroup container) {
        super(context, container);
    }
}
