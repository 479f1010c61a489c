/*
 * Creates and sends three asynchronous API requests against one base URL: two protobuf requests
 * (auto strategy and strategy file) and one JSON request (strategy config), with results returned
 * through the caller's success and error listeners. Each request method first picks a path through
 * a boolean-keyed path helper. It then turns the path into a signed URL via signWithPrefixKey,
 * which combines the device key, the base URL and the path in DeviceInfoHelper.buildSign. The
 * device key depends on the network type reported at the moment of signing, so the same path can
 * be signed differently from call to call.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

public class AutoStrategyRequester extends BaseApi {


    public AutoStrategyRequester(Context context) {
        super(context);
    }

    private String getAutoStrategyPath(boolean isSecond) {
        if (isSecond) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    private String getStrategyPath(boolean isSecond) {
        if (isSecond) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode("");
    }

    /**
     * 自动策略请求
     * @param successListener 成功回调
     * @param errorListener 失败回调
     */
    public void requestAutoStrategy(Response2.SuccessListener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
            Response2.ErrorListener errorListener) {
        String url = getAutoStrategyPath(true);
        String signedUrl =signWithPrefixKey(url);
        AdAutoStrategyProto.AdAutoStrategyRequest.Builder builder = AdAutoStrategyProto.AdAutoStrategyRequest.newBuilder();
        // The request message comes from a fresh builder with no fields set, so every call sends
        // the same message. The response type's default instance is handed to create so the
        // request knows which protobuf type to produce.
        ProtoRequest2 request = (ProtoRequest2) ProtoRequest2.create(SdkFacade.getApplication(), AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setResponseMessage(builder.build())
                .setUrl(signedUrl)
                .setRetryCount(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build3();
        // Returns right away. Success or failure arrives later through the listeners, so callers
        // must not expect the result when this method returns.
        request.executeAsync();
    }

    /**
     * 策略配置请求
     * @param successListener 成功回调
     * @param errorListener 失败回调
     */
    public void requestStrategyConfig(Response2.SuccessListener<JSONObject> successListener,
            Response2.ErrorListener errorListener) {
        // Uses the false branch of getStrategyPath, while requestAutoStrategyFile uses the true
        // branch of the same helper.
        String url = getStrategyPath(false);
        String signedUrl = signWithPrefixKey(url);
        // The params object is left empty, so the request carries no fields of its own.
        JSONObject jsonObject = new JSONObject();
        JsonApiRequest JsonApiRequest3 = (JsonApiRequest) JsonApiRequest.newBuilder(SdkFacade.getApplication()).setUrl(signedUrl)
                .setParams(jsonObject)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .setPolicy(new DefaultRetryPolicy(30 * 1000, 3,
                        1.0f))
                .build3();
        JsonApiRequest3.executeAsync();
    }

    /**
     * 自动策略文件请求
     * @param successListener 成功回调
     * @param errorListener 失败回调
     */
    public void requestAutoStrategyFile(Response2.SuccessListener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener, Response2.ErrorListener errorListener) {
        String url = getStrategyPath(true);
        String signedUrl = signWithPrefixKey(url);
        AdAutoStrategyFileProto.AdAutoStrategyFileRequest.Builder builder = AdAutoStrategyFileProto.AdAutoStrategyFileRequest.newBuilder();
        ProtoRequest2 request = (ProtoRequest2) ProtoRequest2.create(SdkFacade.getApplication(), AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setResponseMessage(builder.build())
                .setUrl(signedUrl)
                .setRetryCount(1)
                .setListener(successListener)
                .setErrorListener(errorListener)
                .build3();
        request.executeAsync();
    }

    @Override
    public String getDeviceKey() {
        // Only the exact value 0 selects the first key. Every other network type, including
        // negative values, falls to the second.
        int networkType = ServiceLocator2.get(AppEnvironment.class).getNetworkType();
        if (networkType == 0) {
            return StringDecoder.decode("");
        } else {
            return StringDecoder.decode("");
        }
    }

    @Override
    public String signWithPrefixKey(String url) {
        // The key is fetched fresh on each signing, so a change in network type between two
        // requests changes the signature.
        String secretKey = getDeviceKey();
        String baseUrl = getBaseUrl();
        String signedUrl = DeviceInfoHelper.buildSign(secretKey, baseUrl, url);
        return signedUrl;
    }
}
