// Stand-in for the analytics SDK's click auto-track hook (com.sensorsdata, not served by any registry):
// no analytics service runs here, so it records nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
