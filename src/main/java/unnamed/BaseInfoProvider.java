package unnamed;

import android.content.Context;

public interface BaseInfoProvider {

    Context getContext();

    String getCustomInfo();

    String getOverrideInfo();
}
