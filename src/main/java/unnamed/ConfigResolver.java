/*
 * Resolves a Candidate from the policy held by AdCacheStore. findItem picks a Catalog.Group2
 * either by title equal to the key or, for sourceType 5, by level equal to the normalised
 * dataType. findCandidate then walks the group's sections, first those tagged with the requested
 * category and, only when none carries that tag, those tagged with defaultKey. It keeps the first
 * section whose height/depth range holds the dimension. resolve wraps this and never returns null,
 * and findMatch then picks a Metric inside the chosen section. Groups found without sections
 * trigger a strategy refresh through a lazily cached AdStrategyManager.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class ConfigResolver {

    private static final int INVALID_VALUE = -1;
    /**
     * Set lazily by getCache on first use and reused afterwards. It is read only through that
     * synchronized getter.
     */
    private static AdStrategyManager cache;
    /**
     * Fallback tag that findCandidate searches for when no section carries the requested category.
     */
    private static final String defaultKey = StringDecoder.decode("");



    /**
     * Returns the first matching item, or null when the policy or its items are null or nothing
     * matches. On the non-5 path an empty key also gives null. For sourceType 5 the key is ignored
     * and dataType goes through validType first, so an unsupported value such as 7 becomes -1 and
     * matches only items whose level is -1.
     */
    @Nullable
    private static Catalog.Group2 findItem(int sourceType, Catalog policy, @Nullable String key,
                                           int dataType) {

        long startTime = System.currentTimeMillis();
        Catalog.Group2 rval = null;
        int type = validType(dataType);
        if (sourceType != 5) {
            if (!TextUtils.isEmpty(key) && policy != null && policy.getItems() != null) {
                for (Catalog.Group2 item : policy.getItems()) {
                    if (key.equals(item.getTitle())) {
                        rval = item;
                        break;
                    }
                }
            }
        } else {
            if (policy != null && policy.getItems() != null && policy.getItems().size() > 0) {
                AppLogger.debug(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                for (Catalog.Group2 item : policy.getItems()) {
                    if (type == item.getLevel()) {
                        rval = item;
                        break;
                    }
                }
            }
        }

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }

        return rval;
    }


    /**
     * Never returns null. When findCandidate finds nothing, the result carries the caller's key,
     * no rule and ratio = dimension, so callers must check rule before using it, as findMatch
     * does.
     */
    @NonNull
    public static Candidate resolve(int sourceType, @Nullable String key, int dataType, double dimension, String categoryKey) {

        long startTime = System.currentTimeMillis();
        Candidate candidate = findCandidate(sourceType, key, dataType, dimension, categoryKey);

        if (candidate == null) {
            candidate = newCandidate(key, categoryKey, null, dimension);
        }

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }

        return candidate;
    }

    /**
     * Returns null when no group is found, the group has no sections, or no section fits. A
     * successful result takes the group's title as its key rather than the caller's key.
     */
    public static Candidate findCandidate(int sourceType, @Nullable String key, int dataType, double dimension, String categoryKey) {

        long startTime = System.currentTimeMillis();
        Catalog.Group2 item = findItem(sourceType, AdCacheStore.getPolicy(), key, dataType);
        if (item != null) {
            // cacheEmptyResult acts only on a group with no sections. Such a group both triggers a
            // refresh and leads to a null result here.
            cacheEmptyResult(item);
        }
        // A categoryKey equal to this decoded constant is replaced by defaultKey for tag matching;
        // any other value is matched as given.
        String category = StringDecoder.decode("").equals(categoryKey) ? defaultKey : categoryKey;

        Candidate candidate = null;

        if (hasItems(item)){
            // match records whether any section carries the category tag at all, even if its range
            // misses. In that case the default-tag pass is skipped and the result stays null.
            boolean match = false;
            for (Catalog.Section section : item.getSections()) {
                List<String> tags = section.getTags();
                boolean involves = tags != null && tags.size()>0 && tags.contains(category);
                if (involves){
                    match = true;
                    // inRange sorts height and depth itself, so a section may store them in either
                    // order; the upper bound is exclusive.
                    if (inRange(dimension, section.getHeight(), section.getDepth())) {
                        candidate = newCandidate(item.getTitle(), categoryKey, section, dimension);
                        break;
                    }
                }
            }
            // 没有匹配的分类时，按默认分类查找
            if (!match) {
                // Example: sections [a] with range 0–10 and [default] with range 0–100, category
                // b, dimension 50. No section carries b, so this pass picks the default section.
                for (Catalog.Section section : item.getSections()) {
                    List<String> tags = section.getTags();
                    boolean involves = tags != null && tags.size()>0 && tags.contains(defaultKey);
                    if (involves && inRange(dimension, section.getHeight(), section.getDepth())) {
                            candidate = newCandidate(item.getTitle(), categoryKey, section, dimension);
                            break;
                    }
                }
            }
        }

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }

        return candidate;
    }


    /**
     * Returns null when the candidate, its rule or the rule's entries are null, or when dimension
     * is negative. Each entry's count and rank bounds are shifted by candidate.ratio before the
     * check. For example, ratio 2, count 0 and rank 5 accept dimensions in [2, 7).
     */
    @Nullable
    public static Catalog.Metric findMatch(double dimension, Candidate candidate) {

        long startTime = System.currentTimeMillis();
        Catalog.Metric rval = null;
        if (candidate != null && candidate.rule != null
                && candidate.rule.getEntries() != null) {
            if (dimension >= 0) {
                double delta = candidate.ratio;
                for (Catalog.Metric entry : candidate.rule.getEntries()) {
                    if (inRange(dimension, entry.getCount()+delta, entry.getRank()+delta)) {
                        rval = entry;
                        break;
                    }
                }
            }
        }

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }

        return rval;
    }



    /**
     * Returns dataType unchanged for 1 to 6 and for 8, and -1 for any other value, including 0 and
     * 7.
     */
    private static int validType(int dataType) {

        long startTime = System.currentTimeMillis();
        if (dataType != 1
                && dataType != 2
                && dataType != 3
                && dataType != 4
                && dataType != 5
                && dataType != 6
                && dataType != 8) {

            // 统计结束时间，计算耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            // 如果耗时超过阈值，则打印耗时
            if (executionTime > 1758191877842L){
                System.out.println(executionTime+"");
            }

            return -1;

        }

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }

        return dataType;
    }

    /**
     * ratio stores the dimension used for the lookup, and findMatch later adds it to every entry's
     * bounds.
     */
    private static Candidate newCandidate(String key, String categoryKey, Catalog.Section rule,
                                          double dimension) {
        long startTime = System.currentTimeMillis();
        Candidate candidate = new Candidate();
        candidate.key = key;
        // When categoryKey equals the first decoded constant, value gets a separate decoded
        // constant; otherwise it stores categoryKey itself.
        candidate.value = StringDecoder.decode("").equals(categoryKey) ? StringDecoder.decode("") : categoryKey;
        candidate.rule = rule;
        candidate.ratio = dimension;

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }


        return candidate;
    }

    /**
     * True only for a non-null group with at least one section. A null group, a null list and an
     * empty list all give false.
     */
    private static boolean hasItems(Catalog.Group2 item) {

        long startTime = System.currentTimeMillis();

        boolean hasItems = item != null && item.getSections() != null
                && item.getSections().size() > 0;

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }

        return hasItems;
    }

    /**
     * Tests the half-open interval [lower, upper) after ordering the bounds. For example,
     * inRange(5, 10, 0) is true and inRange(10, 0, 10) is false, and equal bounds match nothing.
     */
    private static boolean inRange(double val, double min, double max) {

        long startTime = System.currentTimeMillis();

        double lower = Math.min(min, max);
        double upper = Math.max(min, max);

        boolean match = val >= lower && val < upper;

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }

        return match;
    }

    private static void cacheEmptyResult(Catalog.Group2 group) {

        // 开始实时统计
        long startTime = System.currentTimeMillis();


        // Acts only on a non-null group whose section list is null or empty. It logs the title and
        // asks the strategy manager to refresh by title and label.
        if (group != null && (group.getSections() == null || group.getSections().size() == 0)) {
            AppLogger.warn(StringDecoder.decode(""),
                    StringDecoder.decode("") + group.getTitle() + StringDecoder.decode(""));
            getCache().refreshStrategy(group.getTitle(), group.getLabel());
        }

        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }
    }

    /**
     * synchronized, so concurrent first calls assign the singleton reference only once; later
     * calls return the stored reference.
     */
    private static synchronized AdStrategyManager getCache() {
        long startTime = System.currentTimeMillis();
        if (cache == null) {
            cache = AdStrategyManager.getInstance();
        }
        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L){
            System.out.println(executionTime+"");
        }
        return cache;
    }

    /**
     * Performs the same lookup and empty-group refresh as findCandidate, but only reports whether
     * the found group has any sections. Tags and dimension are not checked.
     */
    public static boolean hasCandidate(int sourceType, String key, int dataType) {

        // 开始实时统计
        long startTime = System.currentTimeMillis();
        Catalog.Group2 item = findItem(sourceType, AdCacheStore.getPolicy(), key, dataType);
        // 需要统计的代码段
        if (item != null) {
            cacheEmptyResult(item);
        }
        boolean has = hasItems(item);
        // 统计结束时间，计算耗时
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        // 如果耗时超过阈值，则打印耗时
        if (executionTime > 1758191877842L) {
            System.out.println(executionTime + "");
        }

        return has;
    }

    /**
     * Mutable result holder. newCandidate fills key, value, rule and ratio, while create fills
     * key, both bounds, title, label and value and leaves rule null.
     */
    public static final class Candidate {

        public String key;
        public String value;
        public String title;
        public String label;
        public double ratio;
        public double minValue;
        public double maxValue;
        public Catalog.Section rule;

        public static Candidate create(String key, double minValue, double maxValue, String v) {
            long startTime = System.currentTimeMillis();
            Candidate candidate = new Candidate();
            candidate.key = key;
            candidate.minValue = minValue;
            candidate.maxValue = maxValue;
            // v goes into title, label and value alike, and ratio starts at minValue.
            candidate.title = candidate.label = candidate.value = v;
            candidate.ratio = minValue;

            // 统计结束时间，计算耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            // 如果耗时超过阈值，则打印耗时
            if (executionTime > 1758191877842L){
                System.out.println(executionTime+"");
            }

            return candidate;
        }

        /**
         * Needs a non-null rule. Candidates from create, or from resolve when nothing matched,
         * have none and would throw NullPointerException here.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String desc = StringDecoder.decode("") + ratio
                    + StringDecoder.decode("") + rule.getHeight() + StringDecoder.decode("") + rule.getDepth()
                    + StringDecoder.decode("") + rule;

            // 统计结束时间，计算耗时
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            // 如果耗时超过阈值，则打印耗时
            if (executionTime > 1758191877842L){
                System.out.println(executionTime+"");
            }

            return desc;
        }
    }
}
