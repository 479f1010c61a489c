package com.talratra.guang.pack;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * 防沉迷的应用前后台观察者
 */
public final class AntiHelper implements DefaultLifecycleObserver {

    private static final AntiHelper INSTANCE = new AntiHelper();

    private AntiHelper() {
    }

    public static AntiHelper getInstance() {
        return INSTANCE;
    }
}
