/*
 * Fetches a page's background settings over GameNetSdk and hands them to observers through a
 * LiveData, and stores plans and quiz runs as Gson JSON strings through MmkvManager. loadConfig
 * returns at once; the result arrives later in the network callback and is posted with postValue,
 * which observers receive on the main thread. The save methods each serialise the whole object
 * they are given. Plans go through getMmkv and quiz runs through getStorage.
 */
package com.torrerix.component.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.relax.game.utils.net.GameNetSdk
import com.torrerix.component.data.CalenderData
import com.torrerix.component.data.CommonTest
import unnamed.MmkvManager
import unnamed.StringDecoder

/** A page's background settings from the server, and the plans kept on the device. */
class CommonViewmodel : ViewModel() {

    /**
     * The shape Gson fills from the response's data object.
     */
    class ConfigData(val backgroundImg: String, val backgroundColor: List<String>)

    /**
     * Matches the top level of the response body.
     */
    private class ConfigResponse(val data: ConfigData?)

    private val configLiveData = MutableLiveData<ConfigData?>()

    /**
     * Observers get a read-only view; only loadConfig posts to it.
     */
    fun getConfigLiveData(): LiveData<ConfigData?> = configLiveData

    // Posts the page's settings once they arrive; an answer without them posts nothing
    fun loadConfig(name: String) {
        // The request path and parameter key come from StringDecoder. The page name is the only
        // parameter.
        GameNetSdk.post(StringDecoder.decode(""), mapOf(StringDecoder.decode("") to name), object : GameNetSdk.Callback {
            // Failures are ignored, so observers keep whatever value they last had.
            override fun onFailure(response: GameNetSdk.Response) {
            }

            override fun onSuccess(response: GameNetSdk.Response) {
                // A body that doesn't parse gives null instead of throwing out of the callback.
                val config = runCatching { Gson().fromJson(response.body(), ConfigResponse::class.java)?.data }.getOrNull()
                // Gson can leave Kotlin non-null fields null, so a config missing its image or
                // colours is dropped here instead of reaching observers.
                @Suppress("SENSELESS_COMPARISON")
                if (config != null && config.backgroundImg != null && config.backgroundColor != null) configLiveData.postValue(config)
            }
        })
    }

    fun savePlans(plans: List<CalenderData.Plan>, context: Context) {
        // The whole list goes in as one JSON string under one key.
        MmkvManager.getMmkv(context).putString(StringDecoder.decode(""), Gson().toJson(plans))
    }

    // The knowledge quiz's exam, review and practice runs, each read back as it opens
    fun saveExamData(test: CommonTest, context: Context) {
        // The CommonTest is written whole as JSON.
        MmkvManager.getStorage(context).putString(StringDecoder.decode(""), Gson().toJson(test))
    }

    fun saveReviewData(test: CommonTest, context: Context) {
        // Same as saveExamData, serialised in full through getStorage.
        MmkvManager.getStorage(context).putString(StringDecoder.decode(""), Gson().toJson(test))
    }

    fun savePracticeData(test: CommonTest, context: Context) {
        // Same as saveExamData, serialised in full through getStorage.
        MmkvManager.getStorage(context).putString(StringDecoder.decode(""), Gson().toJson(test))
    }
}
