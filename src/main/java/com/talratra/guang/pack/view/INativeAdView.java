package com.talratra.guang.pack.view;

/**
 * 原生广告视图：渲染一条原生广告的布局（标题、描述、图标、封面、按钮）所共有的类型
 */
public interface INativeAdView {
}
