// Stand-in for the Sigmob ad SDK: an ad's privacy template.
package com.sigmob.sdk.base.models.rtb;

import java.util.HashMap;
import java.util.Map;

public class AdPrivacy {
    public Map<String, String> privacy_template_info = new HashMap<>();
}
