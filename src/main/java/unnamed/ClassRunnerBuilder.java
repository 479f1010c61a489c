/*
 * Builds a plain JUnit 4 block runner for every class asked about, ignoring its own RunWith
 * annotation.
 */
package unnamed;

import org.junit.runner.Runner;
import org.junit.runners.BlockJUnit4ClassRunner;
import org.junit.runners.model.RunnerBuilder;

public class ClassRunnerBuilder extends RunnerBuilder {
   @Override
   public Runner runnerForClass(Class<?> testClass) throws Throwable {
      return new BlockJUnit4ClassRunner(testClass);
   }
}
