package unnamed;

import android.content.Context;

/**
 * SDK 的启动服务，由 ClassRegistryLoader 登记。
 */
public interface Launchable {

    void startSdk(Context context);

    void initSdk(Context context);
}
