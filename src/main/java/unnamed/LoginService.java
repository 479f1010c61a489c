/*
 * Account service covering the current user, Wx and Ali binding state, binding an Ali user id, Wx
 * login, and an event-detail query. The last two answer through Response2 listeners.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;

import org.json.JSONObject;

public interface LoginService {

    UserInfo getUserInfo();

    boolean isWxBound();

    boolean isAliBound();

    void bindAli(String aliUserId);

    void loginWx(WxLoginResult wxLoginResult, Response2.SuccessListener<UserInfo> listener, Response2.ErrorListener errorListener);

    /** 登录有效时间：有补记时间时取补记时间，否则取登录时间。 */
    long getEffectiveTime();

    void queryDetail(String eventId, Response2.SuccessListener<JSONObject> listener, Response2.ErrorListener errorListener);
}
