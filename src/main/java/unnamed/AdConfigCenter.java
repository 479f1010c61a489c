/*
 * The field is volatile, so a config set on one thread is seen by readers on others.
 */
package unnamed;

/**
 * 广告位屏蔽配置的持有者：全局配置下发前为空配置，不屏蔽任何广告池
 */
public class AdConfigCenter {

    private static volatile PositionBlockConfig blockConfig = new PositionBlockConfig();

    public static PositionBlockConfig getBlockConfig() {
        return blockConfig;
    }

    public static void setBlockConfig(PositionBlockConfig config) {
        // Null becomes an empty config, so the getter never returns null.
        blockConfig = config != null ? config : new PositionBlockConfig();
    }

}
