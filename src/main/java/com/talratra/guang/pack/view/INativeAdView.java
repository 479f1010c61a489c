package com.talratra.guang.pack.view;

import unnamed.BaseAdWrapper;

/**
 * 原生广告视图：渲染一条原生广告的布局（标题、描述、图标、封面、按钮）所共有的类型
 */
public interface INativeAdView {

    /** 绑定一条原生广告：填好标题、描述、图标、按钮与图片，登记点击 */
    void setNativeDate(BaseAdWrapper<?> nativeAd);
}
