// Stand-in for the UROI stats SDK's ad enums: the ad networks a reported ad event comes from.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN {
        bytedance_pangle,
        gdt,
        baidu,
        other
    }
}
