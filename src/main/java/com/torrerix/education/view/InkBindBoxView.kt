/*
 * Shows one idiom card (image, explanation, allusion and name) from a list fetched through
 * JsonEducationViewModel. The entry is chosen by an index kept in MMKV, and today's entry in the
 * map from InkIdiomViewModel decides whether that index advances. The list arrives asynchronously:
 * the observer replaces bindQueList and then renders through showCurrentBox. applyTheme reads its
 * colours and button images from boxData, so setDataJson needs to have run before initView.
 * onPause writes the current index back for the next render.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.InkBindBoxBindQueData
import com.torrerix.education.data.InkBindBoxViewData
import com.torrerix.education.databinding.EducationInkBindBoxViewBinding
import com.torrerix.education.viewmodel.InkIdiomViewModel
import com.torrerix.education.viewmodel.JsonEducationViewModel

import kotlinx.coroutines.launch

import unnamed.DateUtils3
import unnamed.ImageLoader
import unnamed.MmkvManager
import unnamed.StringDecoder

class InkBindBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {
    /**
     * Position in bindQueList of the shown entry. It is reloaded from MMKV at each render and
     * saved again on pause.
     */
    private var currentIndex = 0
    private var boxData: InkBindBoxViewData? = null
    private var isDataReady = false
    private val binding: EducationInkBindBoxViewBinding = EducationInkBindBoxViewBinding.inflate(
        LayoutInflater.from(context)
    )
    private var bindQueList = mutableListOf<InkBindBoxBindQueData>()
    /**
     * True while the round button shows buttonImgUrl1 and inkBindFfff is hidden. Each permitted
     * click inverts it.
     */
    private var flipped = true

    private fun showCurrentBox() {
        // Starts from the last saved position. Since a value of 1 implies the key exists, each
        // call moves at most one step past it.
        currentIndex = MmkvManager.getMmkv(context).getInt(StringDecoder.decode(""), 0)
        val dayStr = DateUtils3.getCompactToday()
        // The map is keyed by the compact date string and is reloaded from a fresh
        // InkIdiomViewModel each time.
        val map = InkIdiomViewModel().loadMap(context)
        // No record for today yet: move on to the next entry
        if (!map.containsKey(dayStr)) {
            currentIndex++
            InkIdiomViewModel().saveFlag(context, 0)
        }

        // Today's value 1 advances to the next entry and rewrites the flag as 2.
        if (map[dayStr] == 1){
            currentIndex++
            InkIdiomViewModel().saveFlag(context, 2)
        }

        // Value 3 keeps the same entry but still stores flag 2.
        if (map[dayStr] == 3){
            InkIdiomViewModel().saveFlag(context, 2)
        }

        // Wraps after the last entry. For example, with 5 entries a saved index of 4 advanced to 5
        // becomes 0.
        if (currentIndex == bindQueList.size) currentIndex = 0
        val bindQueData = bindQueList[currentIndex]
        ImageLoader.with(context).load(bindQueData.img).into(binding.inkBindImg)
        binding.inkBindExe.text = bindQueData.explain
        binding.inkBindOut.text = bindQueData.allusion
        binding.idiom.text = bindQueData.name
    }

    private fun initViews() {
        addView(binding.root)
        getHttpData()
        binding.inkBindBack.setOnClickListener {
            (context as Activity).finish()
        }
        binding.inkBindRnd.setOnClickListener {
            val dayStr = DateUtils3.getCompactToday()
            val flag = InkIdiomViewModel().loadMap(context)[dayStr]

            // The overlay toggle works only when today's stored value is 2; any other value, or no
            // entry, shows a toast instead.
            if (flag != null && flag == 2){
                if (flipped) {
                    flipped = false
                    binding.inkBindFfff.visibility = View.VISIBLE
                    ImageLoader.with(context).load(boxData?.buttonImgUrl2).into(binding.inkBindRnd)
                    binding.inkBindTip.text = StringDecoder.decode("")
                } else {
                    flipped = true
                    binding.inkBindFfff.visibility = View.INVISIBLE
                    ImageLoader.with(context).load(boxData?.buttonImgUrl1).into(binding.inkBindRnd)
                    binding.inkBindTip.text = StringDecoder.decode("")
                }
            }else{
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            }
        }
        binding.inkBindTip.text = StringDecoder.decode("")
    }

    private fun getHttpData() {
        val viewModel = JsonEducationViewModel()
        // Each emission replaces the whole list and re-renders, re-reading the saved index rather
        // than using the in-memory one.
        viewModel.inkBindBoxBindQues.observe(this) {
            bindQueList = it.toMutableList()
            showCurrentBox()
        }
        lifecycleScope.launch {
            // The result is posted into inkBindBoxBindQues, which the observer above consumes.
            viewModel.requestSplitData(
                StringDecoder.decode(""),
                1,
                100,
                InkBindBoxBindQueData::class.java,
                viewModel.inkBindBoxBindQues
            )
        }
    }

    /**
     * Only stores the parsed config; nothing is drawn until applyTheme runs from initView.
     */
    override fun setDataJson(dataJson: String) {
        boxData = Gson().fromJson(
            dataJson,
            InkBindBoxViewData::class.java
        )
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun initView() {
        initViews()
        // Runs after initViews, so the round button image set here is what the first toggle
        // replaces.
        applyTheme()
    }

    private fun applyTheme() {
        ImageLoader.with(context).load(StringDecoder.decode("")).into(binding.inkBindBack)
        // Colours come as strings from boxData and are parsed here.
        binding.inkBindTitle.setTextColor(Color.parseColor(boxData?.titleColor))
        val currentThemeColor = Color.parseColor(boxData?.themeColor)
        binding.inkBindTip.setTextColor(currentThemeColor)
        binding.inkBindExe.setTextColor(currentThemeColor)
        binding.inkBindOut.setTextColor(currentThemeColor)
        binding.inkBindContainer1.setBackgroundColor(Color.parseColor(boxData?.container1Color))
        binding.idiom.setTextColor(currentThemeColor)
        ImageLoader.with(context).load(boxData?.buttonImgUrl1).into(binding.inkBindRnd)
    }

    private fun saveState() {
        MmkvManager.getMmkv(context).putInt(StringDecoder.decode(""), currentIndex)
    }

    override fun onResume() {}
    /**
     * Persisting on pause lets the next showCurrentBox resume from this position.
     */
    override fun onPause() { saveState() }
    override fun setViewJson(viewJson: String) {}
}
