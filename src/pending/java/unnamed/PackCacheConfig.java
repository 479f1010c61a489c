/*
 * Holds sizes and switches for a pack-file cache, with defaults set on the fields. readConfig can
 * overwrite them from a ConfigStore's core section. apply hands the whole object to
 * PackWindowCache.reconfigure. readConfig and the setters change only this object; nothing reaches
 * PackWindowCache until apply is called.
 */
package unnamed;

/**
 * 包缓存配置类，用于管理Git包文件缓存的各种参数配置
 */
public class PackCacheConfig {
    /**
     * 单位为字节
     */
    public static final int ONE_KIB = 1024;
    /**
     * 单位为字节
     */
    public static final int ONE_MIB = 1024 * ONE_KIB;

    /**
     * 包缓存配置对象，包含各种缓存参数
     */
    private int openFiles = 128;
    /**
     * 10 * ONE_MIB is 10485760 bytes; 50 << 20 below equals 50 * ONE_MIB, or 52428800.
     */
    private long packLimit = 10 * ONE_MIB;
    private boolean useStrongRefs = false;
    private int windowSize = 8 * ONE_KIB;
    private boolean mmap = false;
    private int deltaBaseCacheLimit = 10 * ONE_MIB;
    private int streamFileThreshold = 50 << 20;
    private boolean packedGitEnabled = true;

    /**
     * 从配置文件中读取包缓存配置
     * @param cfg Git配置文件对象
     * @return 当前实例，支持链式调用
     */
    public PackCacheConfig readConfig(ConfigStore cfg) {
        // Each read passes the current value as its default, so a key absent from the store keeps
        // the field's present value; packedGitEnabled is not read here at all.
        setUseStrongRefs(cfg.getBoolean("core",
                "packedgitusestrongrefs",
                getUseStrongRefs()));
        setOpenFiles(cfg.getInt("core", null,
                "packedgitopenfiles",
                getOpenFiles()));
        setPackLimit(cfg.getLong("core", null,
                "packedgitlimit", getPackLimit()));
        setWindowSize(cfg.getInt("core", null,
                "packedgitwindowsize", getWindowSize()));
        setMmap(cfg.getSectionBoolean("core", null,
                "packedgitmmap", getMmap()));
        setDeltaBaseCacheLimit(cfg.getInt("core", null,
                "deltaBaseCacheLimit", getDeltaBaseCacheLimit()));
        // The threshold is read as a long so it can be capped before narrowing: with maxMemory at
        // 128 MiB the cap is 32 MiB, so the default 50 MiB becomes 33554432.
        long sft = cfg.getLong("core", null,
                "streamFileThreshold", getStreamFileThreshold());
        long maxMem = Runtime.getRuntime().maxMemory();
        sft = Math.min(sft, maxMem / 4);
        // Capping at Integer.MAX_VALUE keeps the int cast below from wrapping.
        sft = Math.min(sft, Integer.MAX_VALUE); // safe int
        setStreamFileThreshold((int) sft);
        return this;
    }

    public void setDeltaBaseCacheLimit(int deltaBaseCacheLimit) {
        this.deltaBaseCacheLimit = deltaBaseCacheLimit;
    }

    public int getWindowSize() {
        return windowSize;
    }

    public void setMmap(boolean mmap) {
        this.mmap = mmap;
    }

    public void setPackLimit(long packLimit) {
        this.packLimit = packLimit;
    }

    public void setUseStrongRefs(boolean useStrongRefs) {
        this.useStrongRefs = useStrongRefs;
    }

    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public void setOpenFiles(int openFiles) {
        this.openFiles = openFiles;
    }

    public void setPackedGitEnabled(boolean enabled) {
        this.packedGitEnabled = enabled;
    }

    public boolean getUseStrongRefs() {
        return useStrongRefs;
    }

    /**
     * 设置大文件流式处理阈值
     * @param threshold 阈值大小，单位为字节
     */
    public void setStreamFileThreshold(int threshold) {
        streamFileThreshold = threshold;
    }

    public boolean getPackedGitEnabled() {
        return packedGitEnabled;
    }

    /**
     * 获取大文件流式处理阈值
     * @return 阈值大小，单位为字节
     */
    public int getStreamFileThreshold() {
        return streamFileThreshold;
    }

    public int getDeltaBaseCacheLimit() {
        return deltaBaseCacheLimit;
    }

    public long getPackLimit() {
        return packLimit;
    }

    public int getOpenFiles() {
        return openFiles;
    }

    public void apply() {
        // The settings in this object reach the cache only through this call.
        PackWindowCache.reconfigure(this);
    }

    public boolean getMmap() {
        return mmap;
    }

}
