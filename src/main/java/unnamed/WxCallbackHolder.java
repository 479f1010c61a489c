/*
 * Forwards each WeChat callback to the one delegate last passed to setCallback. While no delegate
 * is set, every callback is silently dropped. Passing null turns forwarding off.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/** The WeChat callback the app registers for the logins it did not ask for itself. */
public class WxCallbackHolder implements IWxCallback {
    /**
     * The delegate is read afresh on each call, so a replacement takes effect from the next
     * callback on.
     */
    private IWxCallback callback;

    public void setCallback(IWxCallback callback) {
        this.callback = callback;
    }

    @Override
    public void loginCallback(UserInfo userInfo) {
        if (callback != null) {
            callback.loginCallback(userInfo);
        }
    }

    @Override
    public void onWxLoginAuthorizeResult(WxLoginResult result) {
        if (callback != null) {
            callback.onWxLoginAuthorizeResult(result);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (callback != null) {
            callback.onResp(resp);
        }
    }
}
