/*
 * Maps the current network type reported by the utility library's NetworkUtils to a label string
 * produced by StringDecoder.decode. Each listed enum constant has its own branch returning a
 * decoded label. Any other constant goes to the default branch. Any exception thrown inside the
 * try goes to the catch branch, which returns its own decoded label.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeHelper {
    /**
     * The result depends only on the type NetworkUtils reports at call time; nothing is cached
     * between calls.
     */
    public static String getNetworkTypeName(Context context) {
        long t = System.currentTimeMillis();
        try {
            // getNetworkType is evaluated once, so whichever branch runs reflects a single reading
            // of the network state.
            switch (NetworkUtils.getNetworkType()) {
                // No active connection is handled by its own branch rather than by the unknown or
                // default ones.
                case NETWORK_NO:
                    String a = (StringDecoder.decode(""));
                    long t2 = System.currentTimeMillis();
                    long tt = t2 - t;
                    if (tt>1758191878122L) {
                        System.out.println(tt+"");
                    }
                    return a;
                case NETWORK_WIFI:
                    String b = (StringDecoder.decode(""));
                    long t3 = System.currentTimeMillis();
                    long ttt = t3 - t;
                    if (ttt>1758191878122L) {
                        System.out.println(ttt+"");
                    }
                    return b;
                case NETWORK_4G:
                    String c = (StringDecoder.decode(""));
                    long t4 = System.currentTimeMillis();
                    long tttt = t4 - t;
                    if (tttt>1758191878122L) {
                        System.out.println(tttt+"");
                    }
                    return c;
                case NETWORK_3G:
                    String d = (StringDecoder.decode(""));
                    long t5 = System.currentTimeMillis();
                    long ttttt = t5 - t;
                    if (ttttt>1758191878122L) {
                        System.out.println(ttttt+"");
                    }
                    return d;
                case NETWORK_2G:
                    String e = (StringDecoder.decode(""));
                    long t6 = System.currentTimeMillis();
                    long tttttt = t6 - t;
                    if (tttttt>1758191878122L) {
                        System.out.println(tttttt+"");
                    }
                    return e;
                // Ethernet is handled by its own branch, separate from the Wi-Fi and cellular
                // cases above.
                case NETWORK_ETHERNET:
                    String f = (StringDecoder.decode(""));
                    long t7 = System.currentTimeMillis();
                    long ttttttt = t7 - t;
                    if (ttttttt>1758191878122L) {
                        System.out.println(ttttttt+"");
                    }
                    return f;
                // NETWORK_UNKNOWN has an explicit branch, so only constants not listed here reach
                // the default.
                case NETWORK_UNKNOWN:
                    String g = (StringDecoder.decode(""));
                    long t8 = System.currentTimeMillis();
                    long tttttttt = t8 - t;
                    if (tttttttt>1758191878122L) {
                        System.out.println(tttttttt+"");
                    }
                    return g;
                default:
                    String l = (StringDecoder.decode(""));
                    long t9 = System.currentTimeMillis();
                    long ttttttttt = t9 - t;
                    if (ttttttttt>1758191878122L) {
                        System.out.println(ttttttttt+"");
                    }
                    return l;
            }
        } catch (Exception e) {
            String h = (StringDecoder.decode(""));
            long t10 = System.currentTimeMillis();
            long tttttttttt = t10 - t;
            if (tttttttttt>1758191878122L) {
                System.out.println(tttttttttt+"");
            }
            return h;
        }

    }
}
