/*
 * Captures a ReportClient and the ten arguments of its delegateSend at construction, and replays
 * them in the same order when run. This lets the send be handed to an executor or handler and
 * happen later. The fields are final, but the objects they point to are shared with the code that
 * built the task, so changes to them before run reach the send. These include the JSON body and
 * the atomic flag and reference.
 */
package unnamed;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 配置请求任务：设备 id 等异步结果到齐（或超时）后，交给事件客户端发出请求。
 */
public class ReportTask implements Runnable {

    private final ReportClient client;
    private final Set set;
    private final JSONObject jsonObject;
    private final String url;
    private final boolean enable;
    private final Response2.SuccessListener successListener;
    private final Response2.ErrorListener errorListener;
    private final boolean report;
    private final long timestamp;
    /**
     * The same AtomicBoolean and AtomicReference instances that were passed in go to delegateSend,
     * so state another thread sets on them before or during the send is visible there.
     */
    private final AtomicBoolean atomicBoolean;
    private final AtomicReference atomicReference;

    public ReportTask(ReportClient client, Set set, JSONObject jsonObject, String url, boolean enable,
                      Response2.SuccessListener successListener, Response2.ErrorListener errorListener,
                      boolean report, long timestamp, AtomicBoolean atomicBoolean, AtomicReference atomicReference) {
        this.client = client;
        this.set = set;
        this.jsonObject = jsonObject;
        this.url = url;
        this.enable = enable;
        this.successListener = successListener;
        this.errorListener = errorListener;
        this.report = report;
        this.timestamp = timestamp;
        this.atomicBoolean = atomicBoolean;
        this.atomicReference = atomicReference;
    }

    @Override
    public void run() {
        // The argument order here must match the order of delegateSend's parameters. Several share
        // a type, such as the three booleans-or-flags and the two listeners, so a swap would still
        // compile.
        client.delegateSend(set, jsonObject, url, enable, successListener, errorListener, report, timestamp,
                atomicBoolean, atomicReference);
    }
}
