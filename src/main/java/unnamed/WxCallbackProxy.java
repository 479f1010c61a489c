/*
 * Forwards WeChat SDK responses and login-authorization results to one replaceable IWxCallback set
 * through setCallback, and drops them while none is set. loginCallback does nothing besides its
 * timing check and is not forwarded.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;

public class WxCallbackProxy implements IWxCallback {
    private IWxCallback callback;

    public void setCallback(IWxCallback callback) {
        long t1 = System.currentTimeMillis();
        // Passing null detaches the current target, and later events are then ignored.
        this.callback = callback;
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191882421L) {
            System.out.println(t2 + "ms)");
        }
    }

    @Override
    public void loginCallback(UserInfo userInfo) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191882421L) {
            System.out.println(t2 + "ms)");
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long t1 = System.currentTimeMillis();
        // The field is read once into a local, so the null check and the call use the same object
        // even if setCallback replaces it in between.
        IWxCallback callback = this.callback;
        if (callback != null) {
            callback.onResp(baseResp);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191882421L) {
            System.out.println(t2 + "ms)");
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        long t1 = System.currentTimeMillis();
        IWxCallback callback = this.callback;
        if (callback != null) {
            callback.onWxLoginAuthorizeResult(result);
        }
        long t2 = System.currentTimeMillis() - t1;
        if (t2 > 1758191882421L) {
            System.out.println(t2 + "ms)");
        }
    }
}
