/*
 * Pairs an optional Uri with a flag telling whether the operation succeeded.
 */
package unnamed

import android.net.Uri

data class UriResult(val uri: Uri?, val isSuccess: Boolean) {}
