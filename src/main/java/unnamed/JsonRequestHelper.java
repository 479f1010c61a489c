/*
 * Sends a JSON request through a RequestController and delivers a typed ApiResponse2 to a
 * callback. requestModel fills a JSONObject through buildJson, targets request.getUrl(path) with
 * the given timeout and executes the built NetRequest; the success listener parses the reply with
 * Gson into clazz and marks it successful, while the error listener reports failures. The callback
 * gets ApiResponse2.error() whenever parsing throws and for every error not delivered as a coded model. Each method
 * also times itself and prints elapsed milliseconds above a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talratra.guang.base.net.BaseModel;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

public class JsonRequestHelper {

    /**
     * Returns a fresh JSONObject filled by paramsConsumer; a null consumer gives an empty object,
     * and an exception from the consumer is printed and swallowed, so keys it added before failing
     * are still sent.
     */
    private static JSONObject buildJson(@Nullable Consumer2<JSONObject> paramsConsumer) {
        long s = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            if (paramsConsumer != null) {
                paramsConsumer.accept(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - s;
        // Prints only past the fixed threshold; otherwise the timing has no effect on the result.
        if (elapsed > 1758191882200L) {
            System.out.println(elapsed + "ms)");
        }
        return json;
    }

    /**
     * clazz needs an accessible no-argument constructor for the server-error path, and Gson must
     * be able to map the reply's JSON onto it.
     */
    public static <T extends BaseModel> void requestModel(final AbstractAdSource request,
                                                          final Object request1,
                                                          int timeoutMs,
                                                          final String path,
                                                          final Class<T> clazz,
                                                          @Nullable Consumer2<JSONObject> paramsConsumer,
                                                          @NonNull final Consumer2<ApiResponse2<T>> callback) {

        long s = System.currentTimeMillis();
        ((JsonApiRequest) request
                .requestBuilder()
                .setUrl(request.getUrl(path))
                .setParams(buildJson(paramsConsumer))
                .setListener(new Response2.SuccessListener() {

                    public void handleResponse(JSONObject response) {
                        long s = System.currentTimeMillis();
                        try {
                            // A new Gson is built for each reply; any parse or setter failure
                            // lands in the catch and becomes ApiResponse2.error().
                            Gson gson = new GsonBuilder().create();
                            T model = gson.fromJson(response.toString(), clazz);
                            // Every reply that parses is marked successful, whatever its content.
                            model.setSuccess(true);
                            ApiResponse2<T> apiResponse = ApiResponse2.ofModel(model);
                            callback.accept(apiResponse);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ApiResponse2<T> apiResponse = ApiResponse2.error();
                            callback.accept(apiResponse);
                        }
                        long elapsed = System.currentTimeMillis() - s;
                        if (elapsed > 1758191882199L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long s = System.currentTimeMillis();
                        // The cast sits outside handleResponse's try block, so a reply that is not
                        // a JSONObject throws ClassCastException here instead of reaching the
                        // callback.
                        handleResponse((JSONObject) response);
                        long elapsed = System.currentTimeMillis() - s;
                        if (elapsed > 1758191882199L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }
                })
                .setErrorListener(new Response2.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long s = System.currentTimeMillis();
                        // A YGServerError yields a blank model from newInstance carrying the
                        // server error code and success false; if the constructor cannot be used,
                        // the exception is only printed.
                        if (error instanceof YGServerError) {
                            YGServerError err = (YGServerError) error;
                            try {
                                T model = clazz.newInstance();
                                model.setCode(err.getErrorCode());
                                model.setSuccess(false);
                                ApiResponse2<T> apiResponse = ApiResponse2.ofModel(model);
                                callback.accept(apiResponse);
                                return;
                            } catch (InstantiationException e) {
                                e.printStackTrace();
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                        ApiResponse2<T> apiResponse = ApiResponse2.error();
                        callback.accept(apiResponse);
                        long elapsed = System.currentTimeMillis() - s;
                        if (elapsed > 1758191882199L) {
                            System.out.println(elapsed + "ms)");
                        }
                    }
                })
                .setRetryCount(timeoutMs)
                .build3())
                .executeAsync();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1758191882200L) {
            System.out.println(elapsed + "ms)");
        }
    }

    public static <T> void fetchModel(final Object request,
                                      final String path,
                                      final Class<T> clazz,
                                      Consumer2<JSONObject> paramsConsumer,
                                      final Consumer2<ApiResponse2<T>> callback) {
        long s = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1758191882200L) {
            System.out.println(elapsed + "ms)");
        }
    }
}
