/*
 * Holds a user profile as separate observable fields, one MutableLiveData each.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Each default builds a new holder with no value set, so instances share no state.
 */
data class UserProfileLiveData(
    val name: MutableLiveData<String> = MutableLiveData(),
    val outDay: MutableLiveData<String> = MutableLiveData(),
    val isSheng: MutableLiveData<Boolean> = MutableLiveData(),
    val birthDay: MutableLiveData<String> = MutableLiveData(),
    val gender: MutableLiveData<String> = MutableLiveData(),
    val blood: MutableLiveData<String> = MutableLiveData(),
    val xingzuo: MutableLiveData<String> = MutableLiveData(),
)
