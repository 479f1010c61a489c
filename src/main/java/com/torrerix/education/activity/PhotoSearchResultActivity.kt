/*
 * Runs a photo search for a question and shows the result. The overridden initView binds the view
 * model, opens a searching dialog and then calls initViews. initViews shows the picked image,
 * checks a daily search limit kept in MMKV, sends the image to the view model as Base64, and
 * watches the answer LiveData. An empty answer replaces the dialog, and a non-empty one dismisses
 * it. Cancelling the dialog or pressing either button closes the activity.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentPhotoSearchSuccessBinding
import com.torrerix.education.dialog.SearchingDialog
import com.torrerix.education.viewmodel.SearchViewModel
import com.relax.game.utils.util.DateTimeUtil
import unnamed.BitmapUtils
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class PhotoSearchResultActivity : BaseActivity<EducationFragmentPhotoSearchSuccessBinding>(),
    SearchingDialog.CancelCallback {

    /**
     * Only one dialog is kept at a time; showSearchingDialog dismisses a visible one before
     * storing its replacement here.
     */
    private var searchingDialog: SearchingDialog? = null
    private val viewModel by lazy { SearchViewModel() }
    private var searchData: SearchQuestionsViewData? = null

    private fun initViews() {
        val imagePath = intent?.getStringExtra(StringDecoder.decode(""))
        searchData = intent.getSerializableExtra(StringDecoder.decode("")) as SearchQuestionsViewData

        if (imagePath != null) {

            // The image is decoded from the same path once for each view.
            ImageLoader.with(this).load(BitmapUtils.loadBitmapFromUri(this, imagePath))
                .into(binding.questionImage)
            ImageLoader.with(this).load(BitmapUtils.loadBitmapFromUri(this, imagePath))
                .into(binding.searchSuccessImage)
        }
        searchData?.let {
            binding.sureButton.setBackgroundColor(Color.parseColor(it.themeColor ?: StringDecoder.decode("")))
        }
        // When takePhotoCount is null, no search starts and the opening dialog stays up.
        searchData?.takePhotoCount?.let { _ ->
            // The daily count only applies while the last search was made today
            if (DateTimeUtil.isToday(
                    MmkvManager.getInstance3(this).getLong(StringDecoder.decode(""), System.currentTimeMillis())
                )) {
                val searchCount = MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), 0)
                // For example, with a limit of 3 and a stored count of 2 the search runs and the
                // count becomes 3; the next search today is refused with a dialog and a toast.
                if (searchCount >= searchData?.takePhotoCount!!.toInt()) {
                    showSearchingDialog(StringDecoder.decode(""), StringDecoder.decode(""))
                    ToastUtils.showShort(StringDecoder.decode(""))
                } else {
                    // 单次图片搜索
                    if (imagePath != null) {
                        // If the bitmap can't be loaded, no request is sent and neither stored
                        // value changes, so the opening dialog stays.
                        BitmapUtils.loadBitmapFromUri(this, imagePath)?.let {
                            viewModel.searchByPhoto(BitmapUtils.bitmapToBase64(it))
                            // The timestamp and counter are updated as soon as the request is
                            // sent, before any answer arrives.
                            MmkvManager.getInstance3(this)
                                .putLong(StringDecoder.decode(""), System.currentTimeMillis())
                            MmkvManager.getInstance3(this).putInt(
                                StringDecoder.decode(""),
                                MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), 0) + 1
                            )
                        }
                    } else {
                        showSearchingDialog(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                }
            } else {
                // 单次图片搜索
                if (imagePath != null) {
                    BitmapUtils.loadBitmapFromUri(this, imagePath)?.let {
                        viewModel.searchByPhoto(BitmapUtils.bitmapToBase64(it))
                        MmkvManager.getInstance3(this)
                            .putLong(StringDecoder.decode(""), System.currentTimeMillis())
                        // On a new day the counter is reset to 1 instead of incremented, since
                        // this search is the first of the day.
                        MmkvManager.getInstance3(this).putInt(
                            StringDecoder.decode(""),
                            1
                        )
                    }
                } else {
                    showSearchingDialog(StringDecoder.decode(""), StringDecoder.decode(""))
                }
            }
        }

        viewModel.getAnswer3().observe(this) {
            // A null or empty answer list replaces the searching dialog rather than showing
            // results.
            if (it.isNullOrEmpty()) {
                showSearchingDialog(StringDecoder.decode(""), StringDecoder.decode(""))
            } else {
                searchingDialog?.dismiss()
                // With an answer, the question image is hidden, leaving the result views.
                binding.questionImage.visibility = View.GONE
            }
        }

        binding.backImage.setOnClickListener {
            finish()
        }
        binding.sureButton.setOnClickListener {
            finish()
        }
    }

    override fun onCancel() {
        finish()
    }

    private fun showSearchingDialog(title: String, btnContent: String) {
        // Dismissing first keeps an old dialog from staying on screen under the new one.
        if (searchingDialog?.isShowing == true) {
            searchingDialog?.dismiss()
        }
        searchingDialog = SearchingDialog(this, title, btnContent, this)
        searchingDialog?.show()
    }

    override fun inflateBinding(): EducationFragmentPhotoSearchSuccessBinding {
        return EducationFragmentPhotoSearchSuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        // The dialog is shown before initViews so it covers the wait for the search; initViews may
        // replace it with a limit or failure dialog.
        showSearchingDialog(StringDecoder.decode(""), StringDecoder.decode(""))
        initViews()
    }
}
