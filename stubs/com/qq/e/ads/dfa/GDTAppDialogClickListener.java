// Stand-in for the GDT (Tencent) ad SDK (com.qq.e): the listener of its open-or-install app dialog.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int which);
}
