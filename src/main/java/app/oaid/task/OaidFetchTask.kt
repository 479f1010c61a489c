/*
 * Fills DeviceInfoCache.oaid when invoked, taking the id from OaidHolder's host result when there
 * is one. Otherwise it builds an OaidFetcher for the owner's context and starts its query on the
 * shared executor. It then waits briefly on the future and reads the fetcher's record. The
 * record's fields are copied into a string map, and that map's "id" entry becomes the cached oaid.
 * A non-empty cached oaid also sets oaidTime.
 */
package app.oaid.task

import app.oaidcore.fetch.OaidFetcher
import app.oaidcore.fetch.OaidQueryTask
import app.oaidcore.fetch.OaidSourceInfo
import app.oaidcore.source.DeviceOaidSource
import app.oaidcore.util.thread.pool.OaidExecutors
import android.text.TextUtils
import java.util.concurrent.TimeUnit
import unnamed.OaidHolder

class OaidFetchTask(private val owner: OaidHost) : () -> Unit {
    override fun invoke() {
        if (OaidHolder.getHost().result != null) {
            DeviceInfoCache.oaid =
                    OaidHolder.getHost().result?.oaid ?: ""
        } else {
            var apiMap: Map<String, String>? = null
            val fetcher = OaidFetcher(OaidSourceInfo(owner.context))
            if (fetcher.isEnabled) {
                // The query is submitted only when started flips from false to true, so this
                // fetcher's future is assigned once.
                if (fetcher.started.compareAndSet(false, true)) {
                    val task = OaidQueryTask(fetcher)
                    fetcher.future = OaidExecutors.executor().submit(task)
                }

                var oaid = fetcher.record
                // no record yet: wait for the running query with a short timeout
                if (oaid == null) {
                    try {
                        // The wait blocks the calling thread for at most 400 ms with a
                        // DeviceOaidSource, and for at most 300 ms with any other source.
                        val timeout = if (fetcher.source is DeviceOaidSource) 400L else 300L
                        oaid = fetcher.future.get(timeout, TimeUnit.MILLISECONDS)
                    } catch (t: Throwable) {
                        // On timeout, interruption or query failure, the future is cancelled with
                        // interruption. The message is stored on the record only if one already
                        // exists.
                        fetcher.future.cancel(true)
                        fetcher.record?.errorMsg = t.message
                    }
                }
                // The record is read again, since the query may have filled it while get was
                // waiting or failing.
                if (oaid == null) {
                    oaid = fetcher.record
                }
                if (oaid != null) {
                    apiMap = HashMap()
                    OaidFetcher.putValue(apiMap, "id", oaid.id)
                    OaidFetcher.putValue(apiMap, "req_id", oaid.reqId)
                    OaidFetcher.putValue(apiMap, "is_track_limited", oaid.trackLimited.toString())
                    OaidFetcher.putValue(apiMap, "take_ms", oaid.takeMs.toString())
                    OaidFetcher.putValue(apiMap, "time", oaid.time.toString())
                    OaidFetcher.putValue(apiMap, "query_times", oaid.queryTimes.toString())
                    OaidFetcher.putValue(apiMap, "hw_id_version_code",
                            oaid.hwIdVersionCode.toString())
                    OaidFetcher.putValue(apiMap, "error_msg", oaid.errorMsg)
                }
            }
            // apiMap stays null when the fetcher is disabled or has no record, which leaves the
            // cached oaid unchanged.
            if (apiMap != null) {
                DeviceInfoCache.oaid = apiMap["id"] ?: ""
            }
        }

        // This also stamps a non-empty oaid left by an earlier call.
        if (!TextUtils.isEmpty(DeviceInfoCache.oaid)) {
            DeviceInfoCache.oaidTime = System.currentTimeMillis()
        }
    }
}
