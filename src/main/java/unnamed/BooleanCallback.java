/*
 * One-method callback that hands a single boolean result back to its caller.
 */
package unnamed;

/**
 * 布尔结果回调
 */
public interface BooleanCallback {
    void onResult(boolean infoFlag);
}
