/*
 * Gives SdkInfoBase a config object built by createJson from "sdkConfig" and "obtain", plus a
 * fixed version string.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkConfigInfo extends SdkInfoBase {

    @Override
    public JSONObject getConfig() throws JSONException{
        JSONObject config = SdkInfoBase.createJson("sdkConfig", "obtain");
        return config;
    }
    @Override
    public String getVersion() {
        return "5.0.0";
    }
}
