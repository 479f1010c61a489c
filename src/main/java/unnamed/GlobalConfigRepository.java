/*
 * Fetches the SDK's global ad configuration from a server. `requestConfig` hands the work to
 * `TaskExecutor2`, which runs `requestGlobalConfig`. That method builds a `GlobalConfigBeanPb.Req`
 * protobuf, posts it with `ProtoRequest2`, and passes the mapped `AdConfigMapper.toGlobalConfig`
 * result to the caller's success listener. `postConfig` sends the same package and count fields as
 * a JSON body through `JsonApiRequest` instead. Both request methods get their URL from
 * `signWithPrefixKey`, which joins the OAID status, `getBaseUrl()` and a per-request key through
 * `DeviceInfoHelper.buildSign`.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigRepository extends AbstractAdSource {

    private static final String CONFIG_KEY = StringDecoder.decode("");

    public GlobalConfigRepository(Context context) {
        super(context);
    }

    /**
     * Decodes the base URL again on every call rather than caching it, so each signed URL re-reads
     * it.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode("");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877529L) {
            System.out.println(elapsed + "");
        }
        return baseUrl;
    }

    /**
     * Called with a different decoded key by each request method, so each endpoint gets its own
     * signed URL on the same base.
     */
    @Override
    public String signWithPrefixKey(String key) {
        long startTime = System.currentTimeMillis();
        String signedUrl = DeviceInfoHelper.buildSign(DeviceInfoHelper.getOaidStatus(), getBaseUrl(), key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877529L) {
            System.out.println(elapsed + "");
        }
        return signedUrl;
    }

    /**
     * Runs on the `TaskExecutor2` thread when reached through `requestConfig`. It returns once
     * `executeAsync` is called, and the listeners fire later from the request's callbacks. The
     * success listener is raw-typed here, but `requestConfig` supplies one typed for `AdConfig2`.
     */
    private void requestGlobalConfig(final Response2.SuccessListener responseListener,
                                     final Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String signedUrl = signWithPrefixKey(StringDecoder.decode(""));

        // The primary count is narrowed to `int` for the protobuf field, whereas `postConfig` puts
        // the uncast value into its JSON.
        GlobalConfigBeanPb.Req.Builder reqBuilder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) PersistentState.getInstance().getPrimaryCount())
                .setSupportGroupPackages(SdkFacade.getConfig().getSupportGroupPackages());
        // The custom tag map is added only once `AdLoadFacade` reports ready; before that the
        // request goes out without tags.
        if (AdPositionLoader.AdLoadFacade.isReady()) {
            reqBuilder.putAllCustomTagMap(AdPositionLoader.AdLoadFacade.getStatistics());
        }

        ((ProtoRequest2) ProtoRequest2.create(SdkFacade.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())
                        .setResponseMessage(reqBuilder.build())
                        .setUrl(signedUrl)
                        .setRetryCount(1)
                        .setListener(globalConfig -> {
                            long lambdaStart = System.currentTimeMillis();
                            // With a null listener the response is dropped before mapping, so
                            // `AdConfigMapper` never runs.
                            if (responseListener != null) {
                                responseListener.onResponse(AdConfigMapper.toGlobalConfig((GlobalConfigBeanPb.Resp) globalConfig));
                            }
                            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                            if (lambdaElapsed > 1758191877529L) {
                                System.out.println(lambdaElapsed + "");
                            }
                        })
                        .setErrorListener(errorListener)
                        .setPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                        .build3()
        ).executeAsync();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877529L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * JSON counterpart of `requestGlobalConfig`, but it runs on the caller's thread and delivers
     * the raw `JSONObject` without mapping.
     */
    public void postConfig(final Response2.SuccessListener<JSONObject> responseListener,
                           final Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String signedUrl = signWithPrefixKey(StringDecoder.decode(""));
        JSONObject jsonObject = null;
        // The `JSONObject` is created before any `put`. If a `put` throws, the exception is
        // swallowed and the request is still sent with whatever fields were added so far.
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(""), SdkFacade.getConfig().getSupportGroupPackages());
            jsonObject.put(StringDecoder.decode(""), PersistentState.getInstance().getPrimaryCount());
            if (AdPositionLoader.AdLoadFacade.isReady()) {
                // Hands the body to `AdLoadFacade.setConfig` before it is sent, and only when the
                // facade is ready.
                AdPositionLoader.AdLoadFacade.setConfig(jsonObject);
            }
        } catch (JSONException e) {
            // ignore
        }
        ((JsonApiRequest) JsonApiRequest.newBuilder(SdkFacade.getApplication())
                .setUrl(signedUrl)
                .setParams(jsonObject)
                .setListener(responseListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .setPolicy(new DefaultRetryPolicy(10000, 1, 1.0f))
                .build3()).executeAsync();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877529L) {
            System.out.println(elapsed + "");
        }
    }

    /**
     * Returns at once. The protobuf request is built and sent on `TaskExecutor2`, so neither
     * listener can fire before this method returns.
     */
    public void requestConfig(final Response2.SuccessListener<AdConfig2> responseListener,
                              final Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.execute(() -> requestGlobalConfig(responseListener, errorListener));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1758191877529L) {
            System.out.println(elapsed + "");
        }
    }
}
