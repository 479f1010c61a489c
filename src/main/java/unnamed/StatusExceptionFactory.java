/*
 * Lets SDK code turn a Status into an exception to report or throw, through one factory method.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Status;

@KeepForSdk
public interface StatusExceptionFactory {
    @RecentlyNonNull
    @KeepForSdk
    Exception createException(@RecentlyNonNull Status status);
}
