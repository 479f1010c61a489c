/*
 * Builds an HttpRequestBuilder on the secure queue of SdkFacade's application. The builder is
 * given a url and a JSON body parsed from text.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按地址和 JSON 文本请求体准备的 HttpRequest 参数（构建器）。
 */
public class RequestParams extends HttpRequestBuilder {

    public RequestParams(String url, String body) {
        super(SdkFacade.getApplication(), HttpQueues.getSecureQueue(SdkFacade.getApplication()));
        setUrl(url);
        try {
            setParams(new JSONObject(body));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
