/*
 * Shows a two-column grid of idioms stored as JSON, styled by view data from the launching intent,
 * and opens the detail screen for a tapped idiom. initView calls initLayout, which reads the
 * intent extra, parses the stored list, and applies the background and gradient. It then wires the
 * back button and builds the grid through setupRecyclerView. The grid and the detail launch both
 * use the idioms list and the viewData field.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.IdiomLearnAdapter
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationActivityIdiomLearnReviewBinding
import unnamed.MmkvManager
import unnamed.StringDecoder

class IdiomLearnReviewActivity : BaseActivity<EducationActivityIdiomLearnReviewBinding>() {

    /**
     * Set from the intent in initLayout and passed on unchanged to the detail screen on each tap.
     */
    private var viewData: IdiomLearnViewData? = null

    private val idiomAdapter by lazy {
        IdiomLearnAdapter()
    }

    /**
     * Starts empty and is replaced only when the stored JSON is non-empty, so a missing entry
     * gives an empty grid instead of a parse error.
     */
    private var idioms = mutableListOf<IdiomStoreData>()

    private fun initLayout() {
        // The cast is non-nullable, so a missing or mistyped extra throws here; after this line
        // viewData is non-null.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as IdiomLearnViewData

        //Get stored idiom list
        val mmkv = MmkvManager.getInstance(this)
        val idiomJson = mmkv.getString(StringDecoder.decode(""), "")
        // Comparing with true treats a null result the same as an empty string and skips parsing.
        if ((idiomJson?.isNotEmpty() == true)) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // IdiomStoreData objects rather than raw maps.
            val type = object : TypeToken<MutableList<IdiomStoreData>>() {}.type
            idioms = Gson().fromJson(idiomJson, type)
        }

        viewData?.let { item ->

            if (item.bgImgUrl.isNotBlank()) {
                // 使用GlideUtils加载背景图片
                GlideUtils.loadBackground(item.bgImgUrl, binding.root)
            } else {
                // 否则使用主题色作为背景
                binding.root.setBackgroundColor(Color.parseColor(item.themeColor))
            }

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as a colour without the leading '#'.
            val startColor = Color.parseColor(item.bgColorStart)
            val endColor = Color.parseColor(item.bgColorEnd)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(startColor, endColor)
            )
            binding.run {
                //设置容器背景渐变
                container.background = gradientDrawable

                back.setOnClickListener {
                    finish()
                }
            }

            binding.run {
                // Runs only inside the let block, so the grid is built after viewData is set.
                setupRecyclerView()
            }
        }
    }

    override fun inflateBinding(): EducationActivityIdiomLearnReviewBinding {
        return EducationActivityIdiomLearnReviewBinding.inflate(layoutInflater)
    }

    override fun initView() {
        initLayout()
    }

    private fun setupRecyclerView() {
        // Two spans per row, so five idioms fill three rows, the last with one cell.
        binding.learnedRv.layoutManager = GridLayoutManager(this, 2)
        binding.learnedRv.adapter = idiomAdapter
        idiomAdapter.apply {
            addChildClickViewIds(R.id.idiom)
            // The position is the adapter index, and it matches the index in idioms because that
            // same list is given to setNewInstance.
            setOnItemChildClickListener { adapter, view, position ->
                val intent = Intent(this@IdiomLearnReviewActivity, IdiomLearnDetailActivity::class.java)
                intent.run {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), false)
                    putExtra(StringDecoder.decode(""), position)
                }
                startActivity(intent)
            }
            // Uses the list loaded in initLayout, so the stored JSON must be parsed before this
            // method runs.
            setNewInstance(idioms)
        }
    }
}
