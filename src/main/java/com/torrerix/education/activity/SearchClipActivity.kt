/*
 * Shows a picture handed over as a URI string so the user can frame part of it, then crops that
 * part and opens the photo search result screen with it. initView reads the serializable search
 * data and the URI from the intent, loads the bitmap into pictureEditView, and wires the confirm
 * and close buttons. Confirm moves on only when both the URI and the search data are present. Any
 * exception while cropping or saving is logged and shown as a short toast, and the screen stays
 * open.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.SearchQuestionsViewData
import com.torrerix.education.databinding.EducationFragmentSearchClipBinding
import unnamed.BitmapUtils
import unnamed.StringDecoder

/**
 * 拍题 - 画框界面
 */
class SearchClipActivity : BaseActivity<EducationFragmentSearchClipBinding>() {
    /**
     * Stays null until initView reads it from the intent; while it is null, confirm crops but does
     * not navigate.
     */
    private var searchData: SearchQuestionsViewData? = null
    override fun inflateBinding(): EducationFragmentSearchClipBinding {
        return EducationFragmentSearchClipBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 获取上一页面传递过来的搜题数据
        searchData = intent.getSerializableExtra(StringDecoder.decode("")) as SearchQuestionsViewData
        // 使用图片的uri转换回Bitmap
        val uri = intent?.extras?.getString(StringDecoder.decode(""))
        getBinding().apply {
            uri?.let { uriStr ->
                BitmapUtils.loadBitmapFromUri(this@SearchClipActivity, uriStr)?.let {
                    pictureEditView.setPicture(it)
                }
            }

            // 点击事件
            confirm.setOnClickListener { view ->
                try {
                    // The crop runs before the null checks, so a failure here is still caught
                    // below even when no URI was passed.
                    val cropBitmap = pictureEditView.getClipBitmap()
                    uri?.let {
                        // 跳转搜题结果页面
                        searchData?.let {
                            val intent = Intent(this@SearchClipActivity, PhotoSearchResultActivity::class.java)
                            Log.d(StringDecoder.decode(""),
                                StringDecoder.decode("") + BitmapUtils.saveBitmapToCacheUri(this@SearchClipActivity, cropBitmap).toString()
                            )
                            // The crop is saved to the cache and handed on as a URI string, so the
                            // Bitmap itself is not put into the intent.
                            intent.putExtra(StringDecoder.decode(""), BitmapUtils.saveBitmapToCacheUri(this@SearchClipActivity, cropBitmap).toString())
                            intent.putExtra(StringDecoder.decode(""), it)
                            startActivity(intent)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(StringDecoder.decode(""), StringDecoder.decode(""), e)
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
            }
            // 关闭按钮
            close.setOnClickListener {
                finish()
            }
        }
    }
}
