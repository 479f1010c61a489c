// Stand-in for the Alipay SDK (com.alipay.sdk), a sign-in and payment service that no registry serves.
// An authorisation is granted with an auth code and user id made from the request's auth info.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {
    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        String id = UUID.nameUUIDFromBytes((activity.getPackageName() + "/" + authInfo).getBytes()).toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "");
        result.put("result", "success=true&result_code=200&auth_code=" + id.substring(0, 16) + "&user_id=2088" + id.substring(0, 12));
        return result;
    }
}
