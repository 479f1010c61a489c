/*
 * Calls a named no-argument method on an object by reflection. It searches the object's class and
 * then each superclass, lifting access checks so private methods work too.
 */
package unnamed;

import java.lang.reflect.Method;

/**
 * 经反射调用对象上给定名字的无参方法（取 SDK 广告对象内部的信息）
 */
public class DebugLog {

    public static Object invoke(String methodName, Object target) throws Throwable {
        Class<?> type = target.getClass();
        while (type != null) {
            // The first match found wins, so a subclass method hides a superclass one of the same
            // name; no match anywhere throws NoSuchMethodException.
            for (Method method : type.getDeclaredMethods()) {
                if (method.getName().equals(methodName) && method.getParameterTypes().length == 0) {
                    method.setAccessible(true);
                    return method.invoke(target);
                }
            }
            type = type.getSuperclass();
        }
        throw new NoSuchMethodException(methodName);
    }
}
