/*
 * Lazily creates one process-wide holder and exposes its Throwable through a getter synchronized
 * on that instance.
 */
package app.loader;

/**
 * 进程级别错误持有单例。
 */
public final class ThrowableHolder {
    /**
     * volatile makes a thread that skips the lock see a fully constructed instance.
     */
    private static volatile ThrowableHolder instance = null;

    /** 保存的异常引用。 */
    private Throwable error = null;

    /**
     * 私有构造，防止外部实例化。
     */
    private ThrowableHolder() {
    }

    /**
     * 获取单例实例，线程安全。
     * @return 单例实例。
     */
    public static ThrowableHolder getInstance() {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ThrowableHolder.class) {
                if (instance == null) {
                    instance = new ThrowableHolder();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前保存的异常。
     * @return 异常引用。
     */
    public final synchronized Throwable getError() {
        // Synchronized on the instance, so a read sees the latest value written under the same
        // lock.
        return error;
    }
}
