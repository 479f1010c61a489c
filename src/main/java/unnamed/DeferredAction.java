/*
 * Wraps a JUnit Test so that running it calls beforeAction, then the wrapped test through
 * basicRun, then afterAction, all inside TestResult.runProtected. Both hooks are empty here and
 * exist to be overridden.
 */
package unnamed;

import junit.extensions.TestDecorator;
import junit.framework.Protectable;
import junit.framework.Test;
import junit.framework.TestResult;

/**
 * 将动作封装为任务交给回调执行的模板。
 * 其 beforeAction()、afterAction() 可以覆写。
 */
public class DeferredAction extends TestDecorator {

    public DeferredAction(Test callbacks) {
        super(callbacks);
    }

    @Override
    public void run(final TestResult callback) {
        try {
            // runProtected records exceptions thrown from protect() in the result, so a failing
            // beforeAction skips both basicRun and afterAction.
            callback.runProtected(this, new Protectable() {
                @Override
                public void protect() throws Exception {
                    beforeAction();
                    basicRun(callback);
                    afterAction();
                }
            });
        } catch (Throwable undeclared) {
            // Any Throwable that still escapes is rethrown unchanged through the unchecked cast in
            // sneakyRethrow, without wrapping.
            throw sneakyRethrow(undeclared);
        }
    }

    /** 在 basicRun 之前被调用 */
    public void beforeAction() throws Exception {
    }

    /** 在 basicRun 之后被调用 */
    public void afterAction() throws Exception {
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
