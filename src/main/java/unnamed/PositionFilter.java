/*
 * A single-method test that reports whether a PositionConfigItem matches.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告位过滤器接口
 */

public interface PositionFilter {


    boolean matchesItem(PositionConfigBean.PositionConfigItem item);
}
