/*
 * Static helpers build a small JSONObject of integer parameters, plus an optional user id, and
 * pass it to ErrorReporter3.report under an event name. Every key and event name comes from
 * StringDecoder.decode at call time. The nested interfaces only group named constants, and none of
 * them is referenced by the methods shown. reportDualEvent and reportPairEvent have the same body,
 * putting the action first and the state second.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter2 {

    /**
     * Interface fields are implicitly static and final, so each key is decoded once, when the
     * interface is initialized.
     */
    public interface EventKeys {
        String primaryKey = StringDecoder.decode("");
        String secondaryKey = StringDecoder.decode("");
        String tertiaryKey = StringDecoder.decode("");
        String quaternaryKey = StringDecoder.decode("");
    }

    public interface ParamKeys {
        String nameKey = StringDecoder.decode("");
        String valueKey = StringDecoder.decode("");
    }

    public interface SourceTypes {
        int sourceOne = 1;
        int sourceTwo = 2;
        int sourceThree = 3;
        int sourceFour = 4;
        int sourceFive = 5;
        int sourceSix = 6;
    }

    public interface StateCodes {
        int startState = 1;
        int endState = 2;
    }

    public interface ActionTypes {
        int clickAction = 1;
        int showAction = 2;
        int closeAction = 3;
        int loadAction = 4;
    }

    /**
     * A JSONException while filling params is printed and swallowed, so report still runs with
     * whatever entries were added before the failure.
     */
    public static void reportDualEvent(int state, int action) {
        long start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), action);
            params.put(StringDecoder.decode(""), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ErrorReporter3.report(StringDecoder.decode(""), params);
        long end = System.currentTimeMillis();
        if (end - start > 1758191878107L) {
            System.out.println((end - start) + "");
        }
    }

    public static void reportPairEvent(int state, int action) {
        long start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), action);
            params.put(StringDecoder.decode(""), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ErrorReporter3.report(StringDecoder.decode(""), params);
        long end = System.currentTimeMillis();
        if (end - start > 1758191878107L) {
            System.out.println((end - start) + "");
        }
    }

    /**
     * The account id is always put, and report is called even if that put fails.
     */
    public static void reportAccountEvent(int accountId) {
        long start = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(""), accountId);
            // TextUtils.isEmpty treats null and "" alike, so the user id entry is added only for a
            // non-empty value; otherwise params holds just the account id.
            if (!TextUtils.isEmpty(SdkFacade.getUserId())) {
                params.put(StringDecoder.decode(""), SdkFacade.getUserId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ErrorReporter3.report(StringDecoder.decode(""), params);
        long end = System.currentTimeMillis();
        if (end - start > 1758191878107L) {
            System.out.println((end - start) + "");
        }
    }
}
