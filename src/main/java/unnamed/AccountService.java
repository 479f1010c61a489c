/*
 * Session getters answer directly, while sending a verify code and binding a phone answer through
 * AccountCallback with a success flag, code, message and JSON data.
 */
package unnamed;

import org.json.JSONObject;

public interface AccountService {

    long getSyncTimestamp();

    String getSessionToken();

    boolean isSessionValid();

    void sendVerifyCode(String phone, AccountCallback callback);

    void bindAccount(String phone, String verifyCode, AccountCallback callback);

    interface AccountCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
