/*
 * Shows a two-column staggered grid of items, each with a title, subtitle and icon, and opens
 * ZhengDaContentActivity with the item's page URL when one is tapped. setDataListJson parses a
 * JSON array into items and writes it to the items LiveData of ZhengDaMainViewModel. The observer
 * registered in initView then pushes each new list into the adapter. Both view models are obtained
 * through the host activity, so every view in that activity shares the same instances.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.ZhengDaContentActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ZhengDaAnswersViewData
import com.torrerix.education.data.ZhengDaMainItemData
import com.torrerix.education.databinding.EducationItemZhengDaAnswersBinding
import com.torrerix.education.databinding.EducationViewZhengDaAnswersBinding
import com.torrerix.education.viewmodel.ZhengDaMainViewModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class ZhengDaAnswersView : JsonBaseView {
    /**
     * Set only by setDataJson; because the property is lateinit, reading it before that call
     * throws.
     */
    private lateinit var answersData: ZhengDaAnswersViewData

    /**
     * Inflated on first access of binding, and every later access returns that same instance, so
     * setupRecyclerView and observeViewModel work on the root that initView adds.
     */
    private val bindingLazy =
        lazy { EducationViewZhengDaAnswersBinding.inflate(LayoutInflater.from(context)) }
    private val binding get() = bindingLazy.value

    private val jsonViewModel: JsonViewModel by activity.viewModels()

    private val viewModel: ZhengDaMainViewModel by activity.viewModels()

    private val adapter by lazy {
        BindingAdapter<ZhengDaMainItemData, EducationItemZhengDaAnswersBinding>(EducationItemZhengDaAnswersBinding::inflate, { _, binding, data, _ ->
            binding.title.text = data.title
            binding.subtitle.text = data.subtitle
            ImageLoader2.with(binding.icon).load(data.iconUrl).into(binding.icon)
            // Each bind replaces the listener, so a recycled row opens the page URL of the item it
            // currently shows.
            binding.container.setOnClickListener {
                val intent = Intent(context, ZhengDaContentActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), data.pageUrl)
                context.startActivity(intent)
            }
        })
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun initView() {
        addView(binding.root)
        setupRecyclerView()
        observeViewModel()
    }

    override fun setDataJson(dataJson: String) {
        this.answersData = Gson().fromJson(dataJson, ZhengDaAnswersViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onShow() {
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
    }

    private fun setupRecyclerView() {
        binding.list.apply {
            // Two vertical columns in which items of unequal height pack upward without aligning
            // across rows.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@ZhengDaAnswersView.adapter
        }
    }

    private fun observeViewModel() {
        // LiveData delivers its latest value to a new observer, so a list set by setDataListJson
        // before initView still reaches the adapter.
        viewModel.items.observe(this@ZhengDaAnswersView) {
            adapter.setItems(it)
        }
    }

    override fun setDataListJson(dataListJson: String) {
        // The TypeToken keeps the generic element type that erasure would otherwise drop, so
        // elements come back as ZhengDaMainItemData rather than generic maps.
        val list = Gson().fromJson<List<ZhengDaMainItemData>>(dataListJson, object : TypeToken<List<ZhengDaMainItemData>>() {}.type)
        viewModel.items.value = list
    }
}
