/*
 * Sends a JSON object request and delivers the server's result as a JSONArray. createRequest wraps
 * the task's listeners in callbacks that log and forward, then builds a JsonStringRequest that
 * carries the converted body and an Authorization header made from the header JSON. When the
 * response arrives, the raw bytes are decoded and passed through Convert.convertResponse, the
 * envelope's code is checked against the expected code, and the data field is parsed into a
 * JSONArray. A code mismatch or a parse failure reaches the error listener instead.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonArrayNetTask extends ApiRequest<JsonArrayNetTask, JSONArray> {

    public JsonArrayNetTask(final ApiRequest.Builder<JsonArrayNetTask, JSONArray> builder) {
        super(builder);
        // sequence is later passed to the request as its expected response code, so a response
        // counts as a success only when its code field is 0.
        sequence = 0;
    }

    /**
     * Called from the success callback built in createRequest. Logging is optional, but the result
     * is always forwarded to listener when one is set, so this is where results are delivered.
     */
    private void logArrayResponse(String headerJson,JSONArray response){
        if(AppLogger.isEnabled()){
            AppLogger.verbose("ygsdk_NET_REQUEST", "============================");
            AppLogger.verbose("ygsdk_NET_REQUEST", "拿到结果");
            AppLogger.verbose("ygsdk_NET_REQUEST", "Method:" + retryCount);
            AppLogger.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            AppLogger.verbose("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            AppLogger.verbose("ygsdk_NET_REQUEST", "hearerStr:" + headerJson);
            AppLogger.verbose("ygsdk_NET_REQUEST", "Response:" +(response!=null ? response.toString() : ""));
            AppLogger.verbose("ygsdk_NET_REQUEST", "============================");
        }
        if(listener != null){
            listener.onResponse(response);
        }
    }

    /**
     * The error counterpart of logArrayResponse, reached through the error callback built in
     * createRequest.
     */
    private void logErrorResponse(String headerJson,VolleyError error) {
        if(AppLogger.isEnabled()){
            AppLogger.verbose("ygsdk_NET_REQUEST", "============================");
            AppLogger.verbose("ygsdk_NET_REQUEST", "拿到结果");
            AppLogger.verbose("ygsdk_NET_REQUEST", "Method:" + retryCount);
            AppLogger.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            AppLogger.verbose("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            AppLogger.verbose("ygsdk_NET_REQUEST", "hearerStr:" + headerJson);
            AppLogger.verbose("ygsdk_NET_REQUEST", "Response:" + (error != null ? error.getMessage() : ""));
            AppLogger.verbose("ygsdk_NET_REQUEST", "============================");
        }
        if(errorListener != null){
            errorListener.onError(error);
        }
    }


    @Override
    public Request<?> createRequest(final String headerJson, final JSONObject body) {
        Response.Listener<JSONArray> success =  new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                logArrayResponse(headerJson,response);
            }
        };
        Response2.ErrorListener error  = new Response2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                logErrorResponse(headerJson,error);
            }
        };

        // retryCount fills the method slot of the request, and sequence becomes the expected code
        // that parseResponse checks.
        final Request<String> request = new JsonStringRequest(retryCount,
                url, body, headerJson,
                success,error,
                sequence);
        // A policy set on the task takes precedence; otherwise a DefaultRetryPolicy is built from
        // 30 * 1000, 1 and 1.0f.
        request.setRetryPolicy( policy != null ? policy : new DefaultRetryPolicy(30 * 1000, 1, 1.0f));

        if(AppLogger.isEnabled()){
            AppLogger.verbose("ygsdk_NET_REQUEST", "============================");
            AppLogger.verbose("ygsdk_NET_REQUEST", "发起请求");
            AppLogger.verbose("ygsdk_NET_REQUEST", "Method:" + retryCount);
            AppLogger.verbose("ygsdk_NET_REQUEST", "RequestUrl:" + url);
            // When paramsArray is present, it is logged in place of params.
            if(paramsArray!=null)
                AppLogger.verbose("ygsdk_NET_REQUEST", "RequestArray:" + paramsArray.toString());
            else
                AppLogger.verbose("ygsdk_NET_REQUEST", "RequestData:" + (params != null ? params.toString() : ""));
            AppLogger.verbose("ygsdk_NET_REQUEST", "hearerStr:" + headerJson);
            AppLogger.verbose("ygsdk_NET_REQUEST", "============================");
        }

        return request;
    }

    public static class Builder extends ApiRequest.Builder<JsonArrayNetTask,JSONArray>{

        public Builder(final Context context, final RequestQueue queue) {
            super(context, queue);
        }

        @Override
        public   JsonArrayNetTask build3(){
            // Defaults params to an empty JSONObject so a request without parameters still has
            // one. url has no default, so a missing url fails the build.
            if(params==null){
                params = new JSONObject();
            }
            if (url == null) {
                throw new IllegalArgumentException("Net request argument is null");
            }
            return new JsonArrayNetTask(this);
        }

    }


    public static class JsonStringRequest extends JsonRequest {

        public String authHeaderString;
        /**
         * Compared with the response envelope's code field; set from the constructor's expectCode.
         */
        public int expectedCode = 0;

        public JsonStringRequest(int method, String url, final JSONObject body, String headerJson,
                                 final Response.Listener<JSONArray> listener, Response2.ErrorListener errorListener,
                                 int expectCode) {
            // body must be non-null because toString is called on it; the text after
            // Convert.convertRequest is what gets sent.
            super(method, url, Convert.convertRequest(body.toString()),
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The string arriving here is expected to be a JSON array. If it does
                            // not parse, the JSONException is wrapped in a VolleyError and sent to
                            // errorListener, so the success listener never receives partial data.
                            if (listener != null) {
                                try {
                                    listener.onResponse(new JSONArray(response));
                                } catch (JSONException e) {
                                    errorListener.onError(new VolleyError(e));
                                }
                            }
                        }
                    },
                    errorListener);
            if(AppLogger.isEnabled()){
                AppLogger.verbose("ygsdk_NET_REQUEST", "requestBody:" + Convert.convertRequest(body.toString()));
            }
            this.expectedCode = expectCode;
            authHeaderString = headerJson;
            // authHeaderString starts as the raw header JSON and is replaced only when the header
            // parses and has signatureD. Header text that is not valid JSON is kept unchanged and
            // still sent.
            try{
                JSONObject headerObject = new JSONObject(headerJson);
                if(headerObject.has("signatureD")){
                    // a signed header is sent without its deviceId
                    headerObject.remove("deviceId");
                    authHeaderString = headerObject.toString();
                }
            }catch (JSONException e){
            }
        }


        @Override
        public void deliverResponse(Object o){
            String response = (String) o;
            AppLogger.info("NetResponse","full response : "+response);
            try {
                JSONObject object = new JSONObject(response);
                // optInt yields 0 for a missing or non-numeric code, so with the expected code 0
                // an envelope without a code also passes. For example, {"code":0,"data":[1,2]}
                // passes "[1,2]" on, because optString renders a non-string value as its JSON
                // text, while {"code":401,"msg":"x"} becomes a YGServerError with code 401 and
                // message "x".
                int code = object.optInt("code");
                if (code == expectedCode) {
                    super.deliverResponse(object.optString("data"));
                } else {
                    String msg = object.optString("msg");
                    YGServerError error = new YGServerError();
                    error.setErrorCode(code);
                    error.setMessage(msg);
                    deliverError(error);
                }
            } catch (Exception e) {
                if (AppLogger.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                this.deliverError(parseError);
            }
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            try {
                // The bytes are decoded with the platform default charset before
                // Convert.convertResponse runs; any exception becomes a ParseError response rather
                // than being thrown.
                String jsonString = new String(response.data);
                jsonString = Convert.convertResponse(jsonString);
                return Response.success(jsonString, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        public String getBodyContentType() {
            return "application/json;charset=UTF-8";
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            // When authHeaderString is non-empty, only the Authorization header is returned, and
            // the headers from super are not merged in.
            if (!TextUtils.isEmpty(authHeaderString)) {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Authorization", authHeaderString);
                return headers;
            }
            return super.getHeaders();
        }


    }



}
