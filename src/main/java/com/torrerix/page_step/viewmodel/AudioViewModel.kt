/*
 * Fetches one page of records from a server and turns each record's embedded JSON into objects of
 * a class the caller chooses. The result goes to a LiveData the caller supplies. A failure, a
 * non-2xx status or a missing record list is posted as null.
 */
package com.torrerix.page_step.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrerix.component.data.ItemData
import com.torrerix.component.data.SplitResponseData
import com.torrerix.page_step.data.AudioNetData
import com.relax.game.utils.net.GameNetSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StringDecoder
import unnamed.UrlRouter

class AudioViewModel : ViewModel() {
    val audioLiveData: MutableLiveData<List<AudioNetData>> = MutableLiveData()

    fun <T> requestSplitData(
        dataCode: String,
        pageNum: Int,
        pageSize: Int,
        clazz: Class<T>,
        liveData: MutableLiveData<List<T>>
    ) {
        // Work runs on the IO dispatcher, and the thread of the network callback is not known, so
        // every result goes out through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val url = UrlRouter.getEnvironment() + StringDecoder.decode("")
            val params = mapOf(
                StringDecoder.decode("") to dataCode,
                StringDecoder.decode("") to pageNum,
                StringDecoder.decode("") to pageSize
            )
            GameNetSdk.post(url, params, object : GameNetSdk.Callback {
                override fun onFailure(response: GameNetSdk.Response) {
                    liveData.postValue(null)
                }

                override fun onSuccess(response: GameNetSdk.Response) {
                    val code = response.code()
                    if (code in 200..299) {
                        val result = Gson().fromJson(
                            response.body(),
                            SplitResponseData::class.java
                        )
                        // An empty records list is not null, so it leads to an empty list being
                        // posted rather than null.
                        val list = result.data?.records
                        if (list == null) {
                            liveData.postValue(null)
                        } else {
                            val data = mutableListOf<T>()
                            list.forEach {
                                // Each record must be an ItemData, or the cast throws. Records
                                // whose dataItem decodes to null are skipped, so 10 records with 2
                                // null decodes give a posted list of 8.
                                val decode = Gson().fromJson((it as ItemData).dataItem, clazz)
                                if (decode!=null){
                                    data.add(decode)
                                }
                            }
                            liveData.postValue(data)
                        }
                    } else {
                        liveData.postValue(null)
                    }
                }

            })
        }
    }
}
