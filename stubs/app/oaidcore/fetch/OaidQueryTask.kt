// Stand-in for the OAID SDK's query: asks the fetcher's source once and keeps the answer, or the
// failure, in the fetcher's record.
package app.oaidcore.fetch

import java.util.UUID
import java.util.concurrent.Callable

class OaidQueryTask(private val fetcher: OaidFetcher) : Callable<OaidFetcher.OaidRecord?> {
    private var queryTimes = 0

    override fun call(): OaidFetcher.OaidRecord? {
        val start = System.currentTimeMillis()
        queryTimes++
        var id: String? = null
        var error: String? = null
        try {
            id = fetcher.source.queryId()
        } catch (e: Exception) {
            error = e.message
        }
        val now = System.currentTimeMillis()
        val record = OaidFetcher.OaidRecord(id, UUID.randomUUID().toString(), false, now - start, now,
                queryTimes, 0, error)
        fetcher.record = record
        return record
    }
}
