package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface LoginService {

    UserInfo getUserInfo();
}
