/*
 * Encrypts a price string with AES, using the MD5 digest of the app key as the key. The result is
 * unpadded URL-safe Base64. Any failure is logged, and the input price is returned as it was.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 竞价胜负通知里的价格加密：以应用 key 的 MD5 作 AES 密钥，结果为可放进 URL 的 Base64
 */
public class PriceEncryptor {

    public static String encrypt(String appKey, String price) {
        try {
            // MD5 always yields 16 bytes, so the cipher runs as AES-128. A null appKey is hashed
            // as the text "null" through String.valueOf.
            byte[] key = MessageDigest.getInstance("MD5").digest(String.valueOf(appKey).getBytes(StandardCharsets.UTF_8));
            // ECB with PKCS5 padding rounds the output up to whole 16-byte blocks. A
            // four-character price such as "1234" becomes one block, which encodes to 22 Base64
            // characters once padding is dropped.
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] coded = cipher.doFinal(price.getBytes(StandardCharsets.UTF_8));
            // URL_SAFE uses '-' and '_' in place of '+' and '/'. NO_WRAP keeps the output on one
            // line.
            return Base64.encodeToString(coded, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (Exception e) {
            AppLogger.error(null, String.valueOf(e.getMessage()));
            // On any exception the caller gets the price unencrypted. A null price fails at
            // getBytes, lands here, and returns null.
            return price;
        }
    }
}
