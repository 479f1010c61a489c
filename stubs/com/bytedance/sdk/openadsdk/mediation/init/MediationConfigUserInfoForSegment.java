// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): the user info for mediation segments; the
// stand-in holds none.
package com.bytedance.sdk.openadsdk.mediation.init;

import java.util.Map;

public class MediationConfigUserInfoForSegment {
    public Map<String, String> getCustomInfos() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getSubChannel() {
        return null;
    }

    public int getAge() {
        return 0;
    }

    public String getGender() {
        return null;
    }

    public String getUserValueGroup() {
        return null;
    }
}
