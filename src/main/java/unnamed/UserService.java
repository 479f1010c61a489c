package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface UserService {

    UserInfo getUserInfo();

    void fetchUserInfo(Response2.SuccessListener<UserInfo> listener, Response2.ErrorListener errorListener);

    void addUserListener(UserListener listener);
}
