/*
 * Builds a JUnit Result that holds the given failures. It feeds each failure to the listener that
 * the Result creates for itself.
 */
package unnamed;

import java.util.List;

import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.notification.RunListener;

/**
 * 把给定的失败逐个报给一个新 Result 的监听器，得到含这些失败的运行结果。
 */
public class ResultCollector {
    private final List<Failure> failures;

    public ResultCollector(List<Failure> failures) {
        this.failures = failures;
    }

    public Result getResult() {
        Result result = new Result();
        // The listener from createListener writes into this same Result, so each testFailure call
        // adds to its failure list.
        RunListener listener = result.createListener();
        for (Failure failure : failures) {
            try {
                // Two failures give getFailureCount() 2 and wasSuccessful() false. The run count
                // stays 0 because testFinished is never called.
                listener.testFailure(failure);
            } catch (Exception e) {
                // testFailure declares a checked Exception, so it is rethrown unchecked here.
                throw new IllegalStateException(e);
            }
        }
        return result;
    }
}
