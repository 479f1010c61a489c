/*
 * Declares the WeChat entry points: paying with a prepared package, logging in with a source code,
 * registering a standing callback, and routing WeChat responses and login results back by source.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.beans.wx.IWxCallback;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxService {

    void pay(Context ctx, String payPack, IWXPayCallBack callBack);

    void onWxResponse(int wxEntryFrom, BaseResp resp);

    void registerCallback(IWxCallback callback);

    void login(Context ctx, int from, IWxCallback callback);

    void onLoginResult(int from, WxLoginResult result);
}
