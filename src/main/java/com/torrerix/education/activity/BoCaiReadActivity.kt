/*
 * Shows one reading item's text, picture and name over a background taken from a BoCaiData, and
 * lets the user toggle that item's state with a button. initView reads both objects from the
 * launching intent, so they must be passed as serializable extras before the activity starts.
 * updateButtonState reads both lateinit fields, so it works only after that point. A button tap
 * flips the item's state, restyles the button, and writes the list from ReadBookManager back
 * through saveDataList.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiReadLookActivityBinding
import com.torrerix.education.view.ReadBookView

import unnamed.StringDecoder

class BoCaiReadActivity : BaseActivity<EducationBoCaiReadLookActivityBinding>() {

    lateinit var boCaiData: BoCaiData
    lateinit var readBookItem: ReadBookItemData

    override fun inflateBinding(): EducationBoCaiReadLookActivityBinding {
        return EducationBoCaiReadLookActivityBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        val binding = getBinding()
        ReadBookView.setReadable(true)

        binding.apply {
            linear.setOnClickListener {
                onBackPressed()
            }
        }
        // Both casts are to non-null types, so a missing or wrongly typed extra throws here and
        // the screen cannot open without them.
        boCaiData = intent.getSerializableExtra(StringDecoder.decode("")) as BoCaiData
        readBookItem = intent.getSerializableExtra(StringDecoder.decode("")) as ReadBookItemData

        boCaiData.run {
            // An image URL takes priority over colors. The gradient is used only when both color
            // strings are present; with neither, the layout's own background stays.
            // Color.parseColor throws IllegalArgumentException on a malformed color string.
            if (!secondUrl.isNullOrBlank()) {
                GlideUtils.loadImage(secondUrl, binding.root)
            }else if (!bgColorStart.isNullOrBlank() && !bgColorEnd.isNullOrBlank()) {
                val gd = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.parseColor(bgColorStart), Color.parseColor(bgColorEnd))
                )
                binding.root.background = gd
            }
        }

        readBookItem.run {
            binding.content.text = content
            GlideUtils.loadImage(img, binding.imageView)
            binding.textview.text = name
        }

        updateButtonState()

        binding.button.setOnClickListener {
            updateButtonState()
            val manager = ReadBookManager
            val currentList = manager.requestData()
            // The item is matched by equals, so the lookup succeeds only if ReadBookItemData
            // equality matches a stored entry. On -1 the list is saved back unchanged.
            val index = currentList.indexOf(readBookItem)
            readBookItem.state = !readBookItem.state
            updateButtonState()
            // The list copy shares the stored items, so this updates the saved set as well
            if (index != -1) currentList.toMutableList()[index].state = readBookItem.state
            manager.saveDataList(currentList)
        }
    }

    /**
     * While state is false the button shows one decoded label on the theme color from boCaiData;
     * once true it shows another label on a fixed decoded color.
     */
    private fun updateButtonState() {
        val binding = getBinding()
        if (!readBookItem.state) {
            binding.button.text = StringDecoder.decode("")
            binding.button.setBackgroundColor(Color.parseColor(boCaiData.themeColor))
        }else {
            binding.button.text = StringDecoder.decode("")
            binding.button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))

        }
    }


}
