package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅图片的显示样式
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
