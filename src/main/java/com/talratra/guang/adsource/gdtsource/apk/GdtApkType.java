package com.talratra.guang.adsource.gdtsource.apk;

/**
 * 广点通应用弹窗处理的应用类型
 */
public class GdtApkType {

    public enum Type {
        /** 无应用可处理 */
        NO_APP,
        /** 待安装的应用 */
        INSTALL,
        /** 待打开的应用 */
        OPEN
    }
}
