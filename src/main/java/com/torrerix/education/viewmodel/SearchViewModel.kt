/*
 * Holds the state of a search screen and runs its text and photo searches. Each search builds a
 * JSON body and posts it through JsonRequestSender. Its callback passes the answer to setResult,
 * which switches to the main thread before updating the answer and loading LiveData. takePhoto
 * saves a CameraX capture into a file made by createImageFile. Once the save finishes, it
 * publishes the file's Uri through imageUri. UI code reads the LiveData through the getter methods
 * and the StateFlows through their read-only views.
 */
package com.torrerix.education.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrerix.component.data.ScanResponse
import com.torrerix.component.data.SearchResultData
import com.torrerix.component.data.TakePictureData
import com.torrerix.education.data.SearchQuestionsViewData
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import unnamed.JsonRequestSender
import unnamed.StringDecoder
import unnamed.UrlRouter

class SearchViewModel : ViewModel() {

    private val logTag: String = StringDecoder.decode("")
    /**
     * Written only in onImageSaved, so it holds no value until a capture has been saved to disk.
     */
    private val imageUri = MutableLiveData<Uri>()
    private val mutableTakePicture = MutableStateFlow<TakePictureData?>(null)
    val takePictureFlow = mutableTakePicture.asStateFlow()
    private val mutableBitmap = MutableStateFlow<Bitmap?>(null)
    val bitmap = mutableBitmap.asStateFlow()
    private val mutableScanResponse = MutableStateFlow<ScanResponse?>(null)
    val scanResponse = mutableScanResponse.asStateFlow()
    private val mutableCount = MutableStateFlow(0)
    val count = mutableCount.asStateFlow()
    private val answer = MutableLiveData<String>()
    private val loading = MutableLiveData<Boolean>()
    private val questions = MutableLiveData<SearchQuestionsViewData>()

    /**
     * Exposes answer as read-only LiveData. setResult sets it when the answer is non-empty, and
     * either search clears it to an empty string when the response has no answer.
     */
    fun getAnswer3(): LiveData<String> {
        return answer
    }

    fun searchByText(searchContent: String) {
        val url = UrlRouter.getApiBaseUrl() + StringDecoder.decode("")
        val json = JSONObject()
        json.put(StringDecoder.decode(""), searchContent)
        // Writes from this callback are posted through viewModelScope on Dispatchers.Main, so they
        // do not depend on which thread JsonRequestSender calls back on.
        JsonRequestSender.sendPostJsonToServer(url, json, SearchResultData::class.java) { data: SearchResultData? ->
            if (data?.data?.answer != null) {
                // A null response, null inner data or null answer all fall through to the else
                // branch.
                setResult(data.data?.answer)
            } else {
                // 没有答案时清空结果并关闭加载状态
                viewModelScope.launch(Dispatchers.Main) {
                    answer.value = ""
                    loading.value = false
                }
            }
        }
    }

    /**
     * 用图片的 base64 数据调用识别接口
     */
    fun searchByPhoto(base64Url: String) {
        val url = UrlRouter.getApiBaseUrl() + StringDecoder.decode("")
        val json = JSONObject()
        json.put(StringDecoder.decode(""), "${StringDecoder.decode("")}${base64Url}")
        JsonRequestSender.sendPostJsonToServer(url, json, SearchResultData::class.java) { data: SearchResultData? ->
            if (data?.data?.answer != null) {
                setResult(data.data?.answer)
            } else {
                // 没有答案时清空结果
                viewModelScope.launch(Dispatchers.Main) {
                    // Unlike searchByText, this branch leaves the loading state unchanged.
                    answer.value = ""
                }
            }
        }
    }

    fun getImageUri(): LiveData<Uri> {
        return imageUri
    }

    fun hideLoading() {
        // Sets the value directly rather than posting it, so callers must be on the main thread.
        loading.value = false
    }

    @Throws(IOException::class)
    private fun createImageFile(context: Context): File {
        // 在指定目录下创建一个唯一的图片文件名
        val timeStamp: String = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts generated characters between the prefix and the suffix, so two
        // captures in the same second still get distinct names. If getExternalFilesDir returns
        // null, the file is created in the system temporary directory.
        return File.createTempFile(
            StringDecoder.decode("") + timeStamp + "_", /* prefix */
            StringDecoder.decode(""), /* suffix */
            storageDir /* directory */
        )
    }

    fun setResult(result: String?) {
        viewModelScope.launch(Dispatchers.Main) {
            // A null or empty result changes nothing, so the earlier answer and loading state stay
            // as they were.
            if (result != null && result.isNotEmpty()) {
                loading.value = true
                answer.value = result
            }
        }
    }

    fun getQuestions(): LiveData<SearchQuestionsViewData> {
        return questions
    }

    fun setQuestions(json: SearchQuestionsViewData?) {
        // Sets the value synchronously, so this must be called on the main thread.
        this.questions.value = json
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun takePhoto(context: Context, imageCapture: ImageCapture) {
        try {
            val photoFile = createImageFile(context)
            val outputOptions = ImageCapture.OutputFileOptions.Builder(photoFile).build()
            // Callbacks run on the main executor, which lets onImageSaved assign imageUri.value
            // directly.
            imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(context),  // 保存图片后的回调接口
                object : ImageCapture.OnImageSavedCallback {
                    // Failures reported after the capture has started arrive here and are only
                    // logged, with no Toast shown.
                    override fun onError(exc: ImageCaptureException) {
                        // 图片保存失败，处理错误情况
                        Log.e(logTag, "${StringDecoder.decode("")}${exc.message}", exc)
                    }

                    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
                        // 图片保存成功，处理保存结果
                        val savedUri = Uri.fromFile(photoFile)
                        imageUri.value = savedUri
                    }
                }
            )
        } catch (ex: Exception) {
            // 图片拍摄失败，处理错误情况
            Log.e(logTag, StringDecoder.decode(""), ex)
            // The catch covers an IOException from createImageFile and anything takePicture throws
            // synchronously. It reports the failure to the user with a short Toast.
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }
}
