/*
 * JSON request body with a list of impression entries, each carrying a posId, plus an sdkToken;
 * fastjson maps the fields by the annotated names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AdRequestPayload{

    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfo;

    @JSONField(name = "sdkToken")
    public String sdkToken;

    public static class AdImpInfo {
        @JSONField(name = "posId")
        public String posId;
    }
}
