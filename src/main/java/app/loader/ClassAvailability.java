/*
 * Reports whether every class name in a list can be loaded through Class.forName; isAvailable
 * checks a single name obtained at run time.
 */
package app.loader;

/**
 * 依据特定类名判断类是否可加载的辅助类。
 */
public final class ClassAvailability {

    /**
     * 判断指定的类是否存在。
     *
     * @return 类存在时为 true。
     */
    public static boolean isAvailable() {
        String className = (String) com.volcengine.mobsecBiz.matrix.pgla.a(16777217, 0, 0L, "", new byte[]{});
        return allClassesExist(className);
    }

    /**
     * 逐个判断类名是否都存在。
     *
     * @param classNames 类名列表。
     * @return 所有类都存在时为 true。
     */
    private static boolean allClassesExist(String... classNames) {
        // Any Throwable from Class.forName, including linkage errors, counts as missing. The loop
        // stops at the first miss, and an empty list yields true.
        boolean result = true;
        for (String name : classNames) {
            boolean exists = false;
            try {
                Class.forName(name);
                exists = true;
            } catch (Throwable t) {
            }
            result &= exists;
            if (!result) {
                break;
            }
        }
        return result;
    }
}
