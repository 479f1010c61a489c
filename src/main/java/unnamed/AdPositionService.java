/*
 * Position ad service: it starts with a context, checks whether an ad exists, and fetches or
 * requests its config holder, which is never null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdPositionService {

    void init(Context context);

    boolean hasAd(String positionId);

    @NonNull
    PositionConfigHolder getAd(String positionId, boolean isPreload);

    @NonNull
    PositionConfigHolder requestAd(String positionId, int positionType);
}
