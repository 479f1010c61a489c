// Stand-in for the OAID SDK's thread pool: one background thread for its queries.
package app.oaidcore.util.thread.pool

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object OaidExecutors {
    private val executor: ExecutorService by lazy { Executors.newSingleThreadExecutor() }

    @JvmStatic
    fun executor(): ExecutorService = executor
}
