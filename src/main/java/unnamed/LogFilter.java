/*
 * Keeps one shared filter of enabled log tags and answers whether a log tag string should be
 * printed. The enabled set starts as a copy of the sixteen default tags. matchesTag checks a tag
 * string against that set by substring. resetTags rebuilds the set from the defaults minus any
 * excluded tags. Both getInstance methods return the same instance, which is created when
 * InstanceHolder is first initialized.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * <pre>
 * @description:
 *      log print filter
 * </pre>
 */
public class LogFilter {
    /**
     * static inner class, creating according to requirement, thread safe
     */
    public static class InstanceHolder {
        /**
         * instance
         */
        private static final LogFilter INSTANCE = new LogFilter();

        private InstanceHolder() {
        }

        /**
         * INSTANCE is built when the JVM first initializes InstanceHolder, so the first call
         * creates the filter and later calls return that same object without locking.
         */
        public static LogFilter getInstance() {
            final long startTime = System.currentTimeMillis();
            final LogFilter result = INSTANCE;
            final long endTime = System.currentTimeMillis();
            final long spentTime = endTime - startTime;
            if(spentTime>1758191882187L) {
                System.out.println(spentTime+"ms)");
            }
            return result;
        }
    }

    /**
     * <pre>
     * @description:
     *      create instance
     * @return:
     *      instance
     * </pre>
     */
    public static LogFilter getInstance() {
        final long startTime = System.currentTimeMillis();
        // Delegating to the holder lets LogFilter itself be loaded without creating the instance.
        final LogFilter result = InstanceHolder.getInstance();
        final long endTime = System.currentTimeMillis();
        final long spentTime = endTime - startTime;
        if(spentTime>1758191882187L) {
            System.out.println(spentTime+"ms)");
        }
        return result;
    }

    /**
     * default tag set
     */
    private static final Set<LogConfigE> DEFAULT_TAGS = new HashSet<>();

    static {
        // These entries are added during class initialization, which finishes before any LogFilter
        // is constructed, so the constructor's copy of DEFAULT_TAGS sees all of them. Adding a
        // constant here changes both the initial state and every resetTags result.
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * list of print tags that are enabled
     */
    private final Set<LogConfigE> enabledTags = new HashSet<>();

    /**
     * <pre>
     * @description:
     *      Filter the matching logs
     * @param tag:
     *      tag
     * @return:
     *      Whether satisfied
     * </pre>
     */
    public boolean matchesTag(String tag) {
        final long startTime = System.currentTimeMillis();
        // A null tag never matches, even when tags are enabled.
        if (tag == null) {
            final long endTime = System.currentTimeMillis();
            final long spentTime = endTime - startTime;
            if(spentTime>1758191882187L) {
                System.out.println(spentTime+"ms)");
            }
            return false;
        }
        // A tag matches when it contains any enabled tag's value as a substring, not only when the
        // two are equal. For example, a tag "net_PUSH_1" matches an enabled item whose value is
        // "PUSH". Set order does not change the result because the first hit returns true; an
        // empty set gives false.
        for (LogConfigE item : enabledTags) {
            if (tag.contains(item.getValue())) {
                final long endTime = System.currentTimeMillis();
                final long spentTime = endTime - startTime;
                if(spentTime>1758191882187L) {
                    System.out.println(spentTime+"ms)");
                }
                return true;
            }
        }
        final long endTime = System.currentTimeMillis();
        final long spentTime = endTime - startTime;
        if(spentTime>1758191882187L) {
            System.out.println(spentTime+"ms)");
        }
        return false;
    }

    /**
     * <pre>
     * @description:
     *      return the application tags to default state
     * @param excludeTags:
     *      the excluded tags
     * </pre>
     */
    public void resetTags(LogConfigE[] excludeTags) {
        final long startTime = System.currentTimeMillis();
        // Clearing before adding the defaults drops tags left over from an earlier call, so each
        // reset starts from exactly DEFAULT_TAGS.
        enabledTags.clear();
        enabledTags.addAll(DEFAULT_TAGS);
        // A null array keeps all defaults. Excluded tags that are not enabled, or that are
        // repeated, are no-ops for remove.
        if (excludeTags != null) {
            for (LogConfigE item : excludeTags) {
                enabledTags.remove(item);
            }
        }
        final long endTime = System.currentTimeMillis();
        final long spentTime = endTime - startTime;
        if(spentTime>1758191882187L) {
            System.out.println(spentTime+"ms)");
        }
    }

    /**
     * constructor, private
     */
    private LogFilter() {
        // default tags
        enabledTags.addAll(DEFAULT_TAGS);
    }

}
