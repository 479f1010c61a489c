/*
 * Builds one server-to-server bid request for an ad position and hands the parsed bid response to
 * a BidCallback. requestBid must run on a worker thread. It picks a JSON path or a protobuf path
 * from the SDK code version and AdConfigManager settings. Both paths gather the same app,
 * impression, device and ext data from the helpers here (app label, connection type, package
 * check, reflected SDK version) and send it asynchronously. The single instance is bound to the
 * application context from SdkFacade and is created when InstanceHolder is first initialized.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 拉取广告请求
 */
public final class BidRequester extends BaseApi {

    /**
     * Package name checked by isWxInstalled; it is decoded once, when the class is initialized.
     */
    private static final String WX_PACKAGE_NAME = StringDecoder.decode("");

    /**
     * Field name read reflectively by getSdkVersion; if it does not resolve, getSdkVersion returns
     * an empty string.
     */
    private static final String FIELD_NAME = StringDecoder.decode("");

    /**
     * Class name loaded reflectively by getSdkVersion; if loading fails, getSdkVersion returns an
     * empty string.
     */
    private static final String CLASS_NAME = StringDecoder.decode("");

    /**
     * 获取应用名称
     *
     * @return 应用名称
     */
    private String getAppLabel(Context context) {
        // Starts empty, so if both lookups fail the method returns an empty string rather than
        // null.
        String label = "";
        try {
            label = AppUtils.getAppName();
        } catch (Exception ignore) {
        }
        // Falls back to the package manager's label only when AppUtils threw or returned an empty
        // name; failures here are swallowed too.
        try {
            if (TextUtils.isEmpty(label)) {
                label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
            }
        } catch (Exception ignore) {
        }
        return label;
    }

    /**
     * Private so that the only instance is the one held by InstanceHolder; the base class receives
     * the application context from SdkFacade.
     */
    private BidRequester() {
        super(SdkFacade.getApplication());
    }

    /**
     * 单例
     */
    public static BidRequester getInstance() {
        return BidRequester.InstanceHolder.get();
    }

    /**
     * 单例持有者
     */
    public static class InstanceHolder {

        /**
         * Created during InstanceHolder class initialization, which the JVM runs once and
         * thread-safely on first access.
         */
        private static final BidRequester INSTANCE = new BidRequester();

        private InstanceHolder() {
        }

        public static BidRequester get() {
            return INSTANCE;
        }
    }


    /**
     * 是否安装微信
     *
     * @return bool
     */
    public static boolean isWxInstalled() {
        // Returns false when the decoded name is empty, because isPackageInstalled checks for that
        // first.
        return isPackageInstalled(WX_PACKAGE_NAME);
    }

    /**
     * 获取网络类型
     * 1：以太网
     * 2：wifi
     * 4：2G
     * 5：3G
     * 6：4G
     */
    private int getConnectionType() {
        // Stays 0 for any network type not mapped below, such as unknown or no network, and when
        // NetworkUtils throws; value 3 is never produced. For example, on Wi-Fi the method returns
        // 2.
        int mConnectionType = 0;
        try {
            NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
            if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                mConnectionType = 1;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
                mConnectionType = 2;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
                mConnectionType = 4;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
                mConnectionType = 5;
            } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
                mConnectionType = 6;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mConnectionType;
    }

    /**
     * 通过反射读取静态字段中的 SDK 版本，失败时返回空串
     */
    public static String getSdkVersion() {
        try {
            // For a static field the object passed to get is ignored, and setAccessible lets
            // private fields be read. A non-static field would make get throw, which ends in the
            // empty-string fallback.
            Class<?> cls = Class.forName(CLASS_NAME);
            Field f = cls.getDeclaredField(FIELD_NAME);
            f.setAccessible(true);
            Object value = f.get(cls);
            // A null value returns an empty string. A non-String value also does, because its
            // ClassCastException is caught as a Throwable.
            if (value != null) {
                return (String) value;
            }
        } catch (Throwable ignore) {
        }
        return "";
    }

    @Override
    public String getBaseUrl() {
        return null;
    }

    /**
     * 拉取广告请求
     *
     * @param appId      应用ID
     * @param adPosId    广告ID
     * @param buyerId    买量账户ID
     * @param reqExtIp   ip地址
     * @param sessionId  会话ID
     * @param bidCallback 回调
     */
    @WorkerThread
    public void requestBid(String appId, String adPosId, String buyerId, String reqExtIp, String sessionId, BidCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        // 版本号 30500 及以上按配置列表判断，否则按固定开关判断是否走 json
        if (SdkFacade.getCodeVersion() >= 30500) {
            // Only the JSON path sends reqExtIp and only the proto path sends sessionId, so each
            // of those arguments is dropped on the other path.
            if (AdConfigManager.getInstance().isInList(StringDecoder.decode(""))) {
                requestBidJson(appId, adPosId, buyerId, reqExtIp, bidCallback);
            } else {
                requestBidProto(appId, adPosId, buyerId, sessionId, bidCallback);
            }
        } else {
            if (AdConfigManager.getInstance().isLegacyFlag()) {
                requestBidJson(appId, adPosId, buyerId, reqExtIp, bidCallback);
            } else {
                requestBidProto(appId, adPosId, buyerId, sessionId, bidCallback);
            }
        }
    }

    /**
     * 生成请求json
     *
     * @param appId      应用ID
     * @param adPosId    广告ID
     * @param buyerId    买量账户ID
     * @param reqExtIp  ip地址
     * @param bidCallback 回调
     */
    private void requestBidJson(String appId,
                                String adPosId,
                                String buyerId,
                                String reqExtIp,
                                BidCallback<GDTS2SBiddingBean.Resp> bidCallback) {

        // Builds a plain BidRequest object tree, serializes it with fastjson and re-parses the
        // text into an org.json JSONObject that becomes the request parameters.
        BidRequest bidRequest = new BidRequest();

        // The request and its impression each get their own id from SessionHolder.
        bidRequest.requestId = SessionHolder.generateUniqueId();
        BidRequest.Impression impression = new BidRequest.Impression();
        {
            impression.impId = SessionHolder.generateUniqueId();
            impression.bidFloorCurrency = StringDecoder.decode("");
            BidRequest.Impression.Video video = new BidRequest.Impression.Video();
            {
                video.height = ScreenUtils.getAppScreenHeight();
                video.width = ScreenUtils.getAppScreenWidth();
            }
            impression.video = video;
            impression.tagId = adPosId;
        }
        // The request always carries exactly one impression, tagged with adPosId.
        List<BidRequest.Impression> imps = new ArrayList<>();
        imps.add(impression);
        bidRequest.imps = imps;
        // 应用信息
        BidRequest.App app =  new BidRequest.App();
        {
            app.appId = appId;
            app.bundle = AppUtils.getAppPackageName();
            app.appName = getAppLabel(SdkFacade.getApplication());
        }
        bidRequest.app = app;
        // 设备相关信息
        BidRequest.Device device = new BidRequest.Device();
        {
            device.userAgent = AdvertisingIdUtils.getWebUserAgent();
            // 宽高
            device.height = ScreenUtils.getScreenHeight();
            device.width = ScreenUtils.getAppScreenWidth();
            // 连接类型
            device.connectionType = getConnectionType();
            device.advertisingId = AdvertisingIdUtils.getImei(SdkFacade.getApplication());
            // didMd5 is the MD5 hex of the same identifier stored in advertisingId, so the two
            // always match; the proto path sends no such hash.
            device.didMd5 = EncryptUtils.encryptMD5ToString(device.advertisingId);
            device.ip = reqExtIp;
            // geo
            BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
            {
                geo.country = StringDecoder.decode("");
            }
            device.geo = geo;
            device.make = Build.MANUFACTURER;
            device.model = Build.MODEL;
            device.os = StringDecoder.decode("");
            device.osVersion = Build.VERSION.RELEASE;
            device.deviceType = StringDecoder.decode("");
            device.language = StringDecoder.decode("");

            BidRequest.Device.DeviceExt deviceExt  = new BidRequest.Device.DeviceExt();
            {
                // oaid comes from the prefs helper's getKind value and androidId from
                // DeviceInfoHelper, the same sources the proto path uses for its DeviceExt.
                deviceExt.oaid = SdkFacade.getPrefsHelper().getKind();
                deviceExt.androidId = DeviceInfoHelper.getDeviceId(SdkFacade.getApplication());
            }
            device.deviceExt = deviceExt;
        }
        bidRequest.device = device;

        BidRequest.BidRequestExt bidRequestExt = new BidRequest.BidRequestExt();
        {
            bidRequestExt.buyerId = buyerId;
            bidRequestExt.wxInstalled = isWxInstalled();
            bidRequestExt.openSdkVersion = getSdkVersion();
            // sdkInfo is fetched from the GDT ad manager for this adPosId, so it differs per ad
            // position.
            bidRequestExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(adPosId);
        }

        bidRequest.ext = bidRequestExt;

        String urlJson = StringDecoder.decode("");
        try {
            // Any exception from serialization, builder setup or executeAsync reaches the catch
            // below and is reported through onFail instead of propagating to the caller.
            JSONObject jsonObject = new JSONObject(JSON.toJSONString(bidRequest));
            JsonApiRequest jsonApiRequest3 = (JsonApiRequest) JsonApiRequest.newBuilder(SdkFacade.getApplication()).setUrl(urlJson)
                    // POST方式
                    .setRetryCount(Request.Method.POST)
                    .setParams(jsonObject)
                    .setListener((response) -> {
                        try {
                            // Top-level string fields are copied with empty-string defaults, so
                            // missing keys give empty values instead of failing.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                        .setId(response.optString(StringDecoder.decode(""), ""))
                                        .setBidid(response.optString(StringDecoder.decode(""), ""))
                                        .setCur(response.optString(StringDecoder.decode(""), ""))
                                        .setToken(response.optString(StringDecoder.decode(""), ""))
                                        .setNbr(response.optString(StringDecoder.decode(""), "")
                    );
                    JSONArray seatBid = response.optJSONArray(StringDecoder.decode(""));
                    // Every seat is added even when its bid array is missing or empty; null
                    // entries in either array are skipped.
                    if (seatBid != null && seatBid.length() > 0) {
                        for (int i = 0; i < seatBid.length(); i++) {
                            JSONObject sb = seatBid.optJSONObject(i);
                            if (sb == null) {
                                continue;
                            }

                            GDTS2SBiddingBean.SeatBid.Builder seatBuilder =
                                    GDTS2SBiddingBean.SeatBid.newBuilder()
                                    .setSeat(sb.optString(StringDecoder.decode(""), ""));

                            JSONArray bid = sb.optJSONArray(StringDecoder.decode(""));
                            if (bid != null && bid.length() > 0) {

                                for (int j = 0; j < bid.length(); j++) {
                                    JSONObject bidObj = bid.optJSONObject(j);
                                    if (bidObj != null) {
                                        // The price is parsed with Double.parseDouble, so a
                                        // non-numeric price throws and the whole response becomes
                                        // onFail. A missing h or w falls back to the device height
                                        // or width sent in this request.
                                        GDTS2SBiddingBean.Bid bidBean = GDTS2SBiddingBean.Bid.newBuilder()
                                                .setPrice(Double.parseDouble(bidObj.optString(StringDecoder.decode(""), StringDecoder.decode(""))))
                                                .setLurl(bidObj.optString(StringDecoder.decode(""), ""))
                                                .setNurl(bidObj.optString(StringDecoder.decode(""), ""))
                                                .setId(bidObj.optString(StringDecoder.decode(""), ""))
                                                .setImpid(bidObj.optString(StringDecoder.decode(""), ""))
                                                .setCid(bidObj.optString(StringDecoder.decode(""), ""))
                                                .setCrid(bidObj.optString(StringDecoder.decode(""), ""))
                                                .setBundle(bidObj.optString(StringDecoder.decode(""), ""))
                                                .setH(bidObj.optInt(StringDecoder.decode(""), bidRequest.device.height))
                                                .setW(bidObj.optInt(StringDecoder.decode(""), bidRequest.device.width))
                                                .build();
                                        seatBuilder.addBid(bidBean);
                                    }
                                }

                            }
                            builder.addSeatbid(seatBuilder.build());
                        }
                    }
                    // onSuccess runs inside the same try, so an exception thrown by the callback
                    // itself is also reported through onFail.
                    bidCallback.onSuccess(builder.build());
                    } catch (Exception ignore) {
                        // 转换失败
                        bidCallback.onFail(ignore.getMessage());
                    }
                })
                .setErrorListener((error) -> {
                    // A null error falls back to a decoded default message.
                    String defaultMessage = StringDecoder.decode("");
                    bidCallback.onFail(error != null ? error.getMessage() : defaultMessage);
                })
                .build3();
            jsonApiRequest3.executeAsync();
        } catch (Exception e) {
            bidCallback.onFail(e.getMessage());
        }
    }

    /**
     * 生成请求proto
     *
     * @param appId      应用ID
     * @param adPosId    广告ID
     * @param buyerId    买量账户ID
     * @param sessionId 会话ID
     * @param bidCallback 回调
     */
    private void requestBidProto(String appId,
                                String adPosId,
                                String buyerId,
                                String sessionId,
                                BidCallback<GDTS2SBiddingBean.Resp> bidCallback) {
        // Sends the same data as the JSON path but builds it as GDTS2SBiddingBean messages.
        // Caller-supplied and device strings go through ProtoStringWrapper.wrap, while decoded
        // constants and getSdkVersion's result, which is never null, are set directly.
        int connectionType = getConnectionType();
        // Ext参数
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(ProtoStringWrapper.wrap(buyerId))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(adPosId))
                .build();

        Context context = SdkFacade.getApplication();

        // App参数
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(ProtoStringWrapper.wrap(appId))
                .setBundle(ProtoStringWrapper.wrap(AppUtils.getAppPackageName()))
                .setName(ProtoStringWrapper.wrap(getAppLabel(context)))
                .build();

        // Imp参数
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(""))
                .setTagid(ProtoStringWrapper.wrap(adPosId))
                // 这里都是拿应用自身的，而非广告的宽高
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();

        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(ProtoStringWrapper.wrap(AdvertisingIdUtils.getWebUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(ProtoStringWrapper.wrap(AdvertisingIdUtils.getImei(context)))
                .setMake(ProtoStringWrapper.wrap(Build.MANUFACTURER))
                .setModel(ProtoStringWrapper.wrap(Build.MODEL))
                .setOsv(ProtoStringWrapper.wrap(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(""))
                .setDevicetype(StringDecoder.decode(""))
                .setLanguage(StringDecoder.decode(""))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder()
                        .setCountry(StringDecoder.decode(""))
                        .build()
                )
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(ProtoStringWrapper.wrap(SdkFacade.getPrefsHelper().getKind()))
                        .setAndroidId(ProtoStringWrapper.wrap(DeviceInfoHelper.getDeviceId(SdkFacade.getApplication())))
                        .build()
                )
                .build();

        // 生成对象
        GDTS2SBiddingBean.Req request = GDTS2SBiddingBean.Req.newBuilder()
                .setExt(ext)
                .setApp(app)
                .addImp(imp)
                .setSessionId(ProtoStringWrapper.wrap(sessionId))
                .setDevice(device)
                .build();
        // The request URL comes from DeviceInfoHelper.buildSign, which is given the OAID status
        // and two decoded values, rather than from a fixed address.
        String oaidSigned = DeviceInfoHelper.getOaidStatus();
        String sign = DeviceInfoHelper.buildSign(oaidSigned, StringDecoder.decode(""), StringDecoder.decode(""));
        // The default Resp instance gives ProtoRequest2 the message type to parse the reply into;
        // the built Req is handed over through setResponseMessage.
        ProtoRequest2 protoRequest2 = (ProtoRequest2) ProtoRequest2.create(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setResponseMessage(request)
                .setUrl(sign)
                .setRetryCount(Request.Method.POST)
                .setListener((t) -> {
                    // The full response is printed as JSON text only when AppLogger is enabled,
                    // and always before the callback runs.
                    if (AppLogger.isEnabled()) {
                        AppLogger.info(StringDecoder.decode(""),
                                StringDecoder.decode("") +
                                        JsonFormat.printToString((GDTS2SBiddingBean.Resp) t));
                    }
                    bidCallback.onSuccess((GDTS2SBiddingBean.Resp) t);
                })
                .setErrorListener((error) -> {
                    bidCallback.onFail(error.getMessage());
                })
                .build3();
        // 请求网络
        protoRequest2.executeAsync();
    }

    /**
     * 判断一个包名是否安装
     *
     * @param packageName 包名
     * @return true 安装 false 不安装
     */
    public static boolean isPackageInstalled(String packageName) {
        // Null or empty names return false without querying the package manager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that or any
            // other Throwable maps to false. GET_GIDS only adds group ids to the result and does
            // not change whether it is found.
            PackageInfo packageInfo = SdkFacade.getApplication().getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
            return packageInfo != null;
        } catch (Throwable e) {
            return false;
        }
    }
}
