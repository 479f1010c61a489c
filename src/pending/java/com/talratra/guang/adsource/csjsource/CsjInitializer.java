/*
 * Registers the CSJ ad source with AdSourceManager at app startup through the AndroidX Startup
 * Initializer interface. create delegates to init, which registers one ConfigEntry2 naming
 * PangleInitializer and CsjAdLoader as classes, with a number and two strings, and then returns
 * true. It declares no dependencies, so no other initializer must run first.
 */
package com.talratra.guang.adsource.csjsource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import unnamed.AdSourceManager;
import unnamed.ConfigEntry2;
import unnamed.CsjAdLoader;
import unnamed.PangleInitializer;
import unnamed.StringDecoder;

public class CsjInitializer implements Initializer {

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
        config.devX = PangleInitializer.class;
        config.loaderX = CsjAdLoader.class;
        // This value is one less than the 30932 used by the Baidu source's config.
        config.vx = 30931;
        config.vx2 = StringDecoder.decode("");
        return config;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }

}
