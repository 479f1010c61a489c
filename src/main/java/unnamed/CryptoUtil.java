/*
 * Symmetric string encryption and decryption with a 16-character key, where the cipher
 * transformation, the key algorithm and the console messages all come from StringDecoder.decode at
 * call time. decrypt Base64-decodes its input, runs the cipher in decrypt mode and builds a UTF-8
 * string; encrypt runs the cipher in encrypt mode and Base64-encodes the result. Neither method
 * throws: a null or wrong-length key, or any exception inside the try, yields an empty string.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
    /**
     * Arguments are (ciphertext, key), the reverse of encrypt's order. A null encrypted value
     * makes the Base64 decoder throw inside the try, so it also returns an empty string, and an
     * empty return cannot be told apart from an empty plaintext.
     */
    public static String decrypt(String encrypted, String key) {
        long start = System.currentTimeMillis();
        if (key == null) {
            System.out.print(StringDecoder.decode(""));
            long now = System.currentTimeMillis();
            if (now - start > 1758191881275L) {
                System.out.println(now - start + "");
            }
            return "";
        }
        // The length is counted in chars, while the key bytes built below come from UTF-8.
        if (key.length() != 16) {
            System.out.print(StringDecoder.decode(""));
            long now = System.currentTimeMillis();
            if (now - start > 1758191881275L) {
                System.out.println(now - start + "");
            }
            return "";
        }
        try {
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec);
            byte[] plainBytes = cipher.doFinal(Base64.getDecoder().decode(encrypted));
            String result = new String(plainBytes, StandardCharsets.UTF_8.name());
            long now = System.currentTimeMillis();
            if (now - start > 1758191881275L) {
                System.out.println(now - start + "");
            }
            return result;
        } catch (Exception exception) {
            long now = System.currentTimeMillis();
            if (now - start > 1758191881275L) {
                System.out.println(now - start + "");
            }
            return "";
        }
    }

    /**
     * Arguments are (key, plain); a null plain throws inside the try and yields an empty string.
     */
    public static String encrypt(String key, String plain) {
        String result;
        long start = System.currentTimeMillis();
        if (key == null) {
            System.out.print(StringDecoder.decode(""));
            long now = System.currentTimeMillis();
            if (now - start > 1758191881275L) {
                System.out.println(now - start + "");
            }
            return "";
        }
        if (key.length() != 16) {
            System.out.print(StringDecoder.decode(""));
            long now = System.currentTimeMillis();
            if (now - start > 1758191881275L) {
                System.out.println(now - start + "");
            }
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(""));
            // Mode 1 is Cipher.ENCRYPT_MODE; the key and plaintext bytes on this path come from
            // the platform default charset via getBytes().
            cipher.init(1, secretKeySpec);
            byte[] encryptedBytes = cipher.doFinal(plain.getBytes());
            String encoded = Base64.getEncoder().encodeToString(encryptedBytes);
            long now = System.currentTimeMillis();
            if (now - start > 1758191881275L) {
                System.out.println(now - start + "");
            }
            result = encoded;
        } catch (Exception exception) {
            long now = System.currentTimeMillis();
            if (now - start > 1758191881275L) {
                System.out.println(now - start + "");
            }
            return "";
        }
        return result;
    }
}
