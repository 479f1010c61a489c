// Stand-in for the OAID SDK's fetcher: one query of its source, started once, and the record it fills.
// It is enabled only where the source is supported.
package app.oaidcore.fetch

import app.oaidcore.source.OaidSource
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

class OaidFetcher(info: OaidSourceInfo) {
    val source: OaidSource = info.source
    val isEnabled: Boolean = source.isSupported
    val started = AtomicBoolean(false)
    lateinit var future: Future<OaidRecord?>
    @Volatile var record: OaidRecord? = null

    class OaidRecord(
        val id: String?,
        val reqId: String,
        val trackLimited: Boolean,
        val takeMs: Long,
        val time: Long,
        val queryTimes: Int,
        val hwIdVersionCode: Int,
        var errorMsg: String?
    )

    companion object {
        @JvmStatic
        fun putValue(map: MutableMap<String, String>, key: String, value: String?) {
            if (!value.isNullOrEmpty()) {
                map[key] = value
            }
        }
    }
}
