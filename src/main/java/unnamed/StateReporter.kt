/*
 * Tracks page lifecycle as analytics events named by the page, each with a JSON state field of
 * start, resume or pause.
 */
package unnamed

import org.json.JSONObject

object StateReporter {
    private fun report(page: String, state: String) {
        AnalyticsTracker.instance.trackEvent(page, JSONObject().put("state", state))
    }

    fun reportStart(page: String) = report(page, "start")

    fun reportResume(page: String) = report(page, "resume")

    fun reportPause(page: String) = report(page, "pause")
}
