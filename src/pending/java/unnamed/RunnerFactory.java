/*
 * Creates a new RunnerSuite for each test class it is given; a failure while building it is thrown
 * as InitializationError.
 */
package unnamed;

import org.junit.runners.model.InitializationError;

/**
 * 默认的测试运行器工厂，为给定的测试类创建 RunnerSuite。
 */
public class RunnerFactory implements RunnerFactory2 {
    @Override
    public BaseTestRunner createRunner(TestClassInfo testClass) throws InitializationError {
        return new RunnerSuite(testClass);
    }
}
