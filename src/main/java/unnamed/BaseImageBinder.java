/*
 * Declares the one hook that places a wrapped ad's item.
 */
package unnamed;

/**
 * 原生广告视图的图片渲染：视图绑定广告时把广告的图片或媒体视图放进自己的位置
 */
public abstract class BaseImageBinder {

    public abstract void showItem(BaseAdWrapper<?> wrapper);
}
