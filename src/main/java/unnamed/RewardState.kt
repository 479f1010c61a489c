/*
 * Shares reward data and a granted flag as process-wide LiveData; both start without a value and
 * accept null.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.page_step.data.RewardData

object RewardState {
    val rewardData = MutableLiveData<RewardData?>()
    val rewardGranted = MutableLiveData<Boolean?>()
}
