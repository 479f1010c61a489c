/*
 * Sends real-name data to CONFIG_PATH on the application context through the inherited request.
 * Account and password go in only when non-empty; name and ID number always go in. A failed put is
 * only printed, and the partial body is still sent.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * 实名认证：账号连同真实姓名、身份证号交服务端核验
 */
public class IdentityVerifier extends ValueHolder3<Object> {

    public void verify(String account, String password, String realName, String idNumber, BidCallback<Object> callback) {
        JSONObject obj = new JSONObject();
        try {
            if (!TextUtils.isEmpty(account)) {
                obj.put(StringDecoder.decode(""), account);
            }
            if (!TextUtils.isEmpty(password)) {
                obj.put(StringDecoder.decode(""), password);
            }
            obj.put(StringDecoder.decode(""), realName);
            obj.put(StringDecoder.decode(""), idNumber);
        } catch (Exception e) {
            e.printStackTrace();
        }
        request(SdkFacade.getApplication(), UrlConstants.CONFIG_PATH, obj.toString(), callback);
    }
}
