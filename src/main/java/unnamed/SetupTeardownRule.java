package unnamed;

import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.junit.rules.TestRule;

/**
 * Rule that runs {@link #after()} once the wrapped statement has completed
 * without throwing.
 *
 */
public abstract class SetupTeardownRule implements TestRule {

	@Override
	public Statement apply(final Statement base, Description description) {
		return new Statement() {
			@Override
			public void evaluate() throws Throwable {
				base.evaluate();
				SetupTeardownRule.this.after();
			}
		};
	}

	public void after() throws Throwable {
	}
}
