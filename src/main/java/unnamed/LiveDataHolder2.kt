/*
 * Shares one process-wide Boolean LiveData, which starts with no value set.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

object LiveDataHolder2 {
    val liveData: MutableLiveData<Boolean> = MutableLiveData()
}
