/*
 * Base class whose getAppEnvironment asks ServiceLocator2 for the AppEnvironment service on every
 * call and prints the lookup time only when it exceeds a fixed threshold.
 */
package unnamed;

public abstract class BaseServiceProvider implements ActivityBase {

    public AppEnvironment getAppEnvironment() {
        long startTimeStamp = System.currentTimeMillis();
        AppEnvironment service = ServiceLocator2.get(AppEnvironment.class);
        long elapsed = System.currentTimeMillis() - startTimeStamp;
        if (elapsed > 1758191892984L) {
            System.out.println(elapsed + "ms)");
        }
        return service;
    }
}
