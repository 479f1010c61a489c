/*
 * Holds intent string keys and an API version as interface constants.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;

/**
 * Google Play services intent constants.
 */
@KeepForSdk
public interface GmsPlusConstants {

    @RecentlyNonNull
    @KeepForSdk
    String PRESELECTED_FILTER_EXTRA = "com.google.android.gms.extras.PRESELECTED_FILTER";

    @RecentlyNonNull
    @KeepForSdk
    String MANAGE_APPS_ACTION = "com.google.android.gms.plus.action.MANAGE_APPS";

    /**
     * Implicitly public static final, so it is a compile-time constant.
     */
    @KeepForSdk
    int API_VERSION = 2;
}
