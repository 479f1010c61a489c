/*
 * Data holder listing, per position type, the pool ids that must not be used. Its public fields
 * stay null until filled.
 */
package unnamed;

import java.util.List;

/**
 * 广告位屏蔽配置：按广告位类型列出不可使用的兜底广告池
 */
public class PositionBlockConfig {

    public List<BlockedPosition> blockedPositions;

    /**
     * 一种广告位类型及其被屏蔽的广告池 id
     */
    public static class BlockedPosition {

        public int positionType;

        public List<String> poolIds;

    }

}
