package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

public interface LoginService {

    UserInfo getUserInfo();

    boolean isWxBound();

    boolean isAliBound();

    void bindAli(String aliUserId);

    void loginWx(WxLoginResult wxLoginResult, Response2.SuccessListener<UserInfo> listener, Response2.ErrorListener errorListener);
}
