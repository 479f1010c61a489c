// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): a template ad's width and height in dp (-1 full
// width, -2 auto height); the stand-in's ads do not read them.
package com.qq.e.ads.nativ;

public class ADSize {
    public ADSize(int width, int height) {
    }
}
