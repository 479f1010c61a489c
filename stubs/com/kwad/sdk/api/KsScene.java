// Stand-in for the Kuaishou ad SDK: what an ad request asks for (slot, count, width, bid answer).
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    final long posId;
    final int adNum;
    final int width;
    final String bidResponse;
    final Map<String, String> rewardExtra;

    KsScene(Builder builder) {
        posId = builder.posId;
        adNum = builder.adNum;
        width = builder.width;
        bidResponse = builder.bidResponse;
        rewardExtra = builder.rewardExtra;
    }

    public long getPosId() {
        return posId;
    }

    /** The price in cents: a bid answer's own price, else the slot's floor. */
    int price() {
        if (bidResponse != null) {
            try {
                return Integer.parseInt(bidResponse.trim());
            } catch (NumberFormatException ignored) {
                // not a priced answer: the slot's floor stands
            }
        }
        return (int) (100 + Math.abs(posId % 900));
    }

    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private String bidResponse;
        private Map<String, String> rewardExtra;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int v) { adNum = v; return this; }
        public Builder width(int v) { width = v; return this; }
        public Builder setBidResponse(String v) { bidResponse = v; return this; }
        public Builder rewardCallbackExtraData(Map<String, String> v) { rewardExtra = v; return this; }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
