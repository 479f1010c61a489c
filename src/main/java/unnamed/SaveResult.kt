/*
 * Pairs a possibly null Uri with a flag saying whether a save succeeded.
 */
package unnamed

import android.net.Uri

data class SaveResult(val uri: Uri?, val isSuccess: Boolean)
