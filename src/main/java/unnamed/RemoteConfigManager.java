package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class RemoteConfigManager {
    // 静态常量：应用日志TAG
    public static final String LOG_TAG = StringDecoder.decode("");
    // 标记配置拉取是否已经开始的原子变量
    private final AtomicBoolean fetchStarted = new AtomicBoolean(false);
    // 标记配置拉取是否已完成的原子变量
    private final AtomicBoolean fetchFailed = new AtomicBoolean(false);
    // 待执行的回调队列
    private final List<Callback2> pendingCallbacks = new CopyOnWriteArrayList<>();
    // 选中的优选域名
    private String selectedUrl = null;
    // 已通过安装检测的可用域名集合
    private final Set<String> allowedHosts = new CopyOnWriteArraySet<>();

    public interface Callback2{void onResult(String url);}

    /**
     * 通知所有待处理回调并清空队列
     */
    private void notifyPendingCallbacks(String url){
        final long currentTimeMillis = System.currentTimeMillis();
        for(Callback2 cb : pendingCallbacks) cb.onResult(url);
        pendingCallbacks.clear();
        AppLogger.info(LOG_TAG,StringDecoder.decode("")+url);final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 配置拉取成功
     */
    private void onFetchSuccess(Context context, ServerConfig config, ConfigFetcher fetcher, JSONObject resp){
        final long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(LOG_TAG,StringDecoder.decode("")+selectedUrl);
        applySelectedUrl(selectedUrl, context, config, fetcher);final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 异步调度：发送白名单列表请求
     */
    private void dispatchAsync(final Context context, final ServerConfig config, final ConfigFetcher fetcher) {
        long startTime = System.currentTimeMillis();
        TaskExecutor2.post(() -> sendAllowedList(config, context, fetcher));
        final long elapsed = System.currentTimeMillis() - startTime;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 配置拉取失败
     */
    private void onFetchError(Context context, ServerConfig config, ConfigFetcher fetcher, VolleyError err){
        final long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(LOG_TAG,StringDecoder.decode("")+selectedUrl);
        applySelectedUrl(selectedUrl, context, config, fetcher);final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 处理服务器配置列表响应
     */
    private void handleResponse(Context context, ConfigFetcher fetcher, String response){
        final long currentTimeMillis = System.currentTimeMillis();
        ServerConfig config = parseConfig(response);
        if(config == null || (config.urls == null && config.supportedUrls == null && config.hosts == null)){
            fetchFailed.set(true);
            notifyPendingCallbacks(null);
            CacheStore.save(StringDecoder.decode(""));
        } else {
            selectUrl(context, config, fetcher);
            CacheStore.save(response);
        }final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 发送白名单列表请求（异步执行）
     */
    private void sendAllowedList(ServerConfig config, Context context, ConfigFetcher fetcher){
        final long currentTimeMillis = System.currentTimeMillis();
        List<String> allowed = filterSupportedUrls(config);
        if(SdkFacade.isDebugConfig()) AppLogger.info(LOG_TAG,StringDecoder.decode("")+JSON.toJSONString(allowed));
        if(allowed != null && allowed.size() > 0){
            requestConfig(context, allowed, fetcher, StringDecoder.decode(""), null, null);
        }final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 向选中域名发起配置请求
     */
    private void requestConfig(
            Context context,
            List<String> allowed,
            ConfigFetcher fetcher,
            String tag,
            Response2.SuccessListener<JSONObject> listener,
            Response2.ErrorListener errorListener){
        final long currentTimeMillis = System.currentTimeMillis();
        ConfigFetcher f = fetcher == null ? new ConfigFetcher(context) : fetcher;
        f.request(selectedUrl, allowed, listener, errorListener);
        if(SdkFacade.isDebugConfig()) AppLogger.info(LOG_TAG,StringDecoder.decode("")+tag+StringDecoder.decode("")+selectedUrl+StringDecoder.decode("")+JSON.toJSONString(allowed));final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 解析JSON字符串为 ServerConfig 对象
     */
    private ServerConfig parseConfig(String json){
        final long currentTimeMillis = System.currentTimeMillis();
        ServerConfig config = ConfigParser.parse(json);final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
return config;
    }

    /**
     * 服务器列表请求失败
     */
    private void onServerListError(VolleyError error){
        final long currentTimeMillis = System.currentTimeMillis();
        fetchFailed.set(true);
        notifyPendingCallbacks(null);
        CacheStore.save(StringDecoder.decode(""));final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 过滤配置中的 hosts，保留已安装的包名，
     * 将通过检测的包名放入 allowedHosts 集合
     */
    private void filterValidHosts(ServerConfig config) {
        final long currentTimeMillis = System.currentTimeMillis();
        allowedHosts.clear();
        if (config.hosts != null && config.hosts.size() > 0) {
            for (String host : config.hosts) {
                if(AppInfoUtil.isPackageInstalled(SdkFacade.getApplication(), host)) {
                    allowedHosts.add(host);
                }
            }
        }
        if(SdkFacade.isDebugConfig())
            AppLogger.info(LOG_TAG,StringDecoder.decode("")+JSON.toJSONString(allowedHosts));final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 选定域名的应用与通知
     */
    private void applySelectedUrl(String url, Context context, ServerConfig config, ConfigFetcher fetcher){
        final long currentTimeMillis = System.currentTimeMillis();
        fetchFailed.set(true);
        notifyPendingCallbacks(url);
        // 异步发送白名单列表请求
        dispatchAsync(context, config, fetcher);final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 优选域名确定流程：根据是否已隐私授权分流
     */
    private void selectUrl(Context context, ServerConfig config, ConfigFetcher fetcher){
        final long currentTimeMillis = System.currentTimeMillis();
        selectedUrl = null;
        if(config.urls != null && config.urls.size() > 0){
            Iterator<String> iterator = config.urls.iterator();
            while (iterator.hasNext()) {
                String url = iterator.next();
                if(AppInfoUtil.isPackageInstalled(SdkFacade.getApplication(), url)){
                    selectedUrl = url;
                    break;
                }
            }
        }
        AppLogger.info(LOG_TAG,StringDecoder.decode("")+selectedUrl);
        // 无论是否已授权隐私，均筛选配置中已安装的 hosts
        filterValidHosts(config);
        // 已授权则直接通知
        if(SdkFacade.isPrivacyAccepted()) {
            notifyPendingCallbacks(selectedUrl);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
            return;
        }
        // 若未安装任何可用域名则以空域名完成
        if (TextUtils.isEmpty(selectedUrl)){
            applySelectedUrl(null, context, config, fetcher);
        }else{
            // 向选中域名请求配置
            requestConfig(context, null, fetcher, StringDecoder.decode(""),
                    res -> onFetchSuccess(context, config, fetcher, res),
                    err -> onFetchError(context, config, fetcher, err));
        }final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    /**
     * 过滤出实际安装的 supportedUrls。
     * 配置中无 supportedUrls 时返回 null。
     */
    private List<String> filterSupportedUrls(ServerConfig config){
        final long currentTimeMillis = System.currentTimeMillis();
        List<String> allowed = null;
        if(config.supportedUrls != null && config.supportedUrls.size() > 0){
            allowed = new ArrayList<>();
            for (String url : config.supportedUrls){
                if(AppInfoUtil.isPackageInstalled(SdkFacade.getApplication(), url)){
                    allowed.add(url);
                }
            }
        }final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
return allowed;
    }

    public static RemoteConfigManager getInstance(){
        final long currentTimeMillis = System.currentTimeMillis();
        RemoteConfigManager manager = SingletonHolder.getInstance();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
return manager;
    }

    /**
     * 对外暴露的优选域名加载方法
     */
    public void fetchUrl(Context context, Callback2 callback){
        final long currentTimeMillis = System.currentTimeMillis();
        AppLogger.info(LOG_TAG,StringDecoder.decode(""));
        // 若已完成则直接回调当前域名
        if(fetchFailed.get()){
            AppLogger.info(LOG_TAG,StringDecoder.decode("")+selectedUrl+StringDecoder.decode(""));
            callback.onResult(selectedUrl);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
            return;
        }
        // 将当前回调添加到队列，首次则启动拉取
        pendingCallbacks.add(callback);
        if(fetchStarted.get()){
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
            return;
        }
        // 未同意隐私时标记已开始，避免重复拉取
        if(!SdkFacade.isPrivacyAccepted()) fetchStarted.set(true);
        // 尝试从本地缓存加载配置
        ServerConfig cached = parseConfig(CacheStore.load());
        if(cached != null){
            if(SdkFacade.isDebugConfig()) AppLogger.info(LOG_TAG,StringDecoder.decode("")+CacheStore.load());
            if(cached.urls != null || cached.supportedUrls != null || cached.hosts != null){
                selectUrl(context, cached, null);
            }else{
                fetchFailed.set(true);
                notifyPendingCallbacks(null);
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
            return;
        }
        // 本地无缓存时请求远程配置源
        AppLogger.info(LOG_TAG,StringDecoder.decode(""));
        ConfigFetcher fetcher = new ConfigFetcher(context);
        fetcher.fetch(response -> handleResponse(context, fetcher, response),
                error -> onServerListError(error));final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
    }

    public String getSelectedUrl(){
        final long currentTimeMillis = System.currentTimeMillis();
        String url = selectedUrl;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
return url;
    }

    /**
     * 获取当前可用的白名单域名集合（已安装）
     */
    public Set<String> getAllowedHosts(){
        final long currentTimeMillis = System.currentTimeMillis();
        Set<String> hosts = allowedHosts;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877989L){System.out.println(elapsed+"");}
return hosts;
    }

    private RemoteConfigManager(){
        AdSourceLevels.setSourceLevel(StringDecoder.decode(""), 2);
    }

    /**
     * 延迟持有单例
     */
    public static final class SingletonHolder{
        private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

        private SingletonHolder() {}

        public static RemoteConfigManager getInstance(){
            final long currentTimeMillis = System.currentTimeMillis();
            RemoteConfigManager manager = INSTANCE;
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
if(elapsed>1758191877988L){System.out.println(elapsed+"");}
return manager;}
    }
}
