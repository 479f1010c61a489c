package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

public class TextCodec {
    public static String decodeText(String str) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191882249L) {
                System.out.println(elapsed + "ms)");
            }
            return "";
        }

            String decrypted = Convert.aDe1(str);

            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191882249L) {
                System.out.println(elapsed + "ms)");
            }

            return decrypted;

    }

    public static String encodeText(String str) throws Exception {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191882249L) {
                System.out.println(elapsed + "ms)");
            }
            return "";
        }
            String encrypted = Convert.aEn1(str);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1758191882249L) {
                System.out.println(elapsed + "ms)");
            }
            return encrypted;
    }
}
