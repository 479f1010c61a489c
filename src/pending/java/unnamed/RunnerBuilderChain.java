package unnamed;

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
           return new LegacyBuilder();
         }
    }

    public IgnoredBuilder createIgnoredBuilder() {
        return new IgnoredBuilder();
    }

    @Override
    public BaseTestRunner runnerForClass(Class<?> testClass) throws Throwable {
        List<RunnerBuilder> builders = Arrays.asList(
                createJUnit3Builder(),
                createJUnit4Builder(),
                createSelectedBuilder(),
                createIgnoredBuilder(),
                createSuiteBuilder()
        );

        // The first builder that yields a runner wins
        for (RunnerBuilder each : builders) {
            BaseTestRunner runner = each.safeRunnerForClass(testClass);
            if (runner != null) {
				return runner;
			}
        }
        return null;
    }

    public JUnit4Builder createJUnit4Builder() {
        return new JUnit4Builder(this);
    }

    public JUnit3Builder createJUnit3Builder() {
        return new JUnit3Builder();
    }
}
