// Stand-in for the OAID SDK's host: what owns a fetch, and the context it runs in.
package app.oaid.task

import android.content.Context

interface OaidHost {
    val context: Context
}
