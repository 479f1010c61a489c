// Stand-in for the UROI ad-stats SDK (com.bytedance.uroi): its ad enums; the app names the ad network of an event.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {

    public enum ADN {
        bytedance_pangle, gdt, baidu, other
    }

}
