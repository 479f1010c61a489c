package unnamed;

/**
 * 高价缓存中某广告位类型的广告：广告位类型、价格与剩余有效时长（毫秒）
 */
public class CacheResult {
    public final int positionType;
    public final double ecpm;
    public final long remainingMillis;

    public CacheResult(int positionType, double ecpm, long remainingMillis) {
        this.positionType = positionType;
        this.ecpm = ecpm;
        this.remainingMillis = remainingMillis;
    }
}
