/*
 * Wraps a position ID as a TokenHolder value; getPositionId reads it back.
 */
package unnamed;

/**
 * 广告位标识：以广告位 id 作为加载广告位时的令牌
 */
public class AdPosition extends TokenHolder {

    public AdPosition(String positionId) {
        super(positionId);
    }

    public String getPositionId() {
        return getValue();
    }
}
