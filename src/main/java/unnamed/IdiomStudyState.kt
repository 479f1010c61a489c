/*
 * Keeps idiom study session state in one process-wide singleton. The UI can observe its LiveData
 * values, and the current position and pending result sit in plain mutable fields.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.torrerix.education.data.IdiomStudy

object IdiomStudyState {
    val countLiveData = MutableLiveData<Int>()
    val scoreLiveData = MutableLiveData<Int>()
    /**
     * Only progress starts at 0. The other LiveData fields hold no value until they are first set.
     */
    val progressLiveData = MutableLiveData<Int>(0)
    val timerLiveData = MutableLiveData<Int>()
    val statusLiveData = MutableLiveData<Int>()
    val idiomListLiveData = MutableLiveData<List<IdiomStudy>>()
    var currentIndex: Int = 0
    var selectedIndex: Int = 0
    var pendingResult: Any? = null
    val answerMap: Map<Int, Boolean> = emptyMap()
}
