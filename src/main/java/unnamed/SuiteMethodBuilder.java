/*
 * Returns a SuiteRunner for any class with a public no-argument method named suite, and null for
 * every other class.
 */
package unnamed;

import org.junit.internal.runners.SuiteMethod;
import org.junit.runner.Runner;
import org.junit.runners.model.RunnerBuilder;

public class SuiteMethodBuilder extends RunnerBuilder {
    @Override
    public Runner runnerForClass(Class<?> cls) throws Throwable {
        if (hasSuiteMethod(cls)) {
            return new SuiteMethod(cls);
        }
        return null;
    }

    public boolean hasSuiteMethod(Class<?> cls) {
        try {
            // getMethod finds only public methods, inherited ones included, with no parameters.
            cls.getMethod("suite");
            return true;
        } catch (NoSuchMethodException unused) {
            return false;
        }
    }
}
