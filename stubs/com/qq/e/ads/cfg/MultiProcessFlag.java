// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): whether the app shows ads from several processes.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {
    private static boolean multiProcess;

    public static void setMultiProcess(boolean multi) {
        multiProcess = multi;
    }
}
