package com.talratra.guang.pack;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import unnamed.BaseDialogTask;

/**
 * 防沉迷的应用前后台观察者：当前的计时任务在应用回到前台时计时，退到后台时暂停
 */
public final class AntiHelper implements DefaultLifecycleObserver {

    private static final AntiHelper INSTANCE = new AntiHelper();

    private BaseDialogTask task;

    private AntiHelper() {
    }

    public static AntiHelper getInstance() {
        return INSTANCE;
    }

    /** 换上新的计时任务，应用在前台时立即开始计时 */
    public void start(BaseDialogTask task) {
        if (this.task != null) {
            this.task.finishTask();
        }
        this.task = task;
        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            task.onResume();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (task != null) {
            task.onResume();
        }
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        if (task != null) {
            task.onPause();
        }
    }
}
