/*
 * Chooses a JUnit runner for a test class by asking a fixed sequence of builders in turn and
 * returning the first non-null runner. The constructor flag sets the third slot to a
 * SuiteMethodBuilder or to a NullBuilder, which never yields a runner. The factory methods are
 * public and non-final, so a subclass can replace any slot.
 */
package unnamed;

import org.junit.internal.builders.IgnoredBuilder;
import org.junit.internal.builders.JUnit3Builder;
import org.junit.internal.builders.JUnit4Builder;
import org.junit.internal.builders.NullBuilder;
import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

import java.util.Arrays;
import java.util.List;

public class RunnerBuilderChain extends RunnerBuilder {

    private final boolean useFirstBuilder;

    public RunnerBuilderChain(boolean useFirstBuilder) {
        this.useFirstBuilder = useFirstBuilder;
    }

    public ClassRunnerBuilder createSuiteBuilder() {
        return new ClassRunnerBuilder();
    }

    public RunnerBuilder createSelectedBuilder() {
        if (useFirstBuilder) {
            return new SuiteMethodBuilder();
         } else {
           return new NullBuilder();
         }
    }

    public IgnoredBuilder createIgnoredBuilder() {
        return new IgnoredBuilder();
    }

    @Override
    public Runner runnerForClass(Class<?> testClass) throws Throwable {
        // New builders are created on every call, in the order JUnit 3, JUnit 4, selected,
        // ignored, suite. Changing this order changes which runner wins.
        List<RunnerBuilder> builders = Arrays.asList(
                createJUnit3Builder(),
                createJUnit4Builder(),
                createSelectedBuilder(),
                createIgnoredBuilder(),
                createSuiteBuilder()
        );

        // The first builder that yields a runner wins
        for (RunnerBuilder each : builders) {
            Runner runner = each.safeRunnerForClass(testClass);
            if (runner != null) {
				return runner;
			}
        }
        // Reached only when every builder returns null.
        return null;
    }

    public JUnit4Builder createJUnit4Builder() {
        return new JUnit4Builder();
    }

    public JUnit3Builder createJUnit3Builder() {
        return new JUnit3Builder();
    }
}
