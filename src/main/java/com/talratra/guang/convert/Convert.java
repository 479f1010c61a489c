package com.talratra.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The SDK's request crypto: bodies are AES/CBC encrypted and Base64 coded, requests are signed
 * with HMAC-SHA256, ids are digested with SHA-256. The key is the setting "guang.convert.key".
 */
public final class Convert {
    private static final String KEY_SETTING = "guang.convert.key";
    private static final Map<String, String> signCache = new ConcurrentHashMap<>();

    private Convert() {
    }

    private static byte[] key() {
        byte[] seed = System.getProperty(KEY_SETTING, "talratra-guang").getBytes(StandardCharsets.UTF_8);
        try {
            return MessageDigest.getInstance("SHA-256").digest(seed);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = key();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, 0, 16, "AES"), new IvParameterSpec(key, 16, 16));
        return cipher;
    }

    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decrypt(String coded) {
        if (coded == null) {
            return null;
        }
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(coded, Base64.NO_WRAP));
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static String digest(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String encode(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key(), "HmacSHA256"));
            return hex(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String encode(JSONObject params) {
        return encode(params.toString());
    }

    public static String encodeCached(JSONObject params) {
        String text = params.toString();
        String sign = signCache.get(text);
        if (sign == null) {
            sign = encode(text);
            signCache.clear();
            signCache.put(text, sign);
        }
        return sign;
    }

    public static String encodeParams(JSONObject params) {
        return encode(params);
    }

    public static String signRequestBody(String body) {
        return encode(body);
    }

    public static String encodeSha(String text) {
        return digest(text);
    }

    public static String toEncodedString(JSONObject params) {
        return encrypt(params.toString());
    }

    public static String toPlainString(JSONObject params) {
        return params.toString();
    }

    public static String convertRequest(String body) {
        return encrypt(body);
    }

    public static String convertResponse(String body) {
        return decrypt(body);
    }

    public static String convertText(String text) {
        return encrypt(text);
    }

    public static String aEn1(String text) {
        return encrypt(text);
    }

    public static String aDe1(String text) {
        return decrypt(text);
    }
}
