/*
 * Collects EventBus2 options in public mutable fields, set through chainable setters, and then
 * passes itself to the EventBus2 constructor in build. An unset logger or main-thread support is
 * resolved on request: Android's main Looper is used when available, otherwise a plain Java logger
 * and no main-thread support. installDefaultEventBus builds once and stores the result as the
 * global default, refusing any second install.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBusException;

/**
 * {@link EventBus2} 的构建器，用于配置日志、异常处理、线程池等选项
 */
public class EventBusBuilder {
    /**
     * 是否打印订阅者异常
     */
    public boolean logSubscriberExceptions = true;
    /**
     * 是否发送 SubscriberExceptionEvent
     */
    public boolean sendSubscriberExceptionEvent = true;
    /**
     * 是否抛出订阅者异常
     */
    public boolean throwSubscriberException;
    /**
     * 是否打印没有订阅者的消息
     */
    public boolean logNoSubscriberMessages = true;
    /**
     * 是否使用事件继承
     */
    public boolean eventInheritance = true;
    /**
     * 是否启用严格的方法验证
     */
    public boolean strictMethodVerification;
    /**
     * 日志输出
     */
    public EventBusLogger logger;
    /**
     * 是否发送没有订阅者的事件
     */
    public boolean sendNoSubscriberEvent = true;
    /**
     * 是否忽略生成的索引
     */
    public boolean ignoreGeneratedIndex;
    /**
     * 线程池
     */
    public ExecutorService executorService = DEFAULT_EXECUTOR;
    /**
     * 需要跳过的类
     */
    public List<Class<?>> skipClasses;
    /**
     * This list is created on the first addIndex call, so it stays null when no index was added.
     */
    public List<SubscriberIndex> subscriptionIndexes;

    /**
     * Static fields are initialized before any instance exists, so the executorService default
     * above already sees this cached pool. Every builder that keeps the default shares this one
     * pool.
     */
    private static final ExecutorService DEFAULT_EXECUTOR = Executors.newCachedThreadPool();
    /**
     * 主线程支持
     */
    public MainThreadSupport mainThreadSupport;

    public EventBusBuilder() {
    }

    /**
     * 添加订阅者索引
     */
    public EventBusBuilder addIndex(SubscriberIndex index) {
        if (subscriptionIndexes == null) {
            subscriptionIndexes = new ArrayList<SubscriberIndex>();
        }
        subscriptionIndexes.add(index);
        return this;
    }

    /**
     * 默认为true，打印异常
     */
    public EventBusBuilder setLogSubscriberExceptions(boolean set) {
        logSubscriberExceptions = set;
        return this;
    }

    /**
     * 默认为false
     */
    public EventBusBuilder setThrowSubscriberException(boolean throwSubscriberException) {
        this.throwSubscriberException = throwSubscriberException;
        return this;
    }

    /**
     * 默认为true
     */
    public EventBusBuilder setLogNoSubscriberMessages(boolean set) {
        logNoSubscriberMessages = set;
        return this;
    }

    /**
     * 默认为true
     */
    public EventBusBuilder setSendSubscriberExceptionEvent(boolean sendSubscriberExceptionEvent) {
        this.sendSubscriberExceptionEvent = sendSubscriberExceptionEvent;
        return this;
    }

    /**
     * 设置自定义线程池，默认使用newCachedThreadPool创建
     */
    public EventBusBuilder setExecutorService(ExecutorService executorService) {
        this.executorService = executorService;
        return this;
    }

    /**
     * 默认为true
     */
    public EventBusBuilder setEventInheritance(boolean eventInheritance) {
        this.eventInheritance = eventInheritance;
        return this;
    }

    /**
     * Default false.
     */
    public EventBusBuilder setStrictMethodVerification(boolean strictMethodVerification) {
        this.strictMethodVerification = strictMethodVerification;
        return this;
    }

    /**
     * 添加需要跳过的类
     */
    public EventBusBuilder addSkipClass(Class<?> protectedClazz) {
        // Created on first use like subscriptionIndexes; adding the same class twice keeps both
        // entries.
        if (skipClasses == null) {
            skipClasses = new ArrayList<>();
        }
        skipClasses.add(protectedClazz);
        return this;
    }

    /**
     * Default true.
     */
    public EventBusBuilder setSendNoSubscriberEvent(boolean sendNoSubscriberEvent) {
        this.sendNoSubscriberEvent = sendNoSubscriberEvent;
        return this;
    }

    public MainThreadSupport getMainThreadSupport() {
        // An explicitly assigned mainThreadSupport wins. Otherwise a new AndroidMainThreadSupport
        // is made on each call when the Android check passes and a main Looper exists, and null is
        // returned when either check fails.
        if (mainThreadSupport != null) {
            return mainThreadSupport;
        } else if (EventBusLogger.AndroidLogger.isAndroidAvailable()) {
            Object looperOrNull = getMainLooper();
            return looperOrNull != null ? new MainThreadSupport.AndroidMainThreadSupport((Looper) looperOrNull) : null;
        }
        return null;
    }

    public Object getMainLooper() {
        try {
            // A RuntimeException here is swallowed and turned into null, so callers see no main
            // Looper instead of failing.
            return Looper.getMainLooper();
        } catch (RuntimeException e) {
            // 在非android环境下
        }
        return null;
    }

    public EventBusBuilder setLogger(EventBusLogger logger) {
        this.logger = logger;
        return this;
    }

    public EventBusLogger getLogger() {
        // Without a set logger, a new logger is created on each call and never stored: an Android
        // logger tagged EventBus when a main Looper exists, otherwise a JavaLogger.
        if (logger != null) {
            return logger;
        } else {
            return (EventBusLogger.AndroidLogger.isAndroidAvailable() && getMainLooper() != null) ? new EventBusLogger.AndroidLogger("EventBus") : new EventBusLogger.JavaLogger();
        }
    }

    /**
     * 默认false
     */
    public EventBusBuilder setIgnoreGeneratedIndex(boolean ignoreGeneratedIndex) {
        this.ignoreGeneratedIndex = ignoreGeneratedIndex;
        return this;
    }

    /**
     * 按当前配置创建一个实例
     */
    public EventBus2 build() {
        // Each call yields a new EventBus2 and leaves EventBus2.defaultInstance unchanged.
        return new EventBus2(this);
    }

    /**
     * 按当前配置创建默认实例，只能设置一次
     */
    public EventBus2 installDefaultEventBus() {
        // Locking on EventBus2.class makes the check and the assignment one step, so two
        // concurrent installs through this method cannot both succeed.
        synchronized (EventBus2.class) {
            if (EventBus2.defaultInstance != null) {
                // A second call, or a call after defaultInstance was set, throws EventBusException
                // instead of replacing the instance.
                throw new EventBusException("Default instance already exists. It may be only set once before it's used the first time to ensure consistent behavior.");
            }
            EventBus2.defaultInstance = build();
            return EventBus2.defaultInstance;
        }
    }
}
