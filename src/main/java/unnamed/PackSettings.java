/*
 * Holds the values used when writing pack files: delta search and cache limits, compression level,
 * index version, thread count and executor, bitmap selection counts and the racy-pack wait rule.
 * Values start from the DEFAULT_ constants and field initializers. loadFromConfig then overlays
 * pack.* and core.* entries, passing each current getter value as the fallback, so keys that are
 * absent change nothing. The copy constructor, loadFromConfig and toString each list fields by
 * hand, so a new field has to be added to each of them to be copied, read and printed. Setters
 * store values without range checks; only setDeltaSearchWindowSize treats small inputs specially.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.zip.Deflater;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Repository;

/**
 * Settings for writing pack files, read from the "pack" and "core"
 * configuration sections.
 */
public class PackSettings {

    /**
     * 1048576 is 2^20, so 50 * MB is 52,428,800 and 100 * MB is 104,857,600. Both products are
     * computed in int before widening to long, and both fit in int.
     */
    private static final int MB = 1048576;

    public static final boolean DEFAULT_REUSE_DELTAS = true;

    public static final boolean DEFAULT_KEEP_DELTA_BASES = false;

    public static final boolean DEFAULT_KEEP_OLD_PACKS = false;

    public static final boolean DEFAULT_REUSE_OBJECTS = true;

    public static final boolean DEFAULT_KEEP_LOOSE_OBJECTS = false;

    public static final boolean DEFAULT_DELTA_COMPRESS = true;

    public static final boolean DEFAULT_BUILD_BITMAPS = true;

    public static final int DEFAULT_DELTA_SEARCH_WINDOW_SIZE = 10;

    /** 100 */
    public static final int DEFAULT_DELTA_CACHE_LIMIT = 100;

    public static final long DEFAULT_DELTA_CACHE_SIZE = 50 * MB;

    /** 50 */
    public static final int DEFAULT_MAX_DELTA_DEPTH = 50;

    public static final int DEFAULT_BIG_FILE_THRESHOLD = 50 * MB;

    public static final boolean DEFAULT_WAIT_PREVENT_RACY_PACK = false;

    public static final long DEFAULT_MIN_SIZE_PREVENT_RACY_PACK = 100 * MB;
    public static final int DEFAULT_INDEX_VERSION = 2;

    public static final int DEFAULT_BITMAP_CONTIGUOUS_COMMIT_COUNT = 100;
    public static final int DEFAULT_BITMAP_RECENT_COMMIT_SPAN = 100;
    public static final int DEFAULT_BITMAP_RECENT_COMMIT_COUNT = 20000;
    public static final int DEFAULT_BITMAP_DISTANT_COMMIT_SPAN = 5000;
    public static final int DEFAULT_BITMAP_EXCESSIVE_BRANCH_COUNT = 100;
    public static final int DEFAULT_BITMAP_INACTIVE_BRANCH_AGE = 90;

    /**
     * Deflater.DEFAULT_COMPRESSION is -1, which asks zlib for its default level rather than a
     * fixed 0-9 level.
     */
    private int compressionLevel = Deflater.DEFAULT_COMPRESSION;

    /**
     * These boolean initializers repeat the DEFAULT_ constants as literals, so changing a constant
     * does not change the starting value here.
     */
    private boolean reuseDeltas = true;

    private boolean reuseObjects = true;

    private boolean keepDeltaBases = false;

    private boolean keepOldPacks = false;

    private boolean keepLooseObjects = false;

    private boolean deltaCompress = true;

    /** 50 */
    private int maxDeltaDepth = DEFAULT_MAX_DELTA_DEPTH;

    /** 10 */
    private int deltaSearchWindowSize = 10;

    /**
     * Starts at 0 and has no DEFAULT_ constant; only setDeltaSearchMemoryLimit or the
     * pack.windowmemory key changes it.
     */
    private long deltaSearchMemoryLimit;

    private long deltaCacheSize = DEFAULT_DELTA_CACHE_SIZE;

    /** 100 */
    private int deltaCacheLimit = DEFAULT_DELTA_CACHE_LIMIT;

    /** 50M */
    private int bigFileThreshold = DEFAULT_BIG_FILE_THRESHOLD;

    private boolean waitPreventRacyPack = DEFAULT_WAIT_PREVENT_RACY_PACK;

    private long minSizePreventRacyPack = DEFAULT_MIN_SIZE_PREVENT_RACY_PACK;

    /**
     * threads starts at 0 and workExecutor at null. loadFromConfig can set threads from
     * pack.threads but never sets the executor.
     */
    private int threads;

    private Executor workExecutor;

    private int indexVersion = DEFAULT_INDEX_VERSION;

    private boolean buildBitmaps = true;

    private int bitmapContiguousCommitCount = DEFAULT_BITMAP_CONTIGUOUS_COMMIT_COUNT;

    private int bitmapRecentCommitCount = DEFAULT_BITMAP_RECENT_COMMIT_COUNT;

    private int bitmapRecentCommitSpan = DEFAULT_BITMAP_RECENT_COMMIT_SPAN;

    private int bitmapDistantCommitSpan = DEFAULT_BITMAP_DISTANT_COMMIT_SPAN;

    private int bitmapExcessiveBranchCount = DEFAULT_BITMAP_EXCESSIVE_BRANCH_COUNT;

    private int bitmapInactiveBranchAge = DEFAULT_BITMAP_INACTIVE_BRANCH_AGE;

    private boolean cutDeltaChains;

    private boolean singlePack;

    /**
     * Leaves every field at its initializer value; no configuration is read.
     */
    public PackSettings() {
    }

    /**
     * Create settings from the pack.* and core.* entries of a configuration.
     *
     * @param db configuration to read
     */
    public PackSettings(final Config db) {
        // Runs on top of the initializer values, so any key missing from db keeps the built-in
        // default.
        loadFromConfig(db);
    }

    /**
     * Create settings from the configuration of a repository.
     *
     * @param db repository whose configuration is read
     */
    public PackSettings(final Repository db) {
        // getConfig is called on db first, so a null repository fails with NullPointerException.
        this(db.getConfig());
    }

    /**
     * Copy the settings of another instance.
     *
     * @param cfg settings to copy
     */
    public PackSettings(PackSettings cfg) {
        compressionLevel = cfg.compressionLevel;
        reuseDeltas = cfg.reuseDeltas;
        reuseObjects = cfg.reuseObjects;
        keepDeltaBases = cfg.keepDeltaBases;
        keepOldPacks = cfg.keepOldPacks;
        keepLooseObjects = cfg.keepLooseObjects;
        deltaCompress = cfg.deltaCompress;
        maxDeltaDepth = cfg.maxDeltaDepth;
        deltaSearchWindowSize = cfg.deltaSearchWindowSize;
        deltaSearchMemoryLimit = cfg.deltaSearchMemoryLimit;
        deltaCacheSize = cfg.deltaCacheSize;
        deltaCacheLimit = cfg.deltaCacheLimit;
        bigFileThreshold = cfg.bigFileThreshold;
        waitPreventRacyPack = cfg.waitPreventRacyPack;
        minSizePreventRacyPack = cfg.minSizePreventRacyPack;
        threads = cfg.threads;
        // The Executor reference is copied, so both instances share one executor object. Every
        // other field is a primitive, so later setter calls on either copy leave the other
        // unchanged.
        workExecutor = cfg.workExecutor;
        indexVersion = cfg.indexVersion;
        buildBitmaps = cfg.buildBitmaps;
        bitmapContiguousCommitCount = cfg.bitmapContiguousCommitCount;
        bitmapRecentCommitCount = cfg.bitmapRecentCommitCount;
        bitmapRecentCommitSpan = cfg.bitmapRecentCommitSpan;
        bitmapDistantCommitSpan = cfg.bitmapDistantCommitSpan;
        bitmapExcessiveBranchCount = cfg.bitmapExcessiveBranchCount;
        bitmapInactiveBranchAge = cfg.bitmapInactiveBranchAge;
        cutDeltaChains = cfg.cutDeltaChains;
        singlePack = cfg.singlePack;
    }

    public void setMinSizePreventRacyPack(final long minSizePreventRacyPack) {
        this.minSizePreventRacyPack = minSizePreventRacyPack;
    }

    public void setSinglePack(final boolean singlePack) {
        this.singlePack = singlePack;
    }

    public void setReuseDeltas(final boolean reuseDeltas) {
        this.reuseDeltas = reuseDeltas;
    }

    public void setBitmapContiguousCommitCount(int bitmapContiguousCommitCount) {
        this.bitmapContiguousCommitCount = bitmapContiguousCommitCount;
    }

    public void setMaxDeltaDepth(int maxDeltaDepth) {
        this.maxDeltaDepth = maxDeltaDepth;
    }

    public void setDeltaSearchMemoryLimit(final long deltaSearchMemoryLimit) {
        this.deltaSearchMemoryLimit = deltaSearchMemoryLimit;
    }

    /**
     * @param size pack size
     * @return whether waiting is enabled and the size exceeds the minimum
     */
    public boolean shouldWaitForRacyPack(final long size) {
        // Both conditions must hold, and the size test is strict. With waiting enabled and the
        // default minimum of 104,857,600, a size of exactly 104,857,600 gives false and
        // 104,857,601 gives true. With waiting off, which is the default, the result is false for
        // any size.
        return getWaitPreventRacyPack() && size > getMinSizePreventRacyPack();
    }

    public boolean getCutDeltaChains() {
        return cutDeltaChains;
    }

    public int getBitmapExcessiveBranchCount() {
        return bitmapExcessiveBranchCount;
    }

    public void setDeltaCacheLimit(final int deltaCacheLimit) {
        this.deltaCacheLimit = deltaCacheLimit;
    }

    public boolean getKeepLooseObjects() {
        return keepLooseObjects;
    }

    public long getDeltaSearchMemoryLimit() {
        return deltaSearchMemoryLimit;
    }

    public void setBitmapRecentCommitSpan(int bitmapRecentCommitSpan) {
        this.bitmapRecentCommitSpan = bitmapRecentCommitSpan;
    }

    public boolean getDeltaCompress() {
        return deltaCompress;
    }

    public void setKeepOldPacks(final boolean keepOldPacks) {
        this.keepOldPacks = keepOldPacks;
    }

    public long getDeltaCacheSize() {
        return deltaCacheSize;
    }

    public boolean getKeepDeltaBases() {
        return keepDeltaBases;
    }

    public void setBigFileThreshold(final int bigFileThreshold) {
        this.bigFileThreshold = bigFileThreshold;
    }

    public Executor getWorkExecutor() {
        return workExecutor;
    }

    public void setBitmapExcessiveBranchCount(int bitmapExcessiveBranchCount) {
        this.bitmapExcessiveBranchCount = bitmapExcessiveBranchCount;
    }

    public int getIndexVersion() {
        return indexVersion;
    }

    public void setWaitPreventRacyPack(final boolean waitPreventRacyPack) {
        this.waitPreventRacyPack = waitPreventRacyPack;
    }

    public int getDeltaSearchWindowSize() {
        return deltaSearchWindowSize;
    }

    /**
     * When compression is switched off, the stored window is left as it was. After the default 10,
     * a call with 2 leaves getDeltaSearchWindowSize at 10 and getDeltaCompress false. A later call
     * with 20 stores 20 but does not turn compression back on; only setDeltaCompress(true) does.
     */
    public void setDeltaSearchWindowSize(int windowSize) {

        // A window of 2 or less turns delta compression off instead.
        if (windowSize <= 2) {
            setDeltaCompress(false);
        } else {
            deltaSearchWindowSize = windowSize;
        }
    }

    public int getThreads() {
        return threads;
    }

    public void setBuildBitmaps(final boolean buildBitmaps) {
        this.buildBitmaps = buildBitmaps;
    }

    public int getDeltaCacheLimit() {
        return deltaCacheLimit;
    }

    public boolean getBuildBitmaps() {
        return buildBitmaps;
    }

    public void setCompressionLevel(int level) {
        compressionLevel = level;
    }

    public void setReuseObjects(final boolean reuseObjects) {
        this.reuseObjects = reuseObjects;
    }

    public void setDeltaCompress(final boolean deltaCompress) {
        this.deltaCompress = deltaCompress;
    }

    public int getCompressionLevel() {
        return compressionLevel;
    }

    public void setBitmapRecentCommitCount(int bitmapRecentCommitCount) {
        this.bitmapRecentCommitCount = bitmapRecentCommitCount;
    }

    public boolean getWaitPreventRacyPack() {
        return waitPreventRacyPack;
    }

    public void setDeltaCacheSize(final long deltaCacheSize) {
        this.deltaCacheSize = deltaCacheSize;
    }

    public void setCutDeltaChains(final boolean cutDeltaChains) {
        this.cutDeltaChains = cutDeltaChains;
    }

    public void setKeepLooseObjects(final boolean keepLooseObjects) {
        this.keepLooseObjects = keepLooseObjects;
    }

    public int getMaxDeltaDepth() {
        return maxDeltaDepth;
    }

    public void setBitmapDistantCommitSpan(int bitmapDistantCommitSpan) {
        this.bitmapDistantCommitSpan = bitmapDistantCommitSpan;
    }

    public long getMinSizePreventRacyPack() {
        return minSizePreventRacyPack;
    }

    public int getBigFileThreshold() {
        return bigFileThreshold;
    }

    public void setBitmapInactiveBranchAge(int bitmapInactiveBranchAge) {
        this.bitmapInactiveBranchAge = bitmapInactiveBranchAge;
    }

    public int getBitmapInactiveBranchAge() {
        return bitmapInactiveBranchAge;
    }

    /**
     * Read every setting from the configuration, keeping current values as defaults.
     *
     * @param db configuration to read
     */
    public void loadFromConfig(final Config db) {
        // Each lookup passes the current value as its default, so keys absent from db keep what
        // the object holds now, whether that is the initializer value or a value set earlier.
        // keepDeltaBases, keepOldPacks, keepLooseObjects and the work executor are not read here.
        setMaxDeltaDepth(db.getInt("pack", "depth", getMaxDeltaDepth()));
        // The window is applied before pack.deltacompression is read, and that read defaults to
        // the current flag. With pack.window = 1 and no deltacompression key, compression ends up
        // off. An explicit pack.deltacompression = true turns it back on after the window step.
        setDeltaSearchWindowSize(
                db.getInt("pack", "window", getDeltaSearchWindowSize()));
        setDeltaSearchMemoryLimit(
                db.getLong("pack", "windowmemory", getDeltaSearchMemoryLimit()));
        setDeltaCacheSize(
                db.getLong("pack", "deltacachesize", getDeltaCacheSize()));
        setDeltaCacheLimit(
                db.getInt("pack", "deltacachelimit", getDeltaCacheLimit()));
        // pack.compression wins over core.compression, which wins over the current level. With
        // only core.compression = 9 set, the level becomes 9; if pack.compression = 1 is also set,
        // it becomes 1.
        setCompressionLevel(db.getInt("pack", "compression",
                db.getInt("core", "compression", getCompressionLevel())));
        setIndexVersion(
                db.getInt("pack", "indexversion", getIndexVersion()));
        // This is the one value read only from the core section, and it is read as an int, unlike
        // the long-valued cache and memory sizes.
        setBigFileThreshold(
                db.getInt("core", "bigfilethreshold", getBigFileThreshold()));
        setThreads(db.getInt("pack", "threads", getThreads()));
        setReuseDeltas(db.getBoolean("pack", "reusedeltas",
                getReuseDeltas()));
        setReuseObjects(db.getBoolean("pack", "reuseobjects",
                getReuseObjects()));
        setDeltaCompress(db.getBoolean("pack", "deltacompression",
                getDeltaCompress()));
        setCutDeltaChains(db.getBoolean("pack", "cutdeltachains",
                getCutDeltaChains()));
        setSinglePack(db.getBoolean("pack", "singlepack",
                getSinglePackEnabled()));
        setBuildBitmaps(db.getBoolean("pack", "buildbitmaps",
                getBuildBitmaps()));
        setBitmapContiguousCommitCount(db.getInt("pack",
                "bitmapcontiguouscommitcount", getBitmapContiguousCommitCount()));
        setBitmapRecentCommitCount(db.getInt("pack",
                "bitmaprecentcommitcount", getBitmapRecentCommitCount()));
        setBitmapRecentCommitSpan(db.getInt("pack",
                "bitmaprecentcommitspan", getBitmapRecentCommitSpan()));
        setBitmapDistantCommitSpan(db.getInt("pack",
                "bitmapdistantcommitspan", getBitmapDistantCommitSpan()));
        setBitmapExcessiveBranchCount(db.getInt("pack",
                "bitmapexcessivebranchcount", getBitmapExcessiveBranchCount()));
        // The configuration key has an "indays" suffix that the field and setter names lack.
        setBitmapInactiveBranchAge(db.getInt("pack",
                "bitmapinactivebranchageindays", getBitmapInactiveBranchAge()));
        setWaitPreventRacyPack(db.getBoolean("pack",
                "waitpreventracypack", getWaitPreventRacyPack()));
        setMinSizePreventRacyPack(db.getLong(
                "pack", "minsizepreventracypack", getMinSizePreventRacyPack()));
    }

    public boolean getKeepOldPacks() {
        return keepOldPacks;
    }

    public boolean getReuseDeltas() {
        return reuseDeltas;
    }

    public void setWorkExecutor(Executor executor) {
        workExecutor = executor;
    }

    public int getBitmapContiguousCommitCount() {
        return bitmapContiguousCommitCount;
    }

    public boolean getReuseObjects() {
        return reuseObjects;
    }

    public boolean getSinglePackEnabled() {
        return singlePack;
    }

    public int getBitmapDistantCommitSpan() {
        return bitmapDistantCommitSpan;
    }

    public void setThreads(final int threads) {
        this.threads = threads;
    }

    public int getBitmapRecentCommitCount() {
        return bitmapRecentCommitCount;
    }

    public void setKeepDeltaBases(final boolean keepDeltaBases) {
        this.keepDeltaBases = keepDeltaBases;
    }

    public void setIndexVersion(final int v) {
        indexVersion = v;
    }

    public int getBitmapRecentCommitSpan() {
        return bitmapRecentCommitSpan;
    }

    @Override
    public String toString() {
        // The string leaves out keepDeltaBases, keepOldPacks, keepLooseObjects, cutDeltaChains,
        // waitPreventRacyPack, minSizePreventRacyPack and the executor. Two instances can
        // therefore print the same text while differing in those fields.
        return "maxDeltaDepth=" + getMaxDeltaDepth()
                + ", deltaSearchWindowSize=" + getDeltaSearchWindowSize()
                + ", deltaSearchMemoryLimit=" + getDeltaSearchMemoryLimit()
                + ", deltaCacheSize=" + getDeltaCacheSize()
                + ", deltaCacheLimit=" + getDeltaCacheLimit()
                + ", compressionLevel=" + getCompressionLevel()
                + ", indexVersion=" + getIndexVersion()
                + ", bigFileThreshold=" + getBigFileThreshold()
                + ", threads=" + getThreads()
                + ", reuseDeltas=" + getReuseDeltas()
                + ", reuseObjects=" + getReuseObjects()
                + ", deltaCompress=" + getDeltaCompress()
                + ", buildBitmaps=" + getBuildBitmaps()
                + ", bitmapContiguousCommitCount=" + getBitmapContiguousCommitCount()
                + ", bitmapRecentCommitCount=" + getBitmapRecentCommitCount()
                + ", bitmapRecentCommitSpan=" + getBitmapRecentCommitSpan()
                + ", bitmapDistantCommitSpan=" + getBitmapDistantCommitSpan()
                + ", bitmapExcessiveBranchCount=" + getBitmapExcessiveBranchCount()
                + ", bitmapInactiveBranchAge=" + getBitmapInactiveBranchAge()
                + ", singlePack=" + getSinglePackEnabled();
    }
}
