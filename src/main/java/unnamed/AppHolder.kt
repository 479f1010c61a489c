/*
 * Holds one process-wide Application reference; reading it before anything assigns it throws.
 */
package unnamed

import android.app.Application

object AppHolder {
    lateinit var application: Application
}
