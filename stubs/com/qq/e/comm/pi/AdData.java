// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): the data bound to a template ad (its price).
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();

    String getECPMLevel();
}
