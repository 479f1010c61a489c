/*
 * Exposes a single validity check for one bid result.
 */
package unnamed;

/**
 * 一次竞价结果的校验：无效时由加载器按间隔重试
 */
public interface BidCheckResult {

    boolean isValid();
}
