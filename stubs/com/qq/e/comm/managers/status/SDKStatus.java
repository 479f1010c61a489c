// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): its status; no plugin is loaded here.
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static int getPluginVersion() {
        return 0;
    }
}
