/*
 * Translates characters one at a time through a shared static string-to-string map. mapString
 * replaces each character that is a key with the first character of its value, and unmapString
 * reverses this by searching the values. The map starts from MapFileReader.createMap, and
 * loadMapping adds entries read from a file, overwriting any equal keys.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.util.Map;

public final class ChineseCharMapper {
    /**
     * Matches one character from U+4E00 to U+9FA5. isChinese also accepts '〇', which lies outside
     * that range.
     */
    private static final String HAN_PATTERN = "[\\u4e00-\\u9fa5]";
    private static final Map<String, String> charMap = MapFileReader.createMap();

    private ChineseCharMapper() {
    }

    public static void loadMapping(String filepath) throws FileNotFoundException {
        charMap.putAll(MapFileReader.readMapping(MapFileReader.openFile(filepath)));
    }

    public static String unmapString(String str) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            result.append(unmapChar(str.charAt(i)));
        }
        return result.toString();
    }

    public static char mapChar(char c) {
        String mappedStr = charMap.get(String.valueOf(c));
        return mappedStr != null ? mappedStr.charAt(0) : c;
    }

    public static boolean isChinese(char c) {
        return c == '〇' || String.valueOf(c).matches(HAN_PATTERN);
    }

    public static boolean containsChinese(String str) {
        for (int i = 0; i < str.length(); i++) {
            if (isChinese(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    public static String mapString(String str) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            result.append(mapChar(str.charAt(i)));
        }
        return result.toString();
    }

    /**
     * Scans every entry in turn, so the cost grows with the map size. If several keys share this
     * value, the first one met in the map's iteration order wins.
     */
    public static char unmapChar(char c) {
        String targetStr = String.valueOf(c);
        for (Map.Entry<String, String> entry : charMap.entrySet()) {
            if (entry.getValue().equals(targetStr)) {
                return entry.getKey().charAt(0);
            }
        }
        return c;
    }

    public static boolean hasMapping(char c) {
        return charMap.containsKey(String.valueOf(c));
    }
}
