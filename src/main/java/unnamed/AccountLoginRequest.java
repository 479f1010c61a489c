/*
 * Sends phone-number login requests, either with a verification code or with a password. It turns
 * the inputs into a JSON string and hands that, with the application context, a fixed data path
 * and the caller's callback, to the request method inherited from ValueHolder3. Both public
 * methods share buildParams, which drops any null or empty field, so a code login carries no
 * password field and a password login carries no code field.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.json.JSONObject;

public class AccountLoginRequest extends ValueHolder3<GameAccountLoginResponse> {
    /**
     * 账号登录
     */
    public void loginByCode(String phone, String code, BidCallback<GameAccountLoginResponse> callback) {
        long startTime = System.currentTimeMillis();
        // Password is passed as null, so only the phone and the code can reach the body.
        String params = buildParams(phone, null, code);
        request(SdkFacade.getApplication(), UrlConstants.DATA_PATH, params, callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191881813L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 密码登录
     */
    public void loginByPassword(String phone, String password, BidCallback<GameAccountLoginResponse> callback) {
        long startTime = System.currentTimeMillis();
        String params = buildParams(phone, password, null);
        request(SdkFacade.getApplication(), UrlConstants.DATA_PATH, params, callback);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191881813L) {
            System.out.println(cost + "");
        }
    }

    /**
     * 构建请求参数
     */
    private String buildParams(String phone, String password, String code) {
        long startTime = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        try {
            // Each field is added under its decoded key only when non-null and non-empty, so
            // buildParams(phone, null, code) yields an object with two fields.
            if (!TextUtils.isEmpty(phone)) {
                obj.put(StringDecoder.decode(""), phone);
            }
            if (!TextUtils.isEmpty(password)) {
                obj.put(StringDecoder.decode(""), password);
            }
            if (!TextUtils.isEmpty(code)) {
                obj.put(StringDecoder.decode(""), code);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        String string = obj.toString();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1758191881813L) {
            System.out.println(cost + "");
        }
        return string;
    }
}
