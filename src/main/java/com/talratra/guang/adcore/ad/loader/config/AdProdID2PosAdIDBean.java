package com.talratra.guang.adcore.ad.loader.config;

import java.io.Serializable;

public class AdProdID2PosAdIDBean implements Serializable {
    public String productID;
    public String positionId;
}
