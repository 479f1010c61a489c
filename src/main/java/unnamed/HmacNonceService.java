/*
 * Computes and checks push-certificate nonces by signing a repository identifier and a timestamp
 * with HMAC-SHA1 under a key fixed at construction. generateNonce produces "<timestamp>-<hex
 * signature>", and checkNonce either accepts an exact match with the sent nonce or, when slop
 * checking is on, regenerates the received nonce from its own timestamp and then compares the two
 * timestamps. Both methods share the single Mac instance.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.eclipse.jgit.transport.PushCertificate;
import org.eclipse.jgit.lib.Repository;

public class HmacNonceService implements NonceChecker {
    private static final String HMAC_SHA1 = "HmacSHA1";
    /**
     * One Mac serves every call. Mac is not thread-safe and doFinal resets it after each call, so
     * signing goes through the synchronized generateNonce.
     */
    private Mac mac;
    private static final String HEX_DIGITS = "0123456789ABCDEF";

    public HmacNonceService(String key) throws IllegalStateException {
        try {
            // ISO-8859-1 maps each char from 0 to 255 to exactly one byte, so for such keys the
            // key bytes match the string's characters.
            byte[] rawKey = key.getBytes(StandardCharsets.ISO_8859_1);
            SecretKeySpec secretKeySpec = new SecretKeySpec(rawKey, HMAC_SHA1);
            this.mac = Mac.getInstance(HMAC_SHA1);
            this.mac.init(secretKeySpec);
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(2 * bytes.length);
        for (byte b : bytes) {
            // Each byte becomes two uppercase hex digits, high nibble first. For example, byte
            // 0xAF (-81): (b & 0xF0) >> 4 = 10 gives 'A', and b & 0x0F = 15 gives 'F'. Masking
            // after the widening to int keeps negative bytes in the range 0 to 15.
            sb.append(HEX_DIGITS.charAt((b & 0xF0) >> 4)).append(HEX_DIGITS.charAt(b & 0x0F));
        }
        return sb.toString();
    }

    @Override
    public synchronized String generateNonce(Repository repo, long now) throws IllegalStateException {
        // The signed text binds the nonce to both the repository and the timestamp, so a nonce
        // from another repository or time will not verify.
        String text = String.valueOf(repo.getIdentifier()) + ":" + String.valueOf(now);
        byte[] sig = this.mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        // SHA-1 yields 20 bytes, so with now = 1000 the nonce is "1000-" followed by 40 hex
        // digits.
        return String.valueOf(Long.toString(now)) + "-" + toHex(sig);
    }

    @Override
    public PushCertificate.NonceStatus checkNonce(String received, String sent, Repository repo, boolean checkSlop, int allowedSlop) {
        // otherTime holds the received timestamp and clockError holds the sent one. Both are
        // assigned only on the slop path, which is the only path that reaches the final
        // comparison.
        long otherTime, clockError;
        if (received.isEmpty()) {
            return PushCertificate.NonceStatus.MISSING;
        }
        if (sent.isEmpty()) {
            return PushCertificate.NonceStatus.UNSOLICITED;
        }
        if (received.equals(sent)) {
            return PushCertificate.NonceStatus.OK;
        } else if (!checkSlop) {
            return PushCertificate.NonceStatus.BAD;
        } else {
            // Only the text before the first dash is taken as the timestamp. A nonce without a
            // dash cannot be checked.
            int sentDash = sent.indexOf('-');
            int receivedDash = received.indexOf('-');
            if (sentDash == -1 || receivedDash == -1) {
                return PushCertificate.NonceStatus.BAD;
            }
            String receivedNow = received.substring(0, receivedDash);
            String sentNow = sent.substring(0, sentDash);
            try {
                otherTime = Long.parseLong(receivedNow);
                clockError = Long.parseLong(sentNow);
            } catch (IllegalArgumentException e) {
                return PushCertificate.NonceStatus.BAD;
            }
            // A received nonce counts only if this service would have produced it for that
            // repository and timestamp.
            if (!generateNonce(repo, otherTime).equals(received)) {
                return PushCertificate.NonceStatus.BAD;
            }
        }
        // The timestamps share the units of generateNonce's now. For example, with sent 1000,
        // received 995 and allowedSlop 5, the difference is 5, so the result is OK. With received
        // 994 the result is SLOP.
        if (Math.abs(otherTime - clockError) <= allowedSlop) {
            return PushCertificate.NonceStatus.OK;
        }
        return PushCertificate.NonceStatus.SLOP;
    }
}
