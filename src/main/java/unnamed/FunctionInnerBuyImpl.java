/*
 * Implements the in-app purchase service: binding an account code, listing items, creating orders
 * and handing the decoded order info to the WeChat or Alipay payment service, polling order status
 * and reporting each payment outcome as an app event. Every server call goes through one ServerApi
 * instance, and results arrive asynchronously through a BoolCallback on success or an
 * ErrorListener on failure. A credit amount, the bound account, the last credit fetch time and a
 * device signature are held in fields and mirrored to MMKV. They are restored once in the
 * constructor and reused by queryCredit to skip requests. Call setUserId before queryUserItems,
 * preparePayment or buyItem, since they send the userId field as it stands, which is null until
 * set.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.ali.IAliPayCallBack;
import com.talratra.guang.base.beans.wx.IWXPayCallBack;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionInnerBuyImpl implements InnerBuyService {

    /**
     * MMKV instance name and keys used by persistCachedAmount and clearCache; the other MMKV
     * accesses decode their names inline.
     */
    private static final String cacheName  = StringDecoder.decode("");
    private static final String timeKey = StringDecoder.decode("");
    private static final String sessionKey = StringDecoder.decode("");
    private static final String keyPrefix = StringDecoder.decode("");
    private static final String signatureKey = StringDecoder.decode("");
    /**
     * Bound account from bindCode or from the credit query; the constructor defaults it to an
     * empty string rather than null.
     */
    private String boundAccount;
    private String userId;
    /**
     * Signature stored with the last credit fetch, assigned only in the constructor; queryCredit
     * compares it with buildSignature to detect a changed device id, app key or channel.
     */
    private String deviceFingerprint;
    /**
     * Credit amount last received from the server; any positive value makes queryCredit answer
     * without a request.
     */
    private long cachedAmount = 0;
    /**
     * Wall-clock millis of the last successful credit fetch; 0 means no fetch has been recorded.
     */
    private long lastFetchTime = 0;
    private Application application;
    private ServerApi apiClient;

    @Override
    public Context getContext() {
        return application;
    }

    /**
     * Restores the cached credit state from MMKV so queryCredit can answer after a restart without
     * a request; absent values fall back to MMKV defaults, 0 for the time and null for the
     * fingerprint, and a null fingerprint skips the signature check.
     */
    public FunctionInnerBuyImpl(Application application) {
        this.application = application;
        this.apiClient = new ServerApi(application);
        // 从 MMKV 中读取缓存
        MMKV mmkv = MmkvManager.getInstance2(StringDecoder.decode(""));
        cachedAmount = mmkv.decodeLong(StringDecoder.decode(""), 0);
        lastFetchTime = mmkv.decodeLong(StringDecoder.decode(""));
        boundAccount = mmkv.decodeString(StringDecoder.decode(""), "");
        deviceFingerprint = mmkv.decodeString(StringDecoder.decode(""));
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * Rejects an empty code, then answers locally when an account is already bound: the same code
     * succeeds and a different one fails with code 2, with no request in either case. Otherwise
     * the server's type field decides: 1 binds the code, 2 and 3 pass through as error codes, any
     * other value becomes 0, and a network failure becomes 500 with the Volley message.
     */
    @Override
    public void bindCode(String code, BoolCallback<String> callback, ErrorListener errorListener) {
        if (TextUtils.isEmpty(code)) {
            if (errorListener != null) {
                errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
            }
            return;
        }
        if (!TextUtils.isEmpty(boundAccount)) {
            // 已经绑定过
            if (boundAccount.equals(code)) {
                callback.onSuccess(StringDecoder.decode(""));
            } else {
                errorListener.onError(new ErrorResponse(2, StringDecoder.decode("")));
            }
            return;
        }
        apiClient.postSingleParam(code, new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject rs) {
                int type = rs.optInt(StringDecoder.decode(""));
                switch (type) {
                    case 1:
                        // Kept both in memory and in MMKV, so later calls in this process and
                        // later starts through the constructor take the already-bound branch.
                        boundAccount = code;
                        // 保存到 MMKV
                        MmkvManager.getInstance2(StringDecoder.decode(""))
                                .encode(StringDecoder.decode(""), code);
                        callback.onSuccess(StringDecoder.decode(""));
                        break;
                    case 2:
                        errorListener.onError(new ErrorResponse(2, StringDecoder.decode("")));
                        break;
                    case 3:
                        errorListener.onError(new ErrorResponse(3, StringDecoder.decode("")));
                        break;
                    default:
                        errorListener.onError(new ErrorResponse(0, StringDecoder.decode("")));
                        break;
                }
            }

        }, new Response2.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                errorListener.onError(new ErrorResponse(500, e.getMessage()));
            }
        });
    }

    /**
     * Sends the given userId, which may be null as in queryDefaultItems, and passes on the array
     * read from the response; a response without that array gives error -1, and network failures
     * are converted by ErrorResponse.fromVolleyError.
     */
    @Override
    public void queryItems(String userId, BoolCallback<JSONArray> callback, ErrorListener errorListener) {
        apiClient.postOptionalToken(userId, response -> {
            JSONArray productIds = response.optJSONArray(StringDecoder.decode(""));
            if (productIds != null) {
                callback.onSuccess(productIds);
            } else {
                errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
            }
        }, error -> {
            errorListener.onError(ErrorResponse.fromVolleyError(error));
        });
    }

    /**
     * Same handling as queryItems, but sends the userId field set through setUserId and uses a
     * different ServerApi request.
     */
    @Override
    public void queryUserItems(BoolCallback<JSONArray> callback, ErrorListener errorListener) {
        apiClient.postOptionalParam(userId, response -> {
            JSONArray productIds = response.optJSONArray(StringDecoder.decode(""));
            if (productIds != null) {
                callback.onSuccess(productIds);
            } else {
                errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
            }
        }, error -> {
            errorListener.onError(ErrorResponse.fromVolleyError(error));
        });
    }

    /**
     * Item list with no user: delegates to queryItems with a null userId.
     */
    @Override
    public void queryDefaultItems(BoolCallback<JSONArray> callback, ErrorListener errorListener) {
        queryItems(null, callback, errorListener);
    }

    @Override
    public void preparePayment(PayParams params, BoolCallback<PayResult> callback, ErrorListener errorListener) {
        // Fails with -1 before any request when the checked package is not installed.
        if (!AppInfoUtil.isPackageInstalled(application, StringDecoder.decode(""))) {
            errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
            return;
        }
        apiClient.postPagedQuery(userId, params.getProductId(),2, new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject rs) {
                if (rs == null) {
                    errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
                    return;
                }
                String token = rs.optString(StringDecoder.decode(""));
                String orderId = rs.optString(StringDecoder.decode(""));
                long coin = rs.optLong(StringDecoder.decode(""));
                // The returned amount is cached before decoding, so it stays stored even if
                // decoding or opening the link below throws.
                persistCachedAmount(coin);
                try {
                    // An exception from decodeText or openUrl is printed and turned into error -1;
                    // on success the caller receives only the order id, not the decoded link.
                    String s = TextCodec.decodeText(token);
                    ServiceLocator2.get(AliLoginApi.class).openUrl(SdkFacade.getApplication(),s);
                    PayResult result = new PayResult();
                    result.setOrderId(orderId);
                    callback.onSuccess(result);
                } catch (Exception e) {
                    e.printStackTrace();
                    errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
                }
            }

        }, error -> {
            errorListener.onError(ErrorResponse.fromVolleyError(error));
        });
    }

    /**
     * Buys on the current top activity with request type 1, which buyItem sends to its WeChat
     * branch.
     */
    @Override
    public void buyDefault(PayParams params, BoolCallback<PayResult> callback, ErrorListener errorListener) {
        buyItem(ActivityUtils.getTopActivity(), 1, params, callback, errorListener);
    }

    /**
     * Maps the whole response JSON onto OrderStatus with fastjson; a null parse result gives error
     * -1.
     */
    @Override
    public void queryOrderStatus(String orderId, BoolCallback<OrderStatus> callback, ErrorListener errorListener) {
        apiClient.postOptionalPayload(orderId, new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject rs) {
                OrderStatus orderStatus = JSON.parseObject(rs.toString(), OrderStatus.class);
                if (orderStatus != null) {
                    callback.onSuccess(orderStatus);
                } else {
                    errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
                }
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                errorListener.onError(ErrorResponse.fromVolleyError(error));
            }
        });
    }

    /**
     * Never reports an error: answers from cache when the cached amount is positive or a fetch was
     * already made on the same server day, otherwise requests. Example: cachedAmount 0 with
     * lastFetchTime earlier today returns 0 without a request; with lastFetchTime from the
     * previous server day it requests and stores the new amount.
     */
    @Override
    public void queryCredit(BoolCallback<CreditInfo> callback) {
        // 检查额度缓存是否有效
        long currentTime = System.currentTimeMillis();
        // 设备签名变化时清除缓存
        if (!TextUtils.isEmpty(deviceFingerprint) && !buildSignature().equals(deviceFingerprint)) {
            clearCache();
            cachedAmount = 0;
            lastFetchTime = 0;
            boundAccount = "";
        }
        if (cachedAmount > 0) {
            // 有缓存值，直接返回
            CreditInfo creditInfo = new CreditInfo();
            creditInfo.setAmount(cachedAmount);
            creditInfo.setAccount(boundAccount);
            callback.onSuccess(creditInfo);
            return;
        }
        // Amount is 0 here; a fetch on the same server day is taken as current, so a zero credit
        // is not requested again on every call that day.
        if (lastFetchTime > 0) {
            boolean isSameDay = ServerClock.isSameServerDay(currentTime, lastFetchTime);
            if(isSameDay){
                CreditInfo creditInfo = new CreditInfo();
                creditInfo.setAmount(cachedAmount);
                creditInfo.setAccount(boundAccount);
                callback.onSuccess(creditInfo);
                return;
            }
        }
        apiClient.postEmpty(new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject rs) {
                String name = rs.optString(StringDecoder.decode(""));
                long amount = rs.optLong(StringDecoder.decode(""));
                // A name equal to the decoded constant is replaced by an empty string before it is
                // cached and returned.
                if (StringDecoder.decode("").equals(name)){
                    name = "";
                }
                CreditInfo creditInfo = new CreditInfo();
                creditInfo.setAmount(amount);
                creditInfo.setAccount(name);
                cachedAmount = amount;
                boundAccount = name;
                // Fetch time and the current signature are stored with the values, which feeds the
                // same-day and signature checks above on later calls and after a restart.
                lastFetchTime = System.currentTimeMillis();
                // 保存到 MMKV
                MMKV mmkv = MmkvManager.getInstance2(StringDecoder.decode(""));
                mmkv.encode(StringDecoder.decode(""), cachedAmount);
                mmkv.encode(StringDecoder.decode(""), boundAccount);
                mmkv.encode(StringDecoder.decode(""), lastFetchTime);
                mmkv.encode(StringDecoder.decode(""), buildSignature());
                callback.onSuccess(creditInfo);
            }
        }, new Response2.ErrorListener() {
            @Override
            public void onError(VolleyError e) {
                // 查询失败，返回0
                CreditInfo creditInfo = new CreditInfo();
                creditInfo.setAmount(0);
                creditInfo.setAccount("");
                callback.onSuccess(creditInfo);
            }
        });
    }

    /**
     * Validates the type, creates an order on the server, caches the returned amount, decodes the
     * order info and starts the matching payment path. Example: requestType 0 becomes 1 and
     * reaches dispatchWeChat; requestType 3 fails at once with -1 and no request is sent.
     */
    @Override
    public void buyItem(Activity activity, int requestType, PayParams params, BoolCallback<PayResult> callback, ErrorListener errorListener) {
        // 支持的支付类型：0、1、2、4，其中 0 按 1 处理
        if (requestType != 0 && requestType != 1 &&
                requestType != 2 && requestType != 4) {
            errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
            return;
        }
        if(requestType == 0){
            requestType = 1;
        }
        String productId = params.getProductId();
        // Copy taken after the remap because requestType is reassigned, and the anonymous listener
        // below can capture only an effectively final local.
        int requestTypePlan = requestType;
        apiClient.postFilteredQuery(userId, productId, params.getOrderParam(), requestType, params.getExtraParam(), new Response2.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject rs) {
                if (rs == null) {
                    errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
                    return;
                }
                String orderId = rs.optString(StringDecoder.decode(""));
                String orderInfo = rs.optString(StringDecoder.decode(""));
                long amount = rs.optLong(StringDecoder.decode(""));
                // Cached before decoding, so the amount is kept even when decoding fails.
                persistCachedAmount(amount);
                // 解码获取支付参数
                try {
                    String paymentParams = TextCodec.decodeText(orderInfo);
                    int requestType = requestTypePlan;
                    if(requestType == 1){//微信
                        dispatchWeChat(orderId, paymentParams, requestType, callback, errorListener);
                    } else if(requestType == 2){//支付宝
                        dispatchAlipay(activity, orderId, requestType, paymentParams, callback, errorListener);
                    } else if(requestType == 4){
                        dispatchActivityPay(activity, orderId, productId, requestType, callback, errorListener);
                    }
                } catch (Exception e) {
                    // Decode failures, and exceptions thrown while a payment path starts, are
                    // reported and passed on as error -1.
                    AdReporter2.reportErrorCode(-1, StringDecoder.decode(""));
                    errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
                }
            }

        }, error -> {
            // Network failures are reported with the decoded prefix joined to the message, then
            // passed to the caller unchanged.
            ErrorResponse err = ErrorResponse.fromVolleyError(error);
            AdReporter2.reportErrorCode(err.getCode(), StringDecoder.decode("") + err.getMessage());
            errorListener.onError(err);
        });
    }

    /**
     * Uses the Application context, while the Alipay path takes the caller's Activity. On success
     * and on failure the caller is notified first and the pay event is reported afterwards:
     * success reports code 200 with an empty text, failure forwards the payment service's type and
     * text as the error code and message.
     */
    private void payWithWeChat(String orderId, String orderInfo, int requestType,
                               BoolCallback<PayResult> callback, ErrorListener errorListener) {
        WxService weChatApi = ServiceLocator2.get(WxService.class);
        Context context = application;
        weChatApi.pay(context, orderInfo, new IWXPayCallBack() {
            @Override
            public void paySuccess() {
                AdReporter2.reportMessage(orderId);
                PayResult result = new PayResult();
                result.setOrderId(orderId);
                callback.onSuccess(result);
                dispatchReportEvent(orderId, requestType, 200, "");
            }

            @Override
            public void payFail(int type,String errorInfo) {
                AdReporter2.reportErrorCode(type, errorInfo);
                errorListener.onError(new ErrorResponse(type, errorInfo));
                dispatchReportEvent(orderId, requestType, type, errorInfo);
            }
        });
    }

    /**
     * Same callback order and event reporting as payWithWeChat, but also passes the order id and
     * the Activity to the Alipay service.
     */
    private void payWithAlipay(Activity activity, String orderId, int requestType, String orderInfo,
                               BoolCallback<PayResult> callback, ErrorListener errorListener) {
        ServiceLocator2.get(AliLoginApi.class).pay(activity, orderInfo, orderId, new IAliPayCallBack() {
            @Override
            public void paySuccess() {
                AdReporter2.reportMessage(orderId);
                PayResult result = new PayResult();
                result.setOrderId(orderId);
                callback.onSuccess(result);
                dispatchReportEvent(orderId, requestType, 200, "");
            }
            @Override
            public void payFail(int type, String errorInfo) {
                AdReporter2.reportErrorCode(type, errorInfo);
                errorListener.onError(new ErrorResponse(type, errorInfo));
                dispatchReportEvent(orderId, requestType, type, errorInfo);
            }
        });
    }


    private void dispatchWeChat(String orderId, String orderInfo, int requestType,
                                BoolCallback<PayResult> callback, ErrorListener errorListener){
        // Forwards unchanged; dispatchAlipay, dispatchActivityPay and dispatchReportEvent likewise
        // forward to their helpers.
        payWithWeChat(orderId, orderInfo, requestType, callback, errorListener);
    }

    private void dispatchAlipay(Activity activity, String orderId, int requestType, String orderInfo,
                                BoolCallback<PayResult> callback, ErrorListener errorListener){
        payWithAlipay(activity, orderId, requestType, orderInfo, callback, errorListener);
    }

    private void dispatchActivityPay(Activity activity, String orderId, String productId, int requestType,
                                       BoolCallback<PayResult> callback, ErrorListener errorListener){
        startActivityPay(activity, orderId, productId, requestType, callback, errorListener);
    }

    private void dispatchReportEvent(String orderId, int requestType, int resultCode, String result){
        reportPayEvent(orderId, requestType, resultCode, result);
    }

    private void startActivityPay(Activity activity, String orderId, String productId, int requestType,
                                BoolCallback<PayResult> callback, ErrorListener errorListener) {
        errorListener.onError(new ErrorResponse(-1, StringDecoder.decode("")));
    }

    private void reportPayEvent(String orderId, int type, int resultCode, String result) {
        // Collects order id, type, result code and result text into one object and reports it
        // through AppEnvironment; a JSONException is only printed, and the event is still sent
        // with whatever fields were added.
        JSONObject extra = new JSONObject();
        try {
            extra.put(StringDecoder.decode(""), orderId);
            extra.put(StringDecoder.decode(""), type);
            extra.put(StringDecoder.decode(""), resultCode);
            extra.put(StringDecoder.decode(""), result);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ServiceLocator2.get(AppEnvironment.class).reportEvent(StringDecoder.decode(""), extra);
    }

    /**
     * 拼接设备与渠道信息作为签名
     */
    private String buildSignature() {
        // Plain concatenation without separators, so a change in device id, app key or channel
        // changes the result; queryCredit compares it with the stored copy, and each credit save
        // stores a fresh one.
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(application);
        String deviceId = deviceInfo.optString(StringDecoder.decode(""));
        String appKey = SdkFacade.getAppKey();
        String channel = SdkFacade.getConfig().getChannelName();
        // 拼接设备信息
        return deviceId + appKey + channel;
    }

    /**
     * 保存到 MMKV
     */
    private void persistCachedAmount(long cachedAmount){
        // Updates the amount queryCredit reads and writes it with the current signature to the
        // cacheName instance; lastFetchTime is left as it was.
        this.cachedAmount = cachedAmount;
        MMKV mmkv = MmkvManager.getInstance2(cacheName);
        mmkv.encode(timeKey, this.cachedAmount);
        // 保存签名
        String signature = buildSignature();
        mmkv.encode(signatureKey, signature);
    }


    /**
     * 清除缓存
     */
    private void clearCache() {
        // Wipes every key in the cacheName instance; queryCredit resets the matching fields itself
        // right after.
        MMKV mmkv = MmkvManager.getInstance2(cacheName);
        mmkv.clearAll();
    }
}
