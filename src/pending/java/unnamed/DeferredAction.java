package unnamed;

/**
 * 将动作封装为任务交给回调执行的模板。
 * 其 beforeAction()、afterAction() 可以覆写。
 */
public class DeferredAction extends BaseAction {

    public DeferredAction(Listener4 callbacks) {
        super(callbacks);
    }

    @Override
    public void attach(final Callback4 callback) {
        try {
            callback.execute(this, new Task() {
                @Override
                public void run() throws Exception {
                    beforeAction();
                    performAction(callback);
                    afterAction();
                }
            });
        } catch (Throwable undeclared) {
            throw sneakyRethrow(undeclared);
        }
    }

    /** 在 performAction 之前被调用 */
    public void beforeAction() throws Exception {
    }

    /** 在 performAction 之后被调用 */
    public void afterAction() throws Exception {
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
