// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): an ad that takes the bid's win and loss notices.
package com.qq.e.comm.pi;

public interface IBidding {
    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String adnId);
}
