package com.talratra.guang.base.beans.wx;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface IWxCallback {
    void loginCallback(UserInfo userInfo);

    void onWxLoginAuthorizeResult(WxLoginResult result);

    default void onResp(BaseResp resp) {
    }
}
