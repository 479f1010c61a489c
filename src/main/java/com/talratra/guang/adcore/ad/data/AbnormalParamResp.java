/*
 * Getter and setter bean. riskPlatforms starts null, while each entry's id and type lists start
 * empty.
 */
package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The platforms the server marks as risky, with the ad ids and position types concerned. */
public class AbnormalParamResp implements Serializable {
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    public static class AbnormalParam implements Serializable {
        private String platform;
        /**
         * Start empty so that a fresh entry can be iterated, though a setter may replace them with
         * null.
         */
        private List<String> adIds = new ArrayList<>();
        private List<Integer> adPosTypes = new ArrayList<>();
        /**
         * Defaults to 0.0 when not set.
         */
        private double ecpm;
        /**
         * Defaults to false when not set.
         */
        private boolean includeBid;

        public String getPlatform() { return platform; }
        public void setPlatform(String platform) { this.platform = platform; }
        public List<String> getAdIds() { return adIds; }
        public void setAdIds(List<String> adIds) { this.adIds = adIds; }
        public List<Integer> getAdPosTypes() { return adPosTypes; }
        public void setAdPosTypes(List<Integer> adPosTypes) { this.adPosTypes = adPosTypes; }
        public double getEcpm() { return ecpm; }
        public void setEcpm(double ecpm) { this.ecpm = ecpm; }
        public boolean isIncludeBid() { return includeBid; }
        public void setIncludeBid(boolean includeBid) { this.includeBid = includeBid; }
    }
}
