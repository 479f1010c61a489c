/*
 * Declares user access: the current user info, an asynchronous fetch with success and error
 * listeners, listener registration and setting the token.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface UserService {

    UserInfo getUserInfo();

    void requestUserInfo(Response2.SuccessListener<UserInfo> listener, Response2.ErrorListener errorListener);

    void addUserListener(UserListener listener);

    /**
     * 设置 SDK 内部使用的用户 token（来自同步下来的登录会话）
     */
    void setUserToken(String token);
}
