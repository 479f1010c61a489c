/*
 * Holds six process-wide SingleLiveData<Boolean> channels that any component can post to or
 * observe for shared loading and outcome signals.
 */
package unnamed

import com.page.travel.base.SingleLiveData

object LiveDataHolder {
    val loadingLiveData = SingleLiveData<Boolean>()
    val errorLiveData = SingleLiveData<Boolean>()
    val successLiveData = SingleLiveData<Boolean>()
    val cancelLiveData = SingleLiveData<Boolean>()
    val resultLiveData = SingleLiveData<Boolean>()
    val finishLiveData = SingleLiveData<Boolean>()
}
