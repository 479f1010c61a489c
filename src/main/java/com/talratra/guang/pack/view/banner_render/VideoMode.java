package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 横幅里视频的适配方式：0 按视频调整容器高度，1 视频适配容器
 */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
