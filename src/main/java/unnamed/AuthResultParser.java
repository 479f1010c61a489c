/*
 * Parses an authorization result map into its status, result string and memo. It then splits the
 * result string into pieces and takes the auth code and user id from the pieces that start with
 * their prefixes. The keys, separator and prefixes all come from StringDecoder.decode.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：结果码、结果串、说明，以及结果串里的授权码和用户 id
 */
public class AuthResultParser {

    private String resultStatus;
    private String result;
    private String memo;
    private String authCode;
    private String userId;

    public AuthResultParser(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(""))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(""))) {
                memo = rawResult.get(key);
            }
        }
        // With no result string, the auth code and user id stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        // A piece that matches neither prefix is ignored, and a later piece with a matching prefix
        // overwrites the earlier value.
        for (String value : result.split(StringDecoder.decode(""))) {
            if (value.startsWith(StringDecoder.decode(""))) {
                authCode = valueOf(StringDecoder.decode(""), value, removeBrackets);
            } else if (value.startsWith(StringDecoder.decode(""))) {
                userId = valueOf(StringDecoder.decode(""), value, removeBrackets);
            }
        }
    }

    /**
     * Drops the key prefix and, when asked, one pair of surrounding double quotes; e.g. with key
     * k= the pair k="abc" gives abc, or "abc" without removal. The length check keeps a lone quote
     * from counting as both ends.
     */
    private String valueOf(String key, String pair, boolean removeBrackets) {
        String value = pair.substring(key.length());
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUserId() {
        return userId;
    }
}
