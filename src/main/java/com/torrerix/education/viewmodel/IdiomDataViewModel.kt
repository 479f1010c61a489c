/*
 * Gives the UI access to daily idiom and poem records through the DAO. The list observer is
 * re-bound for each requested date, and every write runs through the inherited launch with an
 * error block that rethrows on the Main dispatcher.
 */
package com.torrerix.education.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.torrerix.education.data.DayLearnIdiomPoemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import unnamed.DayLearnDao

class IdiomDataViewModel(private val dao: DayLearnDao) : BaseViewModel() {

    val dayData: LiveData<DayLearnIdiomPoemEntity> = MutableLiveData()

    var dayDataList: LiveData<List<DayLearnIdiomPoemEntity>> = MutableLiveData()
        private set

    suspend fun queryDayPoem(date: Long) = dao.getByDate(date)

    /**
     * Observers for this owner are removed from the old LiveData before it is replaced, so the
     * previous date's query stops delivering to the owner.
     */
    fun observeDayData(date: Long, owner: LifecycleOwner, observer: Observer<List<DayLearnIdiomPoemEntity>>) {
        dayDataList.removeObservers(owner)
        dayDataList = dao.getRecentSevenDays(date)
        dayDataList.observe(owner, observer)
    }

    fun insertNewData(data: DayLearnIdiomPoemEntity): Job = launch({
        dao.insert2(data)
    }, {
        withContext(Dispatchers.Main) {
            throw IllegalStateException(it.toString())
        }
    })

    /**
     * The DAO takes the duration before the date, the reverse of this method's parameters.
     */
    fun updateDateOfLearnTime(date: Long, duration: Long): Job = launch({
        dao.updateLearnTime(duration, date)
    }, {
        withContext(Dispatchers.Main) {
            throw IllegalStateException(it.toString())
        }
    })

    fun updatePoemAndIdiom(date: Long, idiomCount: Long, poemCount: Long): Job = launch({
        dao.updateCounts(idiomCount, poemCount, date)
    }, {
        // The received value is wrapped as an IllegalStateException and thrown on the Main
        // dispatcher.
        withContext(Dispatchers.Main) {
            throw IllegalStateException(it.toString())
        }
    })

}
