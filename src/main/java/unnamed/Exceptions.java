package unnamed;

/**
 * 工具类，用于抛出 Checked 异常但绕过 Java 的检查机制
 */
public final class Exceptions {

    private Exceptions() {
    }


    // 关键方法：通过泛型欺骗编译器
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable t) throws T {
        throw (T) t;  // 编译器认为这里在抛出 T 类型异常
    }

    /**
     * 抛出 Throwable，但绕过 checked 异常检查。
     *
     * @param t 异常对象
     * @return 永远不会返回，但用于满足编译器要求
     */
    public static Exception unchecked(Throwable t) throws Exception {
        throwUnchecked(t);
        // 编译器要求的返回值，但实际上永远不会执行到这里
        return null;
    }
}
