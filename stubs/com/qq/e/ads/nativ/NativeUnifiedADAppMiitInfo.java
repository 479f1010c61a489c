// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): an app ad's compliance info.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();
}
