package com.talratra.guang.adcore.ad.loader;

public enum AdVersion {
    CSJ(1, "CSJ"), GDT(2, "GDT"), KuaiShou(3, "KuaiShou"), MOBVISTA(4, "MOBVISTA"), BAIDU(5, "BAIDU"),
    Sigmob(6, "Sigmob"), Vloveplay(7, "Vloveplay"), MUSTANG(8, "MUSTANG"), CSJMediation(9, "CSJMediation"),
    TopOn(10, "TopOn"), Bingomobi(11, "Bingomobi"), OPPO(12, "OPPO"), VIVO(13, "VIVO"), TANX(14, "TANX"),
    ZJ(15, "ZJ"), METEOR(16, "METEOR");

    private final int targetCode;
    private final String targetName;

    AdVersion(int targetCode, String targetName) {
        this.targetCode = targetCode;
        this.targetName = targetName;
    }

    public int getTargetCode() {
        return targetCode;
    }

    public String getTargetName() {
        return targetName;
    }
}
