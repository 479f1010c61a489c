/*
 * Downloads strategy files on the background pool into cache files named by their ids, and reports
 * either the saved path or a failure text to the callback. Each failed attempt records the id and
 * url in pending, and a success removes the id, so pending holds the files that still need
 * fetching.
 */
package unnamed;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.blankj.utilcode.util.FileIOUtils;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 自动策略文件下载服务：按策略地址下载策略文件到本地缓存，失败的策略记下地址待下次重试
 */
public class StrategyService {

    private final AdStrategyCache cache;
    /** 下载失败或尚未下载的策略：策略 id -> 策略地址 */
    private final Map<String, String> pending = new ConcurrentHashMap<>();

    public StrategyService(AdStrategyCache cache) {
        this.cache = cache;
    }

    /**
     * Null ids or urls are dropped because the concurrent map rejects nulls; a repeated id keeps
     * only the latest url.
     */
    public void storeValue(String key, String url) {
        if (key != null && url != null) {
            pending.put(key, url);
        }
    }

    /**
     * 在后台下载 url 指向的策略文件，保存为缓存目录下名为 key 的文件；成功时回调文件路径
     */
    public void fetchString(String key, String url, BidCallback<String> callback) {
        TaskExecutor2.execute(() -> {
            try {
                Request request = new Request.Builder().url(url).build();
                try (Response response = NetClient.getClient().newCall(request).execute()) {
                    // A non-2xx status or a missing body fails with the status code as text, such
                    // as 404.
                    if (!response.isSuccessful() || response.body() == null) {
                        storeValue(key, url);
                        callback.onFail(String.valueOf(response.code()));
                        return;
                    }
                    File file = cache.getCacheFile(key);
                    if (!FileIOUtils.writeFileFromBytesByStream(file, response.body().bytes())) {
                        storeValue(key, url);
                        callback.onFail(file.getPath());
                        return;
                    }
                    pending.remove(key);
                    callback.onSuccess(file.getPath());
                }
            } catch (Exception e) {
                storeValue(key, url);
                callback.onFail(e.getMessage());
            }
        });
    }
}
