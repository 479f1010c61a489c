/*
 * Persists one JSON object as a string in a PrefsStore2 built per instance from the application
 * and a decoded store name. save writes cfg.toString() under a decoded key, and load reads that
 * key back and parses it.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {
    private final PrefsStore2 store;

    public JsonConfigStore() {
        store = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));
    }

    public void save(JSONObject cfg) {
        long startTime = System.currentTimeMillis();

        store.putString(StringDecoder.decode(""), cfg.toString());

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878118L) {
            System.out.println(diff + "");
        }
    }


    /**
     * A null or empty stored string yields a new empty object. A string that fails to parse prints
     * its stack trace and returns null, so callers must handle null.
     */
    public JSONObject load() {
        long startTime = System.currentTimeMillis();

        JSONObject res = null;
        String json = store.getString(StringDecoder.decode(""));
        if (TextUtils.isEmpty(json)) {
            res = new JSONObject();
        } else {
            try {
                res = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1758191878118L) {
            System.out.println(diff + "");
        }
        return res;
    }
}
