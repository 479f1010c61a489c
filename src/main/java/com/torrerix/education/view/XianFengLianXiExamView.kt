/*
 * Shows a four-tab exam screen: a row of tab labels above a frame that holds the selected tab's
 * fragment. Clicking a tab container stores its index in an activity-scoped view model. Observing
 * that index recolors the labels and swaps the frame's fragment. The three lists share index
 * order, and setDataJson must run before initView because title visibility and the fragment URLs
 * read data.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.XianFengLianXiExamViewData
import com.torrerix.education.databinding.EducationViewXianFengLianXiBinding
import com.torrerix.education.viewmodel.XianFengExamViewModel
import unnamed.StringDecoder
import unnamed.UrlRouter

class XianFengLianXiExamView : JsonBaseView {
    private lateinit var data: XianFengLianXiExamViewData
    private val bindingLazy = lazy {
        EducationViewXianFengLianXiBinding.inflate(LayoutInflater.from(context))
    }
    private val binding by bindingLazy

    /**
     * The model is scoped to the host activity, so the selected position lives there and is shared
     * with other users of XianFengExamViewModel in that activity.
     */
    private val viewModelLazy = activity.viewModels<XianFengExamViewModel>()
    private val viewModel by viewModelLazy

    /**
     * Order must match navContainer and fragments, since one index selects from all three.
     */
    private val navText by lazy {
        listOf(
            binding.computer,
            binding.teacher,
            binding.english,
            binding.driver,
        )
    }
    private val navContainer by lazy {
        listOf(
            binding.computerContainer,
            binding.teacherContainer,
            binding.englishContainer,
            binding.driverContainer,

        )
    }

    /**
     * Each fragment is created once, on first tab selection, from the URLs in data at that moment,
     * and reused on later switches.
     */
    private val fragments by lazy {
        with(UrlRouter) {
            listOf(
                createFragment(data.computerTabUrl),
                createFragment(data.teacherTabUrl),
                createFragment(data.englishTabUrl),
                createFragment(data.driverTabUrl)
            )
        }
    }

    private val gson = Gson()

    constructor(context: Context) : super(context)
    constructor(context: Context, attr: AttributeSet?) : super(context, attr)

    override fun setViewJson(viewJson: String) {

    }


    @SuppressLint("CommitTransaction")
    private fun observeSelectedTab(){
        // it is the selected index; for example, 2 highlights the english label and shows the
        // third fragment.
        viewModel.position.observe(this){
            navText.forEachIndexed { index, text ->
                val isSelected = index == it
                text.setBackgroundColor(if (isSelected) Color.parseColor(StringDecoder.decode("")) else Color.TRANSPARENT)
                text.setTextColor(if (isSelected) Color.parseColor(StringDecoder.decode("")) else Color.parseColor(StringDecoder.decode("")))
            }

            val fragmentManager = activity.supportFragmentManager
            fragmentManager.beginTransaction().apply {
                // replace drops whatever fragment the frame held, and commitNow applies it before
                // the observer returns.
                replace(binding.frame.id, fragments[it])
            }.commitNow()
        }
    }

    private fun bindNavClicks() {
        navContainer.forEachIndexed { index, text ->
            text.setOnClickListener {
                viewModel.setPosition(index)
            }
        }
    }

    private fun updateTitleVisibility(){

        // A missing flag is written back as 1, so the title images show by default.
        if (data.isShowTitle == null){
            data.isShowTitle = 1
        }

        if (data.isShowTitle == 1){
            binding.imageView6.visibility = View.VISIBLE
            binding.imageView23.visibility = View.VISIBLE
        }else{
            binding.imageView6.visibility = View.GONE
            binding.imageView23.visibility = View.GONE
        }
    }

    /**
     * The click listeners and observer are bound before updateTitleVisibility reads data.
     */
    override fun initView() {
        addView(binding.root)
        bindNavClicks()
        observeSelectedTab()
        updateTitleVisibility()
    }

    override fun onRelease() {

    }

    override fun onShow() {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Replaces any earlier data; fragments already built keep their old URLs.
        data = gson.fromJson(dataJson, XianFengLianXiExamViewData::class.java)
    }

    override fun onHide() {

    }
}
