// Stand-in for the SensorsData analytics SDK's click auto-track hook (com.sensorsdata.analytics.android),
// an analytics service that is not rebuilt: the hook is called and records nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
