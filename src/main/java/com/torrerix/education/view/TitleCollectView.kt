/*
 * Shows a horizontal tab strip in a RecyclerView kept in step with a ViewPager2 holding two
 * TitleCollectFragment pages, one of type Title and one of type Consult. Tapping a tab scrolls the
 * pager, and swiping the pager updates the tab highlight. Both fragments receive the viewData held
 * when initLayout runs, so data or setDataJson must be set before initView for the pages to see
 * it.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.CommonTabAdapter
import com.torrerix.education.data.CommonTabData
import com.torrerix.education.data.TitleCollectType
import com.torrerix.education.databinding.EducationViewTitleCollectBinding
import com.torrerix.education.fragment.TitleCollectFragment
import unnamed.StringDecoder

/**
 * 标题收藏
 */
class TitleCollectView : JsonBaseView {
    /**
     * The outer delegate yields a Lazy whose value is the binding, so inflation still happens on
     * the first read of binding, which is in the constructor.
     */
    private val bindingLazy: Lazy<EducationViewTitleCollectBinding> by lazy { lazy { EducationViewTitleCollectBinding.inflate(LayoutInflater.from(context)) } }
    val binding: EducationViewTitleCollectBinding get() = bindingLazy.value
    /**
     * Default adapter that initLayout replaces with a configured one.
     */
    private var tabAdapter: CommonTabAdapter = CommonTabAdapter()
    private var viewData: BaseJsonViewData = BaseJsonViewData()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addView(binding.root)
    }

    /**
     * Exposes viewData; a value assigned after initView does not reach the fragments already
     * created.
     */
    var data: BaseJsonViewData
        set(value) {
            viewData = value
        }
        get() {
            return viewData
        }

    private fun initLayout() {
        tabAdapter = CommonTabAdapter(
            CommonTabData(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                24f,
                16f,
                true
            )
        )

        binding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recycler.adapter = tabAdapter
        // Sets the tab highlight and smooth-scrolls the pager; the page callback then sets the
        // same selection again.
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.setSelectedPosition(position)
            binding.viewpager.setCurrentItem(position, true)
        }
        // Two labels whose order must match the fragment list below, so index 0 is Title and index
        // 1 is Consult.
        tabAdapter.setList(mutableListOf(StringDecoder.decode(""), StringDecoder.decode("")))

        // Created once; createFragment hands back these same instances instead of building new
        // ones.
        val fragments = mutableListOf(
            TitleCollectFragment(TitleCollectType.Title, viewData),
            TitleCollectFragment(TitleCollectType.Consult, viewData)
        )
        binding.viewpager.adapter = object : FragmentStateAdapter(this.getActivity()) {
            override fun createFragment(position: Int): Fragment =
                fragments[position]

            override fun getItemCount() = fragments.size

        }
        // Keeps the tab highlight matched to pages reached by swiping.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                tabAdapter.setSelectedPosition(position)
            }
        })
    }

    /**
     * The layout must exist before initData runs.
     */
    override fun initView() {
        initLayout()
        initData()
    }

    private fun initData() {
    }

    override fun onRelease() {
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input is ignored, leaving the previous or default BaseJsonViewData in place.
        if (dataJson.isBlank()) return
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }
}
