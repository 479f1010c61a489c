/*
 * A callback for a user lookup that receives either the user info or a failure message.
 */
package unnamed;

import com.talratra.guang.base.beans.UserInfo;

public interface UserListener {

    void onSuccess(UserInfo userInfo);

    void onFail(String message);
}
