/*
 * Static wrapper that passes a string to StringDecoder.decode and returns the result unchanged. It
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

public class TextProcessor {

    public static String decode(String str) {
        long logStartTime = System.currentTimeMillis();
        String result = StringDecoder.decode(str);
        long logCostTime = System.currentTimeMillis() - logStartTime;
        if (logCostTime > 1758191892984L) {
            System.out.println(logCostTime + "ms)");
        }
        return result;
    }

}
