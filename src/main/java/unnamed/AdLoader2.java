/*
 * Declares an ad loader that takes an Android Context, then requests, returns, checks for and caps
 * ads per position string.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdLoader2 {

     void init(Context context);

    @NonNull
     PositionConfigHolder requestAd(String position, int returnNum);

    @NonNull
     PositionConfigHolder getAd(String position, boolean doFilter);

     boolean hasAd(String position);

     void setAdLimit(String position, int limit);
}
