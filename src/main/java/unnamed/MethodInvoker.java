package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class MethodInvoker {

    /**
     * Invokes the wrapped method and unwraps an {@link InvocationTargetException} into its target exception.
     *
     * @return the value returned from the wrapped method, if any
     * @throws Throwable the checked or unchecked exception thrown by the wrapped method
     */
    public Object invoke() throws Throwable {
        try {
            return doInvoke();
        } catch (InvocationTargetException e) {
            // 解包 InvocationTargetException，抛出被包装方法的原始异常
            throw e.getTargetException();
        }

    }

    /**
     * Implementation performing the actual invocation of the method.
     *
     * @return the value returned from the wrapped method, if any
     * @throws Throwable if the invocation fails; an <code>InvocationTargetException</code> is unwrapped by the caller
     * @see #invoke()
     */
    public abstract Object doInvoke() throws Throwable;

}
