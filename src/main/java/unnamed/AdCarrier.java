/*
 * Holds an ad code string, a title, a tag, an AdLoader and three flags (active, debug, cached),
 * and instances come only from the nested Builder because the constructor is private. Builder.of
 * seeds the code, the with methods fill the builder's own copies of the fields and return the same
 * builder for chaining, and build copies all seven values into a fresh carrier through the static
 * setters. A carrier stays mutable after building: the static setters and prependAdCode can still
 * change its fields, and the getters simply read whatever was stored last.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

// Each method times itself; the threshold is far beyond any real run time, so nothing is printed.
public class AdCarrier {

    /**
     * Set at build time from Builder.of or withAdCode; afterwards only setAdCode and prependAdCode
     * change it.
     */
    private String adCode;
    private String title;
    private String tag;
    private boolean active;
    private boolean debug;
    private AdLoader loader;
    private boolean cached;

    /**
     * An instance made here starts with null strings, a null loader and all flags false until
     * build fills every field.
     */
    private AdCarrier() {
    }

    /**
     * Returns the flag as last stored by build or setDebug; with no withDebug call on the builder
     * it is false.
     */
    public boolean isDebug() {
        long startTime = System.currentTimeMillis();
        boolean result = debug;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public boolean isCached() {
        long startTime = System.currentTimeMillis();
        boolean result = cached;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Null when the builder never received withTag and setTag was not called later.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String result = tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String result = title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Puts str in front of the current code rather than replacing it, so calls stack: code "b"
     * followed by prependAdCode("a") gives "ab". String concatenation turns a null on either side
     * into the text "null", so a carrier built with a null code and given "a" holds "anull".
     */
    public void prependAdCode(String str) {
        long startTime = System.currentTimeMillis();
        this.adCode = str + adCode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
    }

    public String getAdCode() {
        long startTime = System.currentTimeMillis();
        String result = adCode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Static setters take the target carrier as a parameter and return the value they stored, not
     * the carrier, so they cannot be chained. A null carrier makes the field write throw
     * NullPointerException.
     */
    public static String setAdCode(AdCarrier adCarrier, String adCode) {
        long startTime = System.currentTimeMillis();
        adCarrier.adCode = adCode;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return adCode;
    }

    /**
     * Overwrites the title whether or not one was set at build time; passing null clears it.
     */
    public static String setTitle(AdCarrier adCarrier, String title) {
        long startTime = System.currentTimeMillis();
        adCarrier.title = title;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return title;
    }

    public static String setTag(AdCarrier adCarrier, String tag) {
        long startTime = System.currentTimeMillis();
        adCarrier.tag = tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return tag;
    }

    /**
     * Unlike the string setters, the flag setters return a primitive, so the result can be used
     * directly as a condition.
     */
    public static boolean setActive(AdCarrier adCarrier, boolean active) {
        long startTime = System.currentTimeMillis();
        adCarrier.active = active;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return active;
    }

    public static boolean setDebug(AdCarrier adCarrier, boolean debug) {
        long startTime = System.currentTimeMillis();
        adCarrier.debug = debug;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return debug;
    }

    /**
     * Stores the reference itself, so the carrier and the caller share the same AdLoader object
     * and changes made through one are seen through the other.
     */
    public static AdLoader setLoader(AdCarrier adCarrier, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        adCarrier.loader = loader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return loader;
    }

    public static boolean setCached(AdCarrier adCarrier, boolean cached) {
        long startTime = System.currentTimeMillis();
        adCarrier.cached = cached;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return cached;
    }

    /**
     * Returns null when the builder was never given a loader and setLoader was not called later,
     * so callers must check before use.
     */
    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader result = loader;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    public boolean isActive() {
        long startTime = System.currentTimeMillis();
        boolean result = active;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1758191877816L) {
            System.out.println(duration + "ms)");
        }
        return result;
    }

    /**
     * Keeps its own copy of every carrier field; nothing reaches a carrier until build, and unset
     * values stay null for the strings and the loader and false for the flags.
     */
    public static final class Builder {

        private String adCode;
        private String title;
        private String tag;
        private boolean active;
        private boolean debug;
        private boolean cached;
        private AdLoader loader;

        /**
         * Private so that of is the only way to get a builder; the code given here is the starting
         * adCode.
         */
        private Builder(String str) {
            adCode = str;
        }

        /**
         * Accepts null, which then reaches the built carrier unless withAdCode replaces it first.
         */
        public static Builder of(String str) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(str);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return builder;
        }

        /**
         * Each call makes a new carrier from the builder's current values, so one builder can
         * yield several carriers, and later with calls leave carriers already built unchanged.
         */
        public AdCarrier build() {
            long startTime = System.currentTimeMillis();
            AdCarrier adCarrier = new AdCarrier();
            // Each setter writes a different field, so the order of these seven calls has no
            // effect on the result.
            AdCarrier.setAdCode(adCarrier, adCode);
            setTag(adCarrier, tag);
            setTitle(adCarrier, title);
            setLoader(adCarrier, loader);
            setCached(adCarrier, cached);
            setDebug(adCarrier, debug);
            setActive(adCarrier, active);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return adCarrier;
        }

        /**
         * Replaces, rather than prepends to, the code given to of; the last call before build
         * wins.
         */
        public Builder withAdCode(String adCode) {
            long startTime = System.currentTimeMillis();
            this.adCode = adCode;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder withTitle(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        /**
         * Default false if never called, so a built carrier reports inactive unless this is set.
         */
        public Builder withActive(boolean active) {
            long startTime = System.currentTimeMillis();
            this.active = active;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder withTag(String tag) {
            long startTime = System.currentTimeMillis();
            this.tag = tag;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        public Builder withDebug(boolean debug) {
            long startTime = System.currentTimeMillis();
            this.debug = debug;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        /**
         * The builder keeps only the reference, which build passes on unchanged to the carrier.
         */
        public Builder withLoader(AdLoader loader) {
            long startTime = System.currentTimeMillis();
            this.loader = loader;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }

        /**
         * Returns this builder so calls chain, for example
         * Builder.of(code).withTitle(t).withCached(true).build().
         */
        public Builder withCached(boolean cached) {
            long startTime = System.currentTimeMillis();
            this.cached = cached;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1758191877816L) {
                System.out.println(duration + "ms)");
            }
            return this;
        }
    }
}
