package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.talratra.guang.adcore.core.managers.ProcessLifecycleObserver;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件客户端
 */
public class ReportClient extends AbstractAdSource {

    private long lastSyncTime;
    private PrefsStore2 prefs;

    public ReportClient(Context context) {
        super(context);
        prefs = new PrefsStore2(SdkFacade.getApplication(), StringDecoder.decode(""));
        lastSyncTime = prefs.getLong(StringDecoder.decode(""));
    }

    /**
     * 上报设备信息
     */
    private void reportDeviceInfo(boolean success, String reason) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            TaskExecutor2.post(new Runnable() {
                @Override
                public void run() {
                    {
                        long currentTimeMillis = System.currentTimeMillis();
                        {
                            JSONObject jsonObject = new JSONObject();
                            try {
                                jsonObject.put(StringDecoder.decode(""), SdkFacade.getAppKey());
                                jsonObject.put(StringDecoder.decode(""), success);
                                jsonObject.put(StringDecoder.decode(""), reason);
                                jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""));
                                jsonObject.put(StringDecoder.decode(""), Build.BRAND);
                                String model = Build.MODEL;
                                if (!TextUtils.isEmpty(model)) {
                                    jsonObject.put(StringDecoder.decode(""), model.trim());
                                }
                                //add apk version
                                try {
                                    PackageInfo packageInfo = SdkFacade.getApplication().getPackageManager().getPackageInfo(SdkFacade.getApplication().getPackageName(), 0);
                                    jsonObject.put(StringDecoder.decode(""), packageInfo.versionName);
                                } catch (Exception ex) {
                                }
                                EventTracker.getShallows().trackProperties(StringDecoder.decode(""), jsonObject);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1758191878004L) {
                            System.out.println(currentTimeMillis2 + "");
                        }
                    }

                }
            });
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }


    }

    private void sendRequest(Set hashSet, JSONObject jsonObject, String str, boolean z, Response2.SuccessListener successListener, Response2.ErrorListener errorListener, boolean z2, long j, AtomicBoolean atomicBoolean, AtomicReference atomicReference) {
        {
            long currentTimeMillis = System.currentTimeMillis();

            {
                try {
                    JSONArray jSONArray = new JSONArray();
                    int i = 0;
                    for (String value : (Set<String>) hashSet) {
                        jSONArray.put(i, value);
                        i++;
                    }
                    jsonObject.put(StringDecoder.decode(""), jSONArray);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (SdkFacade.isDebugConfig()) {
                    AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + jsonObject.toString());
                }
                ((JsonApiRequest) JsonApiRequest.newBuilder(context)
                        .setUrl(str)
                        .setParams(jsonObject)
                        .setListener(response -> {
                            handleResponse(z, successListener, errorListener, z2, response);
                        })
                        .setErrorListener(errorListener)
                        .setRetryCount(1)
                        .build3())
                        .executeAsync();
                updateSyncTime(j);
                Map<String, Boolean> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(""), atomicBoolean.get());
                Map<String, String> hashMap2 = new HashMap<>();
                hashMap2.put(StringDecoder.decode(""), (String) atomicReference.get());
                EventReporter2.reportAttributes(hashMap, hashMap2);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }


    }

    private void updateSyncTime(long j) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            {
                if (j != lastSyncTime) {
                    lastSyncTime = j;
                    prefs.putLong(StringDecoder.decode(""), j);
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put(StringDecoder.decode(""), SdkFacade.getAppKey());
                        jSONObject.put(StringDecoder.decode(""), DateUtil.formatMillis(lastSyncTime, null));
                        jSONObject.put(StringDecoder.decode(""), !AppInfoUtil.isPackageInstalled(context, StringDecoder.decode("")));
                        EventTracker.getShallows().trackProperties(StringDecoder.decode(""), jSONObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }


    }

    public static Context getContext(ReportClient eventClient) {
        {
            long currentTimeMillis = System.currentTimeMillis();

            Context context = eventClient.context;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return context;
        }


    }

    private boolean shouldReport() {
        {
            long currentTimeMillis = System.currentTimeMillis();
            if (ProcessLifecycleObserver.isForeground()) {
                boolean result = AdvertisingIdUtils.isAppOpsAllowed(context);
                if (result) {
                    reportDeviceInfo(true, StringDecoder.decode(""));
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1758191878005L) {
                    System.out.println(currentTimeMillis2 + "");
                }
                return result;
            }
            // 不在前台时延迟后再检查一次
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    {
                        long currentTimeMillis = System.currentTimeMillis();

                        {
                            if (ProcessLifecycleObserver.isForeground()) {
                                if (AdvertisingIdUtils.isAppOpsAllowed(getContext(ReportClient.this))) {
                                    ReportClient.this.reportEvent(true, StringDecoder.decode(""));
                                }
                            }
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1758191878004L) {
                            System.out.println(currentTimeMillis2 + "");
                        }
                    }


                }
            }, 2000);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1758191878005L) {
                System.out.println(currentTimeMillis3 + "");
            }
            return false;
        }


    }

    private void handleResponse(boolean enable, Response2.SuccessListener successListener, Response2.ErrorListener errorListener, boolean report, JSONObject object) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            {
                int responseDelay = object.optInt(StringDecoder.decode(""), -1);
                if (enable) {
                    if (responseDelay > 0) {
                        //有延迟
                        AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode("") + responseDelay + StringDecoder.decode(""));
                    } else {
                        AppLogger.infoAtLevel(StringDecoder.decode(""), StringDecoder.decode(""), 2);
                    }
                }
                if (enable && responseDelay > 0) {
                    {
                        TaskExecutor2.postDelayed(() -> {
                            retryRequest(successListener, errorListener);
                        }, responseDelay);
                    }

                } else {
                    successListener.onResponse(object);
                }

                if (report && responseDelay > 0) {
                    EventReporter2.reportEmpty();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

    }

    private void retryRequest(Response2.SuccessListener successListener, Response2.ErrorListener errorListener) {
        {
            long currentTimeMillis = System.currentTimeMillis();

            {
                AppLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                fetchConfig(false, true, successListener, errorListener);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

    }

    @Override
    public String getBaseUrl() {
        return ConfigValues.getBaseUrl();
    }

    public String getServicePath() {
        {
            long currentTimeMillis = System.currentTimeMillis();

            String str = StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return str;
        }

    }

    public String getUrl(String action) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            String url = ConfigValues.buildUrl(ConfigValues.getBaseUrl(), getServicePath(), action);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
            return url;
        }

    }

    /**
     * 上传事件
     *
     * @param success 是否成功
     * @param reason  原因
     */
    public void reportEvent(boolean success, String reason) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            String url = getUrl(StringDecoder.decode(""));
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(StringDecoder.decode(""), true);
                jsonObject.put(StringDecoder.decode(""), success);
                ((JsonApiRequest) JsonApiRequest.newBuilder(context)
                        .setUrl(url)
                        .setParams(jsonObject)
                        .setRetryCount(1)
                        .build3())
                        .executeAsync();
                reportDeviceInfo(success, reason);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

    }

    public void requestData(boolean enable, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        {
            long currentTimeMillis = System.currentTimeMillis();

            {
                fetchConfig(enable, false, successListener, errorListener);
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

    }

    public void fetchConfig(boolean enable, boolean report, Response2.SuccessListener<JSONObject> successListener, Response2.ErrorListener errorListener) {
        {
            long currentTimeMillis = System.currentTimeMillis();
            String url = getUrl(StringDecoder.decode(""));
            try {
                JSONObject jsonObject = new JSONObject();

                long timestamp = AdvertisingIdUtils.getInstallTime(context);

                jsonObject.put(StringDecoder.decode(""), timestamp);

                String primaryInfo = AdvertisingIdUtils.getWebUserAgent();
                String secondaryInfo = AdvertisingIdUtils.getSystemUserAgent();
                if (!TextUtils.isEmpty(primaryInfo)) {
                    jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(primaryInfo));
                }

                if (!TextUtils.isEmpty(secondaryInfo)) {
                    jsonObject.put(StringDecoder.decode(""), URLEncoder.encode(secondaryInfo));
                }
                if (SdkFacade.getConfig().canUseLocation()) {
                    double[] location = AdvertisingIdUtils.getLastKnownLocation(context);
                    if (location != null) {
                        jsonObject.put(StringDecoder.decode(""), location[0]);
                        jsonObject.put(StringDecoder.decode(""), location[1]);
                    }
                }

                jsonObject.put(StringDecoder.decode(""), AdvertisingIdUtils.isSecureSettingOn(context));
                jsonObject.put(StringDecoder.decode(""), AdvertisingIdUtils.isSecureSettingOnAlt(context));
                jsonObject.put(StringDecoder.decode(""), SdkInfo2.VERSION_NAME);
                jsonObject.put(StringDecoder.decode(""), AdvertisingIdUtils.isSimCardReady());

                String configValue = RemoteConfigManager.getInstance().getSelectedUrl();
                if (!TextUtils.isEmpty(configValue)) {
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(configValue);
                    jsonObject.put(StringDecoder.decode(""), jsonArray);
                }

                jsonObject.put(StringDecoder.decode(""), 1);
                jsonObject.put(StringDecoder.decode(""), 1);

                //添加上报开关
                if (AdvertisingIdUtils.isAppParityValid()) {
                    jsonObject.put(StringDecoder.decode(""), shouldReport() ? 1 : 0);
                }

                jsonObject.put(StringDecoder.decode(""), AppInfoUtil.isPackageInstalled(context, StringDecoder.decode("")) ? false : true);

                Set hashSet = new HashSet();
                RemoteConfigManager.getInstance().fetchUrl(context, success -> {
                    {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        hashSet.addAll(RemoteConfigManager.getInstance().getAllowedHosts());

                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                        if (currentTimeMillis2 > 1758191878005L) {
                            System.out.println(currentTimeMillis2 + "");
                        }
                    }

                });

                // 等待两项异步结果后再发送请求
                CountDownLatch countDownLatch = new CountDownLatch(2);

                AtomicBoolean atomicBoolean = new AtomicBoolean();
                AtomicReference atomicReference = new AtomicReference();
                atomicReference.set("");

                Runnable runnable = new ReportTask(this,
                        hashSet,
                        jsonObject,
                        url,
                        enable,
                        successListener,
                        errorListener,
                        report,
                        timestamp,
                        atomicBoolean,
                        atomicReference);

                DeviceIdManager.getInstance().runWhenReady(() -> {
                    {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        String deviceId = SdkFacade.getPrefsHelper().getLabel();
                        try {
                            if (!TextUtils.isEmpty(deviceId)) {
                                jsonObject.put(StringDecoder.decode(""), deviceId);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            atomicBoolean.set(!TextUtils.isEmpty(deviceId));
                            countDownLatch.countDown();
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                            if (currentTimeMillis2 > 1758191878005L) {
                                System.out.println(currentTimeMillis2 + "");
                            }
                        }
                    }

                });

                DeviceIdManager.getInstance().whenResolved(new BidCallback() {
                    public void onIdReceived(String str) {
                        {
                            {
                                {
                                    {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        try {
                                            jsonObject.put(StringDecoder.decode(""), str);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        } finally {
                                            atomicReference.set(str);
                                            countDownLatch.countDown();
                                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                                            if (currentTimeMillis2 > 1758191878004L) {
                                                System.out.println(currentTimeMillis2 + "");
                                            }
                                        }
                                    }

                                }
                            }

                        }

                    }

                    @Override
                    public void onFail(String errorMessage) {
                        {
                            {
                                {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    countDownLatch.countDown();

                                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis2 > 1758191878004L) {
                                        System.out.println(currentTimeMillis2 + "");
                                    }
                                }

                            }
                        }

                    }

                    @Override
                    public void onSuccess(Object data) {
                        {
                            {
                                {
                                    long currentTimeMillis = System.currentTimeMillis();
                                    onIdReceived((String) data);
                                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                                    if (currentTimeMillis2 > 1758191878004L) {
                                        System.out.println(currentTimeMillis2 + "");
                                    }
                                }

                            }
                        }

                    }
                });
                TaskExecutor2.execute(() -> {
                    {
                        long currentTimeMillis1 = System.currentTimeMillis();
                        {
                            long timeout = 0;
                            if (!report) {
                                timeout = CacheStore.getTimeout();
                            }
                            try {
                                boolean await = countDownLatch.await(timeout, TimeUnit.MILLISECONDS);

                                if (SdkFacade.isDebugConfig()) {
                                    if (await) {
                                        AppLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                                    } else {
                                        AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + (jsonObject.has(StringDecoder.decode("")) ? "" : StringDecoder.decode("")) + StringDecoder.decode("") + timeout + StringDecoder.decode(""));
                                    }
                                }
                            } catch (Exception e) {
                                if (SdkFacade.isDebugConfig()) {
                                    AppLogger.warn(StringDecoder.decode(""), StringDecoder.decode("") + (jsonObject.has(StringDecoder.decode("")) ? "" : StringDecoder.decode("")) + StringDecoder.decode("") + timeout + StringDecoder.decode(""));
                                }
                            } finally {
                                TaskExecutor2.post(runnable);
                            }
                        }

                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis1;
                        if (currentTimeMillis2 > 1758191878005L) {
                            System.out.println(currentTimeMillis2 + "");
                        }
                    }


                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1758191878005L) {
                System.out.println(currentTimeMillis2 + "");
            }
        }

    }

    public void delegateSend(Set set, JSONObject jSONObject, String str, boolean z, Response2.SuccessListener successListener, Response2.ErrorListener errorListener, boolean z2, long j, AtomicBoolean atomicBoolean, AtomicReference atomicReference) {
        sendRequest(set, jSONObject, str, z, successListener, errorListener, z2, j, atomicBoolean, atomicReference);
    }
}
