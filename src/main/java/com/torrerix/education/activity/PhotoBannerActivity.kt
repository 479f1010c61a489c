/*
 * Lets the user keep a grid of up to ten picked images, stored as URI strings in photoUris.
 * onResume loads photoUris from recordViewModel, and both addPhoto and the delete dialog change
 * it, save it with saveStringList and rebuild the adapter. The adapter list always puts one
 * placeholder before the photos, so adapter position p maps to photoUris index p - 1, and position
 * 0 acts as the add tile. Picking goes through a permission request, then the system picker, then
 * the launcher callback into addPhoto.
 */
package com.torrerix.education.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.PhotoBannerAdapter
import com.torrerix.education.databinding.EducationActivityPhotoBannerBinding
import com.torrerix.education.view.YesOrNoDialog
import com.torrerix.education.viewmodel.GoodDeedsRecordViewModel
import unnamed.MmkvManager
import unnamed.PermissionHelper
import unnamed.StringDecoder

class PhotoBannerActivity: BaseActivity<EducationActivityPhotoBannerBinding>() {

    private lateinit var bannerData: BaseJsonViewData
    private lateinit var adapter: PhotoBannerAdapter
    private val recordViewModel = GoodDeedsRecordViewModel()
    /**
     * URI strings in the order they were added; onResume replaces the whole list when it reloads.
     */
    private var photoUris : MutableList<String> = mutableListOf()

    // 新建 API 调用注册对象
    private val pickImageLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Only a successful pick that returns a URI reaches addPhoto; cancelled picks and
                // results without data are dropped without a message.
                result.data?.data?.let { uri -> addPhoto(uri) }
            }
        }

    override fun inflateBinding(): EducationActivityPhotoBannerBinding {
        return EducationActivityPhotoBannerBinding.inflate(layoutInflater)
    }

    override fun initView() {
        bannerData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        GlideUtils.loadBackground(bannerData.bgImgUrl, binding.root)

        // 初始化 recyclerView && adapter
        adapter = PhotoBannerAdapter()
        // Two columns, so the add tile sits beside the first photo.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)
        binding.recyclerView.adapter = adapter

        // 点击事件处理
        initClick()
    }

    private fun initClick() {
        binding.backButton.setOnClickListener { finish() }

        /**
         * adapter 添加 子view 的点击事件
         */
        adapter.setOnItemChildClickListener { adapter, view, position ->
            if(view.id == R.id.cancel){
                // Position 0 is the add tile, which has no photo behind it to delete.
                if (position == 0) return@setOnItemChildClickListener
                YesOrNoDialog(
                    this,
                    bannerData,
                    StringDecoder.decode(""),
                ) {
                    // Undoes the placeholder offset: with photoUris [a, b, c] the adapter shows
                    // ["", a, b, c], so position 2 removes index 1, which is b.
                    val index = position - 1
                    // Guards against the list having changed between showing the dialog and
                    // confirming it.
                    if (index < 0 || index > photoUris.size - 1) return@YesOrNoDialog
                    photoUris.removeAt(index)
                    recordViewModel.saveStringList(this, photoUris)
                    this@PhotoBannerActivity.adapter.setNewData(mutableListOf("",).apply { addAll(photoUris) })
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                }.show()
            }
            if(view.id == R.id.img && position == 0){
                PermissionHelper.requestPermission(
                    this@PhotoBannerActivity,
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                ) { launchPicker() }
            }
        }
        /**
         * adapter 添加 item 的点击事件
         */
        adapter.setOnItemClickListener { adapter, view, position ->

        }
    }

    override fun onResume() {
        super.onResume()
        // A stored flag makes the first resume ever start from an empty list and set the flag;
        // every later resume reloads the saved list instead.
        if(!MmkvManager.getInstance3(this).getBoolean(StringDecoder.decode(""), false)){
            MmkvManager.getInstance3(this).putBoolean(StringDecoder.decode(""), true)
            photoUris.clear()
        }else{
            photoUris = recordViewModel.loadStringList(this)
        }
        // The leading empty entry is the add tile that the click handlers treat as position 0.
        adapter.setNewData(mutableListOf("",).apply { addAll(photoUris) })
    }

    private fun launchPicker() {
        // Checked here so the picker does not open when the list is full, and checked again in
        // addPhoto because the result arrives later.
        if (photoUris.size >= 10) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }
        Intent(StringDecoder.decode("")).apply { type = StringDecoder.decode("") }
            .also { pickImageLauncher.launch(it) }
    }

    private fun addPhoto(uri: Uri) {
        if (photoUris.size >= 10) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }
        photoUris.add(uri.toString())
        recordViewModel.saveStringList(this, photoUris)
        adapter.setNewData(mutableListOf("",).apply { addAll(photoUris) })
        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
    }

}
