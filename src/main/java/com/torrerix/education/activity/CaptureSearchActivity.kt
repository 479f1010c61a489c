/*
 * Runs a back-camera preview with photo capture and lets the user either take a picture or pick
 * one from storage, then opens SearchClipActivity with the image Uri and the
 * SearchQuestionsViewData from the launching intent. The camera provider arrives asynchronously.
 * bindCamera runs on the main thread once it is ready and only then sets imageCapture, so search
 * taps before that do nothing. A photo taken through SearchViewModel comes back via its image Uri
 * LiveData, while a picked image arrives through the activity result launcher. Both paths end in
 * openSearchClip.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.net.Uri
import android.util.Log

import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.fileSelection.SelectPicture
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentCaptureSearchBinding
import com.torrerix.education.viewmodel.SearchViewModel

import com.google.common.util.concurrent.ListenableFuture
import unnamed.PermissionHelper
import unnamed.StringDecoder

class CaptureSearchActivity : BaseActivity<EducationFragmentCaptureSearchBinding>() {
    private val viewModel by lazy { ViewModelProvider(this)[SearchViewModel::class.java] }
    private val tag = CaptureSearchActivity::class.java.simpleName
    private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageCapture: ImageCapture? = null
    private var searchQuestions: SearchQuestionsViewData? = null
    /**
     * The search button checks this flag to ignore taps, and openSearchClip clears it after
     * starting the next screen.
     */
    private var pendingNavigation = false

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches the started state. A failed or empty pick is ignored.
     */
    private val pickLauncher = registerForActivityResult(SelectPicture()) { result ->
        if (result.isSuccessFlag && result.success != null) {
            openSearchClip(result.success!!)
        }
    }

    override fun inflateBinding(): EducationFragmentCaptureSearchBinding {
        return EducationFragmentCaptureSearchBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // The cast is to a non-null type, so a missing extra throws here rather than leaving
        // searchQuestions null.
        searchQuestions = intent.getSerializableExtra(StringDecoder.decode("")) as SearchQuestionsViewData
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        initCameraProvider()
        setupView()
    }

    private fun setupView() {
        getBinding().apply {
            closeButton.setOnClickListener {
                finish()
            }

            searchButton.setOnClickListener {
                if (pendingNavigation) {
                    return@setOnClickListener
                }
                // The permission named by the decoded strings is requested on each tap. The
                // capture runs in the callback, and only if bindCamera has already built
                // imageCapture.
                PermissionHelper.requestPermission(this@CaptureSearchActivity
                    , StringDecoder.decode(""), StringDecoder.decode("")) {
                    imageCapture?.run {
                        viewModel.takePhoto(this@CaptureSearchActivity, this)
                    }
                }
            }

            photoGraphButton.setOnClickListener {
                pickPicture()
            }
        }
        // Observed with this activity as owner, so values are delivered only while it is at least
        // started. A null Uri is skipped.
        viewModel.getImageUri().observe(this) {
            if (it != null) {
                openSearchClip(it)
            }
        }
    }

    private fun pickPicture() {
        PermissionHelper.requestPermission(
            this,
            StringDecoder.decode(""),
            StringDecoder.decode("")
        ) {
            // SelectPicture is launched with a null input.
            pickLauncher.launch(null)
        }
    }

    private fun openSearchClip(clipUri: Uri) {
        if (searchQuestions != null) {
            val intent = Intent(this, SearchClipActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), clipUri.toString())
            intent.putExtra(StringDecoder.decode(""), searchQuestions)
            startActivity(intent)
            pendingNavigation = false
        }
    }

    private fun initCameraProvider() {
        // The listener runs on the main executor because binding touches the preview view and the
        // activity lifecycle.
        cameraProviderFuture.addListener({ bindCamera() }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera() {
        cameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build().apply {
            setSurfaceProvider(getBinding().cameraPreview.surfaceProvider)
        }

        imageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()

        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
            // Clearing earlier use cases first makes a repeated bind replace them instead of
            // adding to them.
            cameraProvider?.unbindAll()
            // Binding to this activity's lifecycle opens and closes the camera with it. Failures
            // are only logged, which leaves the preview blank while imageCapture is still set.
            cameraProvider?.bindToLifecycle(
                this,
                cameraSelector,
                preview,
                imageCapture!!
            )
        } catch (e: Exception) {
            Log.e(tag, StringDecoder.decode(""), e)
        }
    }
}
