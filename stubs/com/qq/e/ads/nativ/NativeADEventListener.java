// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): a self-rendered ad's events once bound to views.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError adError);

    void onADStatusChanged();
}
