package com.torrerix.education.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.torrerix.component.data.SplitResponseData
import com.torrerix.education.data.CivilQuestionData
import com.torrerix.education.data.DailyIdiomData
import com.torrerix.education.data.EmotionTestQueData
import com.torrerix.education.data.GoldGeniusTextData
import com.torrerix.education.data.GoldTopExmData
import com.torrerix.education.data.IdiomLineHttpData
import com.torrerix.education.data.IdiomTrainsData
import com.torrerix.education.data.InkBindBoxBindQueData
import com.torrerix.education.data.InkImgIdiomQueData
import com.torrerix.education.data.InkPieceIdiomQueData
import com.torrerix.education.data.JiXiangRedBagPackageData
import com.torrerix.education.data.SchoolData
import com.torrerix.education.data.SpringCloudExerciseData
import com.torrerix.education.data.StepMusicExmQueData
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.data.TiKuHttpData
import com.torrerix.education.data.TiKuQuestion
import com.torrerix.education.data.TiKuResponseData
import com.torrerix.education.data.TopGeniusIQData
import com.torrerix.education.data.ZhiZhiMusicData

import com.relax.game.utils.net.GameNetSdk

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.AppConfig
import unnamed.StringDecoder

class JsonEducationViewModel : ViewModel() {

    var schools = MutableLiveData<List<SchoolData>>()
    var civilQuestions = MutableLiveData<List<CivilQuestionData>>()
    var springCloudExercises = MutableLiveData<List<SpringCloudExerciseData>>()
    var topGeniusIQs = MutableLiveData<List<TopGeniusIQData>>()
    var inkImgIdiomQues = MutableLiveData<List<InkImgIdiomQueData>>()
    var inkPieceIdiomQues = MutableLiveData<List<InkPieceIdiomQueData>>()
    var inkBindBoxBindQues = MutableLiveData<List<InkBindBoxBindQueData>>()
    var stepMusicExmQues = MutableLiveData<List<StepMusicExmQueData>>()
    var stepMusicSheets = MutableLiveData<List<StepMusicSheetData>>()
    var goldGeniusTexts = MutableLiveData<List<GoldGeniusTextData>>()
    var goldTopExms = MutableLiveData<List<GoldTopExmData>>()
    var idiomLineHttps = MutableLiveData<List<IdiomLineHttpData>>()
    var idiomTrains = MutableLiveData<List<IdiomTrainsData>>()
    var dailyIdioms = MutableLiveData<List<DailyIdiomData>>()
    var emotionTestQues = MutableLiveData<List<EmotionTestQueData>>()
    var zhiZhiMusics = MutableLiveData<List<ZhiZhiMusicData>>()
    var jiXiangRedBagPackages = MutableLiveData<List<JiXiangRedBagPackageData>>()

    val tiKuQuestion = MutableLiveData<TiKuQuestion>()

    // Loads one page of records and parses each record's item JSON into clazz; posts null on failure
    fun <T> requestSplitData(dataCode: String, pageNum: Int, pageSize: Int, clazz: Class<T>, liveData: MutableLiveData<List<T>>) {
        viewModelScope.launch(Dispatchers.IO) {
            val url = AppConfig.ApiSettings.environment + StringDecoder.decode("")
            val map = JSONObject().apply {
                put(StringDecoder.decode(""), dataCode)
                put(StringDecoder.decode(""), pageNum)
                put(StringDecoder.decode(""), pageSize)
            }
            GameNetSdk.post(url, map, object : GameNetSdk.Callback {
                override fun onFailure(response: GameNetSdk.Response) {
                    liveData.postValue(null)
                }

                override fun onSuccess(response: GameNetSdk.Response) {
                    if (response.code() in 200..299) {
                        val responseData = Gson().fromJson(response.body(), SplitResponseData::class.java)
                        val postData = responseData.data?.records?.mapNotNull {
                            Gson().fromJson(it.dataItem, clazz)
                        }
                        liveData.postValue(postData)
                    } else {
                        liveData.postValue(null)
                    }
                }
            })
        }
    }

    fun requestTiKuQuestion(tiku: String) {
        if (tiku.isBlank()) return
        viewModelScope.launch(Dispatchers.IO) {
            val tikuHttpData = Gson().fromJson(tiku, TiKuHttpData::class.java)
            val url = AppConfig.ApiSettings.environment + StringDecoder.decode("")
            val map = JSONObject().apply {
                put(StringDecoder.decode(""), tikuHttpData.randomDrawing)
                if (!tikuHttpData.randomNum.isNullOrBlank()) {
                    put(StringDecoder.decode(""), tikuHttpData.randomNum)
                }
                put(StringDecoder.decode(""), tikuHttpData.tikuId)
            }
            GameNetSdk.post(url, map, object : GameNetSdk.Callback {
                override fun onFailure(response: GameNetSdk.Response) {
                    tiKuQuestion.postValue(null)
                }

                override fun onSuccess(response: GameNetSdk.Response) {
                    if (response.code() in 200..299) {
                        val responseData = Gson().fromJson(response.body(), TiKuResponseData::class.java)
                        tiKuQuestion.postValue(responseData.data)
                    } else {
                        tiKuQuestion.postValue(null)
                    }
                }
            })
        }
    }
}
