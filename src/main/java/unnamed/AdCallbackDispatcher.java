/*
 * Lazily builds one shared ActivityBase. getInstance uses double-checked locking on the volatile
 * field, so only a caller that finds it null and wins the lock runs createInstance. createInstance
 * picks the configured class from the AppEnvironment service or falls back to a
 * StatsEventReporter.
 */
package unnamed;

// AdCallbackDispatcher — holds the lazily created ActivityBase singleton
public class AdCallbackDispatcher {

    private static volatile ActivityBase instance;

    private static void createInstance() {
        long start = System.currentTimeMillis();

        AppEnvironment config = ServiceLocator2.getService(AppEnvironment.class);
        // The configured class is used only when personalization is off and a class is set. Any
        // instantiation failure, such as a missing public no-arg constructor, falls back to
        // StatsEventReporter, so this path never leaves the field null.
        if (!config.isPersonalized() && config.getActivityClass() != null) {
            Class<? extends ActivityBase> clazz = config.getActivityClass();
            try {
                instance = clazz.newInstance();
            } catch (Exception e) {
                instance = new StatsEventReporter();
            }
        } else {
            instance = new StatsEventReporter();
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191892985L) System.out.println(dur + "ms)");
    }

    public static ActivityBase getInstance() {
        long start = System.currentTimeMillis();

        if (instance == null) {
            synchronized (ActivityBase.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building an instance.
                if (instance == null) {
                    createInstance();
                }
            }
        }
        ActivityBase result = instance;

        long dur = System.currentTimeMillis() - start;
        if (dur > 1758191892985L) System.out.println(dur + "ms)");

        return result;
    }
}
