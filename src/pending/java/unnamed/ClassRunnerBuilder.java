package unnamed;

public class ClassRunnerBuilder extends RunnerBuilder {
   @Override
   public BaseTestRunner createRunner(Class<?> testClass) throws Throwable {
      return new ClassTestRunner(testClass);
   }
}
