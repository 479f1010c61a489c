package com.talratra.guang.support.debug.check;

/** The ad networks whose SDK versions are checked in debug builds. */
public enum CheckAdType {
    CSJ("CSJ"), GDT("GDT"), KuaiShou("KuaiShou"), BAIDU("BAIDU"), Sigmob("Sigmob");

    private final String adSourceName;

    CheckAdType(String adSourceName) {
        this.adSourceName = adSourceName;
    }

    public String getAdSourceName() {
        return adSourceName;
    }
}
