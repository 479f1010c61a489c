/*
 * Base class for sources that fetch JSON models over a Volley RequestQueue and sign content with
 * device-derived values. The constructor obtains the queue, and getModel and postModel pass this
 * object and an HTTP method code to JsonRequestHelper. The signing methods combine a
 * DeviceInfoHelper status, a key and the content through buildSign. release ends the object's use
 * by cancelling requests and nulling context and requestQueue, so it must be the last call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.talratra.guang.base.net.BaseModel;

import org.json.JSONObject;

public abstract class AbstractAdSource {
  public static final int DEFAULT_TIMEOUT_MS = 5000;

  /**
   * Method codes passed to JsonRequestHelper; they carry the same values as Volley's
   * Request.Method GET (0) and POST (1).
   */
  public static final int METHOD_GET = 0;
  public static final int METHOD_POST = 1;

  public Context context;
  public RequestQueue requestQueue;

  public AbstractAdSource(Context context) {
    // Keeps the application context rather than the caller's, so the instance does not hold on to
    // a shorter-lived one.
    this.context = context.getApplicationContext();
    requestQueue = HttpQueues.getSecureQueue(this.context);
  }


  public abstract String getBaseUrl();

  public String getSimpleClassName() {
    String name = this.getClass().getSimpleName();
    return name;
  }

  /**
   * The URL of an API path: built from the base URL and the path through signWithBaseKey; a
   * source with its own service path (ReportClient) overrides it.
   */
  public String getUrl(String action) {
    return this.signWithBaseKey(action);
  }

  /**
   * A JSON request builder bound to this source's context (StatReporter).
   */
  public ApiRequest.Builder<JsonApiRequest, JSONObject> requestBuilder() {
    return JsonApiRequest.newBuilder(context);
  }

  public <T extends BaseModel> void postModel(Object tag, String url,
                                              Class<T> classOfT,
                                              @Nullable Consumer2<JSONObject> postHandle,
                                              @NonNull Consumer2<ApiResponse2<T>> onComplete) {
    JsonRequestHelper.requestModel(this, tag, METHOD_POST, url, classOfT, postHandle, onComplete);
  }

  public <T extends BaseModel> void getModel(Object tag, String url,
                                             Class<T> classOfT,
                                             @Nullable Consumer2<JSONObject> postHandle,
                                             @NonNull Consumer2<ApiResponse2<T>> onComplete) {
    JsonRequestHelper.requestModel(this, tag, METHOD_GET, url, classOfT, postHandle, onComplete);
  }


  public void release() {
    if (this.requestQueue != null) {
      // The filter accepts every request, so all requests in this queue are cancelled, not only
      // those tagged by this source.
      this.requestQueue.cancelAll(new RequestQueue.RequestFilter() {
        @Override
        public boolean apply(Request<?> request) {
          return true;
        }
      });
      requestQueue = null;
    }
    context = null;
  }


  public String signWithKey(String key, String content) {
    // The key argument is the second input to buildSign; the first is the device key from
    // getDeviceKey.
    return DeviceInfoHelper.buildSign(this.getDeviceKey(), key, content);
  }

  public String signWithPrefixKey(String content) {
    return DeviceInfoHelper.buildSign(DeviceInfoHelper.getAndroidIdStatus(), this.getBaseUrl(), content);
  }

  public String signWithAltKey(String content) {
    return DeviceInfoHelper.buildSign(DeviceInfoHelper.getMacStatus(), this.getBaseUrl(), content);
  }

  public String signWithOtherKey(String content) {
    return DeviceInfoHelper.buildSign(DeviceInfoHelper.getSdkStatus(), this.getBaseUrl(), content);
  }

  /**
   * Public and non-final, so a subclass can change the value used by signWithKey and
   * signWithBaseKey.
   */
  public String getDeviceKey() {
    return DeviceInfoHelper.getSerialStatus();
  }

  public String signWithBaseKey(String content) {
    return this.signWithKey(this.getBaseUrl(), content);
  }
  public ApiRequest.Builder<JsonApiRequest, JSONObject> getConfig(){
    // Casts the built configuration to Settings2; this reads context, which is null after release.
    return JsonApiRequest.newBuilder(context);
  }

}
