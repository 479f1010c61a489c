// Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk): a location.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
