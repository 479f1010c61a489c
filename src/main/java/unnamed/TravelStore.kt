/*
 * Shared LiveData holders for travel lists, a message, and loading and empty flags; travels and
 * cachedTravels can themselves be replaced.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.torrerix.component.data.Travel

object TravelStore {
    var travels = MutableLiveData<List<Travel>>()
    var cachedTravels = MutableLiveData<List<Travel>>()
    val message = MutableLiveData<String>()
    val isLoading = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()
}
