/*
 * Turns a string into an identifier by hashing its bytes with MD5 and writing the digest as a
 * non-negative base-36 number. Equal input bytes therefore always give equal identifiers.
 */
package unnamed;

import com.nostra13.universalimageloader.utils.L;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Implementation of NameGenerator that uses MD5 to generate stable IDs.
 */
public class Md5IdGenerator implements NameGenerator {
    private static final String ALGORITHM = "MD5";
    // all the characters needed to represent the number in base 36
    private static final int RADIX = Character.MAX_RADIX;

    /**
     * A new MessageDigest is created on each call, so calls share no digest state.
     */
    private byte[] digest(byte[] bytes) {
        try {
            MessageDigest digest = MessageDigest.getInstance(ALGORITHM);
            digest.update(bytes);
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            L.e(e);
            return null;
        }
    }

    @Override
    public String generate(String string) {
        // getBytes uses the platform default charset, so non-ASCII strings can hash differently
        // across platforms.
        byte[] idBytes = digest(string.getBytes());
        // BigInteger reads the 16 bytes as a signed number, and abs removes any minus sign.
        // Leading zeros are dropped, so identifier lengths vary.
        return new BigInteger(idBytes).abs().toString(RADIX);
    }
}
