/*
 * Builds JSONObject payloads and passes each one to ErrorReporter3.report under a decoded event
 * key. reportEvent puts its two strings and the long into three decoded fields, reportEmpty sends
 * an empty object, and reportAttributes merges a boolean map and a string map into one object,
 * putting a decoded prefix before each key.
 */
package unnamed;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {
    public static void reportEvent(String string, String string2, long l) {
        long l2 = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        // If a put throws, the later puts are skipped, but report is still called with the fields
        // added so far.
        try {
            jSONObject.put(StringDecoder.decode(""), string);
            jSONObject.put(StringDecoder.decode(""), l);
            jSONObject.put(StringDecoder.decode(""), string2);
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        // Runs whether or not the puts succeeded, so every call sends exactly one report.
        ErrorReporter3.report(StringDecoder.decode(""), jSONObject);
        long l3 = System.currentTimeMillis();
        long l4 = l3 - l2;
        if (l4 > 1758191878110L) {
            System.out.println(l4 + "");
        }
    }

    public static void reportEmpty() {
        long l = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        ErrorReporter3.report(StringDecoder.decode(""), jSONObject);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191878110L) {
            System.out.println(l3 + "");
        }
    }

    public static void reportAttributes(Map<String, Boolean> map, Map<String, String> map2) {
        long l = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            // Each map has its own try, so a JSONException while adding the boolean entries does
            // not stop the string entries from being added.
            for (Map.Entry<String, Boolean> entry : map.entrySet()) {
                String string = entry.getKey();
                // Unboxing a null Boolean value throws NullPointerException, which the
                // JSONException handler does not catch.
                boolean bl = entry.getValue();
                jSONObject.put(StringDecoder.decode("") + string, bl);
            }
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        try {
            for (Map.Entry<String, String> entry : map2.entrySet()) {
                String string = entry.getKey();
                String string2 = entry.getValue();
                // With org.json, putting a null value removes the key instead of storing null, so
                // null string values leave no field.
                jSONObject.put(StringDecoder.decode("") + string, string2);
            }
        }
        catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        ErrorReporter3.report(StringDecoder.decode(""), jSONObject);
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1758191878110L) {
            System.out.println(l3 + "");
        }
    }
}
