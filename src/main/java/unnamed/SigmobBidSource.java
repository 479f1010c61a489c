/*
 * Builds and sends a server-to-server bid request and hands the parsed reply to a BidCallback. The
 * single instance is created lazily through InstanceHolder, with the SDK's application passed to
 * BaseApi. requestS2sBid fills an S2SRequest with one impression, app details from getAppLabel and
 * AppUtils, and device details, including identifiers, their MD5 hashes and the code from
 * getConnectionType. It then serializes the request with fastjson, wraps it in a JsonApiRequest
 * and runs it asynchronously. A response is parsed through TaskExecutor2.execute and delivered
 * through TaskExecutor2.post, while a request error goes straight to onFail.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SRequest;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * @description:
 *      sigmob SDK source
 * </pre>
 */
public final class SigmobBidSource extends BaseApi {

    /**
     * static inner class, thread safe
     */
    public static class InstanceHolder {
        /**
         * instance
         */
        private static final SigmobBidSource INSTANCE = new SigmobBidSource();

        /**
         * Private so that only the static getInstance methods reach INSTANCE.
         */
        private InstanceHolder() {
        }

        /**
         * INSTANCE is created on the first initialization of InstanceHolder, which is when the
         * constructor reads SdkFacade.getApplication(); later calls return the same object.
         */
        public static SigmobBidSource getInstance() {
            final long startTime = System.currentTimeMillis();
            final SigmobBidSource result = INSTANCE;
            final long endTime = System.currentTimeMillis();
            final long spentTime = endTime - startTime;
            if(spentTime>1758191881271L) {
                System.out.println(spentTime+"");
            }
            return result;
        }
    }

    /**
     * <pre>
     * @description:
     *     get instance
     * @return:
     *     instance
     * </pre>
     */
    public static SigmobBidSource getInstance() {
        final long startTime = System.currentTimeMillis();
        final SigmobBidSource result = InstanceHolder.getInstance();
        final long endTime = System.currentTimeMillis();
        final long spentTime = endTime - startTime;
        if(spentTime>1758191881271L) {
            System.out.println(spentTime+"");
        }
        return result;
    }

    /**
     * constructor, private
     */
    private SigmobBidSource() {
        // The application is read only once, when the singleton is created, and the value returned
        // at that moment is the one BaseApi receives.
        super(SdkFacade.getApplication());
    }

    private String getAppLabel(Context context) {
        final long startTime = System.currentTimeMillis();
        // Starting with an empty string means a failure in both lookups returns an empty string
        // rather than null.
        String result = "";
        try {
            // Any exception from AppUtils is swallowed, and the fallback below is tried instead.
            result = AppUtils.getAppName();
        } catch (Exception e) {
            // ignore
        }

        try {
            ApplicationInfo applicationInfo = null;
            // The package manager label is consulted only when AppUtils gave a null or empty name,
            // since TextUtils.isEmpty covers both. A null context throws inside this try and
            // leaves the result empty.
            if (TextUtils.isEmpty(result)) {
                applicationInfo = context.getApplicationInfo();
                result = applicationInfo.loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception e) {
            //ignore
        }

        final long endTime = System.currentTimeMillis();
        final long spentTime = endTime - startTime;
        if(spentTime>1758191881271L) {
            System.out.println(spentTime+"");
        }
        return result;
    }

    /**
     * Returns null; the bid request's address is instead passed per request through setUrl in
     * requestS2sBid.
     */
    @Override
    public String getBaseUrl() {
        final long startTime = System.currentTimeMillis();
        String result = null;
        final long endTime = System.currentTimeMillis();
        final long spentTime = endTime - startTime;
        if(spentTime>1758191881271L) {
            System.out.println(spentTime+"");
        }
        return result;
    }

    /**
     * Convert network connection type:
     * 101 - Ethernet, 100 - WIFI, 2 - 2G, 3 - 3G, 4 - 4G, otherwise 0
     */
    private int getConnectionType() {
        final long startTime = System.currentTimeMillis();
        // Defaults to 0, which is also the result for any network type not listed below and
        // whenever NetworkUtils throws.
        int result = 0;
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                result = 101;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                result = 100;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                result = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                result = 3;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                result = 4;
            }
        } catch (Exception e) {
            // Only the stack trace is printed; the caller still gets 0.
            e.printStackTrace();
        }
        final long endTime = System.currentTimeMillis();
        final long spentTime = endTime - startTime;
        if(spentTime>1758191881271L) {
            System.out.println(spentTime+"");
        }
        return result;
    }

    /**
     * Sends an S2S bid request and delivers the parsed response to the callback.
     */
    @WorkerThread
    public final void requestS2sBid(String appId,
                             String placementId,
                             String sdkToken,
                             String sessionId,
                             BidCallback<S2SResultResponse> callback) {
        final long startTime = System.currentTimeMillis();
        // The request carries exactly one impression, for the given placement.
        S2SRequest request = new S2SRequest();
        S2SRequest.Imp imp = new S2SRequest.Imp();
        imp.placementid = placementId;
        imp.displaymanager = StringDecoder.decode("");
        imp.displaymanagerver = StringDecoder.decode("");
        imp.bidfloorcur = StringDecoder.decode("");
        List<S2SRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        request.imp = impList;

        S2SRequest.App app = new S2SRequest.App();
        app.id = appId;
        app.ver = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        app.orientation = 1;
        app.name = getAppLabel(context);
        request.app = app;

        S2SRequest.Device device = new S2SRequest.Device();
        device.ua = AdvertisingIdUtils.getWebUserAgent();
        device.devicetype = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode("");
        device.osv = Build.VERSION.RELEASE;
        // h and w combine the full screen height with the app's usable width, while screenheight
        // and scrennwidth below both use the full screen size.
        device.h = ScreenUtils.getScreenHeight();
        device.w = ScreenUtils.getAppScreenWidth();
        device.language = StringDecoder.decode("");
        String mnc = PhoneUtils.getSimOperatorByMnc();
        // pick the mccmnc for the detected SIM operator
        if (mnc.equals(StringDecoder.decode(""))) {
            device.mccmnc = StringDecoder.decode("");
        } else if (mnc.equals(StringDecoder.decode(""))) {
            device.mccmnc = StringDecoder.decode("");
        } else if (mnc.equals(StringDecoder.decode(""))) {
            device.mccmnc = StringDecoder.decode("");
        }
        device.connectiontype = getConnectionType();
        device.imei = AdvertisingIdUtils.getImei(SdkFacade.getApplication());
        // Each md5 field is the hex MD5 of the plain value assigned just before it, so the plain
        // value must be set first.
        device.imeimd5 = EncryptUtils.encryptMD5ToString(device.imei);
        device.oaid = SdkFacade.getPrefsHelper().getKind();
        device.oaidmd5 = EncryptUtils.encryptMD5ToString(device.oaid);
        device.dpid = AdvertisingIdUtils.getDeviceId(SdkFacade.getApplication());
        device.dpidmd5 = EncryptUtils.encryptMD5ToString(device.dpid);
        device.screenheight = ScreenUtils.getScreenHeight();
        device.scrennwidth = ScreenUtils.getScreenWidth();
        request.device = device;
        // The caller's sdkToken and sessionId are copied into the request unchanged.
        request.sdkToken = sdkToken;
        request.sessionId = sessionId;
        // The string built by DeviceInfoHelper.buildSign is what setUrl receives below as the
        // request URL.
        String accessKey = DeviceInfoHelper.buildSign(DeviceInfoHelper.getOaidStatus(),
                StringDecoder.decode(""),
                StringDecoder.decode(""));
        // If the JSON conversion throws JSONException, the request is never sent and neither
        // callback method is called.
        try {
            // fastjson turns the request's fields into JSON text, which is then reparsed into an
            // org.json JSONObject so it can be passed to setParams.
            String json = JSON.toJSONString(request);
            JSONObject data = new JSONObject(json);
            JsonApiRequest jsonRequest = (JsonApiRequest) JsonApiRequest.newBuilder(context)
                    .setUrl(accessKey)
                    .setParams(data)
                    .setListener(response -> {
                                final long startTime1 = System.currentTimeMillis();
                                // Parsing runs through TaskExecutor2.execute rather than in the
                                // listener itself, and only the finished result is handed to
                                // TaskExecutor2.post for onSuccess.
                                TaskExecutor2.execute(() -> {
                                            final long startTime2 = System.currentTimeMillis();
                                            // Exceptions thrown by parseObject are not caught
                                            // here, so a malformed body reaches neither callback
                                            // method.
                                            S2SResultResponse result = JSON.parseObject(response.toString(), S2SResultResponse.class);
                                            TaskExecutor2.post(() -> {
                                                final long startTime3 = System.currentTimeMillis();
                                                callback.onSuccess(result);
                                                final long endTime3 = System.currentTimeMillis();
                                                final long spentTime3 = endTime3 - startTime3;
                                                if(spentTime3>1758191881271L) {
                                                    System.out.println(spentTime3+"");
                                                }
                                            });
                                            final long endTime2 = System.currentTimeMillis();
                                            final long spentTime2 = endTime2 - startTime2;
                                            if(spentTime2>1758191881271L) {
                                                System.out.println(spentTime2+"");
                                            }
                                        }
                                );
                                final long endTime1 = System.currentTimeMillis();
                                final long spentTime1 = endTime1 - startTime1;
                                if(spentTime1>1758191881271L) {
                                    System.out.println(spentTime1+"");
                                }
                            }
                    )
                    .setErrorListener(error -> {
                                final long startTime1 = System.currentTimeMillis();
                                // The error's message is passed as is and may be null.
                                callback.onFail(error.getMessage());
                                final long endTime1 = System.currentTimeMillis();
                                final long spentTime1 = endTime1 - startTime1;
                                if(spentTime1>1758191881271L) {
                                    System.out.println(spentTime1+"");
                                }
                            }
                    ).build3();
            // executeAsync returns at once, so requestS2sBid finishes before either callback runs.
            jsonRequest.executeAsync();
        } catch (JSONException e) {
            // ignore
        }
        final long endTime = System.currentTimeMillis();
        final long spentTime = endTime - startTime;
        if(spentTime>1758191881271L) {
            System.out.println(spentTime+"");
        }
    }
}
