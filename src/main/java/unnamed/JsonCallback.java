/*
 * Single-method callback receiving a JSONObject, so a lambda can implement it.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback {

    void handleJson(JSONObject json);
}
