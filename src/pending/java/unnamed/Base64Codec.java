/*
 * Converts strings to and from Base64 text, passing the raw bytes through CipherUtil on the way in
 * and out. encode turns the string into bytes with a charset name from StringDecoder.decode, runs
 * them through transformBytes, then Base64-encodes them with Base64.DEFAULT. decode undoes these
 * steps in reverse order.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {


    public static String encode(String source) {

        long start = System.currentTimeMillis();
        String s;
        try {

            // An unknown charset name throws UnsupportedEncodingException, which the catch below
            // turns into a null return instead of an exception.
            byte[] sourceBytes = source.getBytes(StringDecoder.decode(""));

            byte[] bytes = transformBytes(sourceBytes);
            s = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191882418L) {
                System.out.println(elapsed + "");
            }
            // Null is the only failure signal, so callers must check for it.
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191882418L) {
            System.out.println(elapsed + "");
        }
        return s;

    }

    public static String decode(String codeStr) {

        long start = System.currentTimeMillis();
        String out;
        try {
            // Base64 is undone first and the CipherUtil step second, the reverse of encode;
            // malformed Base64 makes android.util.Base64 throw IllegalArgumentException, which
            // this catch does not handle.
            byte[] bytes = untransformBytes(Base64.decode(codeStr, Base64.DEFAULT));
            out = new String(bytes, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1758191882418L) {
                System.out.println(elapsed + "");
            }
            return null;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191882418L) {
            System.out.println(elapsed + "");
        }
        return out;
    }

    public static byte[] transformBytes(byte[] source) {

        long start = System.currentTimeMillis();
        // For decode to give back the text that encode was given, this call and
        // CipherUtil.untransform in untransformBytes must undo each other.
        byte[] msg = CipherUtil.transform(source, 1);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191882418L) {
            System.out.println(elapsed + "");
        }
        return msg;
    }

    public static byte[] untransformBytes(byte[] serialized) {

        long start = System.currentTimeMillis();
        byte[] res = CipherUtil.untransform(serialized);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191882418L) {
            System.out.println(elapsed + "");
        }
        return res;
    }

    /**
     * Prints the decoded form of a fixed string, or null if the charset lookup fails.
     */
    public static void main(String[] args) {

        long start = System.currentTimeMillis();
        String testString = StringDecoder.decode("");

        System.out.println(decode(testString));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1758191882418L) {
            System.out.println(elapsed + "");
        }
    }


}
