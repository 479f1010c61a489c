/*
 * Builds JUnit Suite runners whose child runners are obtained through runChild, which by default
 * asks the caller's RunnerBuilder. Routing each child through the overridable runChild lets a
 * subclass change how every child class gets its runner.
 */
package unnamed;

import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

import org.junit.runners.Suite;
import org.junit.runners.model.InitializationError;

/**
 * Creates runners for single classes and for suites of classes.
 */
public class SuiteRunnerFactory {

    /**
     * 创建 SuiteRunnerFactory  时无需初始化参数
     */
    public static SuiteRunnerFactory create() {
        return new SuiteRunnerFactory();
    }

    public Runner runChild(RunnerBuilder runnerBuilder, Class<?> clazz) throws Throwable {
        return runnerBuilder.runnerForClass(clazz);
    }

    public Runner createRunner(
        final RunnerBuilder runnerBuilder, Class<?>[] children)
        throws InitializationError {
        // Any InitializationError raised while the Suite is built propagates to the caller.
        return new Suite(
            new RunnerBuilder() {
                @Override
                public Runner runnerForClass(Class<?> clazz) throws Throwable {
                    // Goes through the instance method rather than runnerBuilder directly, so an
                    // override of runChild applies to every child.
                    return SuiteRunnerFactory.this.runChild(runnerBuilder, clazz);
                }
            },
            children
        );
    }
}
