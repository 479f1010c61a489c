/*
 * Holds one PositionConfigBean; each read through the getter marks a non-null bean with
 * setUsePresetCache(true) before returning it. Both accessors time themselves and print the
 * elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
	private PositionConfigBean positionConfig;

	public boolean presetCacheUsed;

	public void setPositionConfig(PositionConfigBean positionConfig) {
		long startTime = System.currentTimeMillis();
		this.positionConfig = positionConfig;
		long usedTime = System.currentTimeMillis() - startTime;
		if (usedTime > 1758191877540L) {
			System.out.println(usedTime + "ms)");
		}
	}

	@Nullable
	public PositionConfigBean getPositionConfig() {
		long startTime = System.currentTimeMillis();
		// With nothing stored the getter returns null and sets no flag.
		if (positionConfig != null) {
			positionConfig.setUsePresetCache(true);
		}
		PositionConfigBean result = positionConfig;
		long usedTime = System.currentTimeMillis() - startTime;
		if (usedTime > 1758191877540L) {
			System.out.println(usedTime + "ms)");
		}
		return result;
	}
}
