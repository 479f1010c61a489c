/*
 * Public-field bean with success and error pool entries, bottom pool entries of both kinds, and
 * platform, strategy and limit-strategy strings.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The high-eCPM pools: positions that are loaded ahead and kept ready, and the bottom pools under them. */
public class HighEcpmPositionConfigBean implements Serializable {
    public List<HighEcpmPositionConfigItem> poolConfigs;
    public List<HighEcpmPositionConfigItem> errorPoolConfigs;
    /**
     * Reuses the bottom pool entry types, so these entries carry minCacheAdCount rather than this
     * file's step and duration fields.
     */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;
    public String platform;
    public String stgId;
    public String limitStg;

    public String getStgId() {
        return stgId;
    }

    public String getLimitStg() {
        return limitStg;
    }

    /**
     * Extends a position config with a step count, a duration range, a minimum cache count and a
     * bid eCPM limit.
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int stepCount;
        public int minDuration;
        public int maxDuration;
        public int minCacheCount;
        public double bidLimitEcpm;
        public String errorMsg;
        /**
         * Entries count as successful unless the data sets this to false.
         */
        public boolean success = true;

        public boolean isSuccess() {
            return success;
        }
    }
}
