/*
 * Shares one integer LiveData that starts at 0 and that callers may replace.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object IntLiveDataHolder {
    var liveData: MutableLiveData<Int> = MutableLiveData(0)
}
