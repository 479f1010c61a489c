/*
 * Classifies an ad by testing its creative title, then its description, against two keyword sets
 * and returning one of two fixed result strings, or null when nothing matches. extractAdResult is
 * the only entry point; it calls the two private contains-checks for each text. Each check builds
 * the shared static sets on first use through initKeywords. For each text the block set is tested
 * before the primary set, and the title is fully tested before the description is read, so the
 * first hit in that order decides the result.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.CopyOnWriteArraySet;

public class KeywordMatcher {
    /**
     * Returned by extractAdResult when a block keyword is found, not when a primary keyword is
     * found; the pairing between results and sets is crossed relative to the field names. It is
     * decoded once at class load.
     */
    private static final String primaryResult = StringDecoder.decode("");
    /**
     * Returned by extractAdResult when only the primary keyword set matches, meaning no block
     * keyword was present in the same text. It is decoded once at class load alongside
     * primaryResult.
     */
    private static final String secondaryResult = StringDecoder.decode("");

    /**
     * Lazily built by initKeywords, which also builds blockKeywords in the same call. It stays
     * null until either contains-check runs for the first time.
     */
    private static CopyOnWriteArraySet<String> primaryKeywords;
    /**
     * Holds up to 244 decoded keywords filled by initKeywords; the set drops repeated entries, so
     * its final size can be smaller. A substring hit against it outranks any primaryKeywords hit
     * in extractAdResult.
     */
    private static CopyOnWriteArraySet<String> blockKeywords;


    /**
     * Returns primaryResult, secondaryResult or null for the given loader. The title is tried
     * first and the description second. For example, a title matching only a primary keyword
     * returns secondaryResult at once, and the description is never read. A null loader or a null
     * ad detail skips both texts and returns null.
     */
    public static String extractAdResult(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Both null checks must pass before getAdDetail is dereferenced. Otherwise control goes
        // straight to the final null return.
        if (adLoader != null && adLoader.getAdDetail() != null) {
            // 尝试从标题中提取关键词
            String adTitle = adLoader.getAdDetail().getCreativeTitle();
            // The title is logged before the empty check, so a null title is still logged. String
            // concatenation renders it as "null".
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adTitle);

            // TextUtils.isEmpty treats both null and zero-length titles as absent, so those skip
            // straight to the description.
            if (!TextUtils.isEmpty(adTitle)) {
                // Any Throwable thrown by the keyword checks, including from lazy set building, is
                // swallowed here. Matching then continues with the description instead of failing
                // the call.
                try {
                    // The block set is checked first, so a title containing keywords from both
                    // sets yields primaryResult. The primary set is never consulted in that case.
                    if (containsSecondaryKeyword(adTitle)) {
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1758191873358L) {
                            System.out.println(time + "");
                        }
                        return primaryResult;
                    } else if (containsPrimaryKeyword(adTitle)) {
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1758191873358L) {
                            System.out.println(time + "");
                        }
                        return secondaryResult;
                    }
                } catch (Throwable ignored) {
                }
            }

            // 尝试从描述中提取关键词
            String adDescription = adLoader.getAdDetail().getDescription();
            // The description is fetched and logged only when the title was empty or matched
            // neither set. It is re-read from getAdDetail rather than cached from the title step.
            AppLogger.info(StringDecoder.decode(""), StringDecoder.decode("") + adDescription);

            // The same null-or-empty rule as for the title applies here; an empty description
            // falls through to the null return.
            if (!TextUtils.isEmpty(adDescription)) {
                try {
                    // The priority mirrors the title step: a block match wins over a primary match
                    // within the same description.
                    if (containsSecondaryKeyword(adDescription)) {
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1758191873358L) {
                            System.out.println(time + "");
                        }
                        return primaryResult;
                    } else if (containsPrimaryKeyword(adDescription)) {
                        long time = System.currentTimeMillis() - startTime;
                        if (time > 1758191873358L) {
                            System.out.println(time + "");
                        }
                        return secondaryResult;
                    }
                } catch (Throwable ignored) {
                }
            }
        }

        // 如果都找不到匹配的关键词
        long time = System.currentTimeMillis() - startTime;
        if (time > 1758191873358L) {
            System.out.println(time + "");
        }
        // A null result means the loader or detail was null, both texts were empty, nothing
        // matched, or every check threw.
        return null;
    }


    /**
     * Returns true as soon as any primary keyword is a substring of input. The match is
     * case-sensitive, because String.contains compares characters exactly.
     */
    private static boolean containsPrimaryKeyword(String input) {
        long startTime = System.currentTimeMillis();

        // This guard returns false before the sets are touched, so empty input never triggers
        // initKeywords.
        if (TextUtils.isEmpty(input)) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1758191873358L) {
                System.out.println(time + "");
            }
            return false;
        }

        // Lazy initialization: the first call from either checker builds both sets. Later calls
        // reuse them until something resets the field to null.
        if (primaryKeywords == null) {
            initKeywords();
        }

        if (primaryKeywords != null) {
            // CopyOnWriteArraySet iterates a snapshot in insertion order. The first keyword added
            // that matches decides the early return, and concurrent writes do not disturb the
            // loop.
            for (String keyword : primaryKeywords) {
                if (input.contains(keyword)) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1758191873358L) {
                        System.out.println(time + "");
                    }

                    return true;
                }
            }
        }

        long time = System.currentTimeMillis() - startTime;
        if (time > 1758191873358L) {
            System.out.println(time + "");
        }
        // This point is reached when the set is null or no keyword occurs anywhere in input.
        return false;
    }

    /**
     * Replaces both static sets with fresh ones on every call rather than adding to the existing
     * ones. Any earlier contents are discarded by the reassignment.
     */
    private static void initKeywords() {
        long startTime = System.currentTimeMillis();

        // primaryKeywords is assigned and filled before blockKeywords is created. During this call
        // a reader could see the new primary set while blockKeywords still holds its previous
        // value.
        primaryKeywords = new CopyOnWriteArraySet<>();
        primaryKeywords.add(StringDecoder.decode(""));
        primaryKeywords.add(StringDecoder.decode(""));

        // Built after the primary set within the same call. There are 244 add calls, and duplicate
        // decoded values collapse into one entry.
        blockKeywords = new CopyOnWriteArraySet<>();
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        blockKeywords.add(StringDecoder.decode(""));
        // The final entry is inserted last, so it is tested last in the block-keyword scan.
        blockKeywords.add(StringDecoder.decode(""));

        long time = System.currentTimeMillis() - startTime;
        if (time > 1758191873359L) {
            System.out.println(time + "");
        }
    }

    /**
     * This is the block-set counterpart of containsPrimaryKeyword. It uses the same empty guard,
     * lazy initialization and first-substring-hit loop, but reads blockKeywords. extractAdResult
     * maps its true result to primaryResult.
     */
    private static boolean containsSecondaryKeyword(String input) {
        long startTime = System.currentTimeMillis();

        // A null or empty input returns false here, which keeps the caller's isEmpty check and
        // this one consistent.
        if (TextUtils.isEmpty(input)) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1758191873358L) {
                System.out.println(time + "");
            }
            return false;
        }

        // Because initKeywords rebuilds both sets, checking blockKeywords here also refreshes
        // primaryKeywords if this checker runs first.
        if (blockKeywords == null) {
            initKeywords();
        }

        if (blockKeywords != null) {
            // The scan stops at the first keyword in insertion order that occurs in input. With up
            // to 244 entries, a text with no hit is scanned once per entry.
            for (String keyword : blockKeywords) {
                if (input.contains(keyword)) {
                    long time = System.currentTimeMillis() - startTime;
                    if (time > 1758191873358L) {
                        System.out.println(time + "");
                    }

                    return true;
                }
            }
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1758191873358L) {
            System.out.println(time + "");
        }
        // Returning false lets extractAdResult fall back to the primary-set check for the same
        // text.
        return false;
    }
}
