/*
 * The constructor accepts three values and keeps none of them.
 */
package unnamed;

/**
 * 高价缓存中某广告位类型的广告：广告位类型、价格与剩余有效时长（毫秒）；没有调用方读取这些值
 */
public class CacheResult {

    public CacheResult(int positionType, double ecpm, long remainingMillis) {
    }
}
