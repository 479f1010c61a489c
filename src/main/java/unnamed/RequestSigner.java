/*
 * Adds two signature fields in place to an auction JSONObject. sign fetches a brand value from
 * AppEnvironment, encodes it with TextCodec and caches it. It then builds a source string from the
 * auction's fields and computes an HMAC over it, keyed by the channel value and rendered as
 * uppercase hex. Both fields are written only when both values are non-empty. Failures are printed
 * rather than thrown.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    private static final String signField = StringDecoder.decode("");
    private static final String payloadField = StringDecoder.decode("");
    /**
     * Used both for the key spec and for Mac.getInstance, so key and engine always name the same
     * algorithm.
     */
    private static final String macAlgorithm = StringDecoder.decode("");
    /**
     * Charset for both the key bytes and the data bytes.
     */
    private static final String charsetName = StringDecoder.decode("");
    /**
     * Set only when a non-empty brand encodes without error. It stays null otherwise, so getKey
     * reads and encodes again on the next call.
     */
    private static volatile String cachedKey;

    /**
     * Exceptions from an unknown charset or algorithm, or from mac.init, propagate to
     * computeSignature, which catches them.
     */
    private static String hmacToHex(String key, String data) throws Exception {
        long t1 = System.currentTimeMillis();
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(charsetName), macAlgorithm);
        Mac mac = Mac.getInstance(macAlgorithm);
        mac.init(signingKey);
        byte[] raw = mac.doFinal(data.getBytes(charsetName));
        StringBuilder result = new StringBuilder();
        for (byte b : raw) {
            // Each byte is OR-ed with 0x100 so small values keep a leading digit. For example,
            // 0x0A becomes 0x10A, appended as "10a" and uppercased later to "10A", so n MAC bytes
            // give 3n characters.
            result.append(Integer.toHexString((b & 0xFF) | 0x100));
            // the substring result is discarded, so each byte yields three hex digits
            result.substring(1, 3);
        }
        String ret = result.toString().toUpperCase();
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882201L) System.out.println(takeTime + "");
        return ret;
    }

    /**
     * Joins decoded separators with a string field, a title and a long field. optString yields ""
     * and optLong yields 0 for absent fields, so a missing value still produces a source string.
     */
    private static String buildSignSource(JSONObject auction) {
        long t1 = System.currentTimeMillis();
        String title = auction.optString(StringDecoder.decode(""));
        // Falls back to a second field only when the first title is empty and that field exists.
        // Its value is run through TextCodec.decodeText, and if decoding throws, the undecoded
        // value stays in title.
        if (TextUtils.isEmpty(title) && auction.has(StringDecoder.decode(""))) {
            title = auction.optString(StringDecoder.decode(""));
            try {
                title = TextCodec.decodeText(title);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder source = new StringBuilder(StringDecoder.decode(""))
                .append(auction.optString(StringDecoder.decode("")))
                .append(StringDecoder.decode(""))
                .append(title)
                .append(StringDecoder.decode(""))
                .append(auction.optLong(StringDecoder.decode("")));

        String ret = source.toString();
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882200L) System.out.println(takeTime + "");
        return ret;
    }

    /**
     * The lock serialises reading and encoding the brand. An empty brand or an encoding failure
     * leaves the cache null, so a later call tries again.
     */
    private static String getKey() {
        long t1 = System.currentTimeMillis();
        if (cachedKey == null) {
            synchronized (RequestSigner.class) {
                String key = readRawKey();
                try {
                    cachedKey = !TextUtils.isEmpty(key) ? TextCodec.encodeText(key) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String ret = cachedKey;
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882200L) System.out.println(takeTime + "");
        return ret;
    }

    /**
     * Supplies the HMAC key for computeSignature; it is not cached, so it is read on every sign
     * call.
     */
    private static String readConfigValue() {
        long t1 = System.currentTimeMillis();
        String ret = ServiceLocator2.get(AppEnvironment.class).getChannel();
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882201L) System.out.println(takeTime + "");
        return ret;
    }

    /**
     * Raw brand value that getKey encodes and caches.
     */
    private static String readRawKey() {
        long t1 = System.currentTimeMillis();
        String ret = ServiceLocator2.get(AppEnvironment.class).getBrand();
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882200L) System.out.println(takeTime + "");
        return ret;
    }

    /**
     * Returns null when the channel key is empty or when the HMAC step throws; sign treats null as
     * a reason to add nothing.
     */
    private static String computeSignature(JSONObject auction) {
        long t1 = System.currentTimeMillis();
        String key = readConfigValue();
        if (TextUtils.isEmpty(key)) {
            long takeTime = System.currentTimeMillis() - t1;
            if (takeTime > 1758191882200L) System.out.println(takeTime + "");
            return null;
        }

        String source = buildSignSource(auction);
        String ret = null;
        try {
            ret = hmacToHex(key, source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882200L) System.out.println(takeTime + "");
        return ret;
    }

    /**
     * Mutates the given object. getKey and computeSignature are independent, and both results must
     * be non-empty before either field is added.
     */
    public static void sign(JSONObject auction) {
        long t1 = System.currentTimeMillis();
        String brandValue = getKey();
        String signature = computeSignature(auction);

        if (!TextUtils.isEmpty(brandValue) && !TextUtils.isEmpty(signature)) {
            try {
                auction.put(signField, brandValue);
                auction.put(payloadField, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long takeTime = System.currentTimeMillis() - t1;
        if (takeTime > 1758191882200L) System.out.println(takeTime + "");
    }
}
