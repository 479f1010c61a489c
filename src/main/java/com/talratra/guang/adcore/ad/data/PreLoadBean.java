package com.talratra.guang.adcore.ad.data;

import java.io.Serializable;
import java.util.List;

/** The positions to load ahead at start, and how many load at once. */
public class PreLoadBean implements Serializable {
    public List<AdConfigBean> positionList;
    public int adLoadQueueSize = 3;

    public static class AdConfigBean implements Serializable {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            return adPosId + "/" + vAdPosId;
        }
    }
}
