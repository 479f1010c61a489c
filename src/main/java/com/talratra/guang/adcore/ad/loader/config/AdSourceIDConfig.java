package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

public class AdSourceIDConfig implements Serializable {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public int bidType;

    @Override
    public String toString() {
        return platform + ":" + appId + ":" + appKey + ":" + appSecret + ":" + bidType;
    }
}
