// Stand-in for the Sensors Data analytics SDK (com.sensorsdata): click tracking that records nothing remote.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
