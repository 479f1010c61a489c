package com.torrerix.component.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import com.torrerix.component.data.SplitResponseData
import unnamed.StringDecoder

/** Loads pages of JSON records from the server; each record's item JSON is parsed into the caller's class. */
class JsonViewModel : ViewModel() {

    /** Lists of whichever item class their loader is given. */
    val dataList = MutableLiveData<List<Nothing>>()
    val confirm2LiveData = MutableLiveData<List<Nothing>>()

    // Posts the parsed records once they arrive; a failed request posts nothing
    fun <T> loadList(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<out List<T>>) {
        @Suppress("UNCHECKED_CAST")
        val target = liveData as MutableLiveData<List<T>>
        val params = mapOf(
            StringDecoder.decode("") to dataCode,
            StringDecoder.decode("") to pageNum,
            StringDecoder.decode("") to pageSize
        )
        GameNetSdk.post(StringDecoder.decode(""), params, object : GameNetSdk.Callback {
            override fun onFailure(response: GameNetSdk.Response) {
            }

            override fun onSuccess(response: GameNetSdk.Response) {
                val records = if (response.code() in 200..299) {
                    runCatching { Gson().fromJson(response.body(), SplitResponseData::class.java)?.data?.records }.getOrNull()
                } else null
                records?.let { list -> target.postValue(list.mapNotNull { Gson().fromJson(it.dataItem, clazz) }) }
            }
        })
    }

    fun <T> getConfirm2Data(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<out List<T>>) =
        loadList(dataCode, pageNum, pageSize, clazz, liveData)
}
