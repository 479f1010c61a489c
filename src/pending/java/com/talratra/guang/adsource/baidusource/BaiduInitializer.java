/*
 * Registers a Baidu ad source with AdSourceManager at app startup through the AndroidX Startup
 * Initializer interface. create delegates to init, which registers one ConfigEntry2 naming
 * BaiduAdProvider and BaiduAdLoader as classes, with a number and two strings, and then returns
 * true. It declares no dependencies, so no other initializer must run first.
 */
package com.talratra.guang.adsource.baidusource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.BaiduAdLoader;
import unnamed.BaiduAdProvider;
import unnamed.ConfigEntry2;
import unnamed.StringDecoder;

public class BaiduInitializer implements Initializer {

    @NonNull
    @Override
    public Object create(@NonNull Context context) {
        return init(context);
    }

    @NonNull
    public Boolean init(@NonNull Context context) {
        AdSourceManager.registerConfig(buildConfig());
        return true;
    }

    private ConfigEntry2 buildConfig() {
        ConfigEntry2 config = new ConfigEntry2();
        config.keyX = StringDecoder.decode("");
        config.devX = BaiduAdProvider.class;
        config.loaderX = BaiduAdLoader.class;
        // This value is one more than the 30931 used by the CSJ source's config.
        config.vx = 30932;
        config.vx2 = StringDecoder.decode("");
        return config;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

}
