/*
 * A JSON-configured view that lets the user switch between two groups of accounting entries and
 * shows a three-column grid of labels for the active group beside the screen for the chosen label.
 * setDataJson supplies theme colour and background, setDataListJson supplies the entries and
 * builds one fragment per entry, and initView adds the layout, wires clicks and starts observing.
 * All state lives in the activity-scoped view model. Position changes rebuild the grid list and
 * default selection, and each selection swaps in the fragment at that entry's index in the full
 * list. viewData must be set before initView, and fragments before any selection is observed.
 */
package com.torrerix.education.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.AccountingDataList
import com.torrerix.education.databinding.EducationItemAccountingNavBinding
import com.torrerix.education.databinding.EducationViewAccountingAnswerBinding
import com.torrerix.education.viewmodel.AccountingAnswerViewModel
import unnamed.StringDecoder
import unnamed.UrlRouter

@SuppressLint("NotifyDataSetChanged")
class AccountingAnswerView : JsonBaseView {
    private val binding by lazy {
        EducationViewAccountingAnswerBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Scoped to the hosting activity, so every view of this type in the same activity shares
     * position, list and selection.
     */
    private val viewModel by activity.viewModels<AccountingAnswerViewModel>()
    private lateinit var viewData: BaseJsonViewData
    private lateinit var fragments: List<Fragment>
    private val adapter by lazy {
        BindingAdapter<AccountingDataList, EducationItemAccountingNavBinding>(EducationItemAccountingNavBinding::inflate) { adapter, binding, item, _ ->
            val viewData = viewData
            // Parsed on every bind; a themeColor that Color.parseColor cannot read throws here.
            val color = Color.parseColor(viewData.themeColor)
            if (item.label.isBlank()) {
                // Invisible rather than gone, so the blank placeholder still occupies its grid
                // cell.
                binding.root.isInvisible = true
            } else {
                binding.root.isVisible = true
                // Selection is matched by label, so entries sharing a label would all be
                // highlighted.
                val inverse = item.label == viewModel.selectedDataLiveData.value?.label
                binding.label.text = item.label
                binding.label.setBackgroundColor(if (inverse) color else Color.WHITE)
                binding.label.setTextColor(if (inverse) Color.WHITE else Color.BLACK)
                binding.label.setOnClickListener {
                    viewModel.setSelectedData(item)
                    // A full refresh is used because both the previously and newly highlighted
                    // cells must be redrawn.
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private fun setupViews() {
        binding.accounting1.setOnClickListener {
            viewModel.setPosition(0)
        }
        binding.accounting2.setOnClickListener {
            viewModel.setPosition(1)
        }
        binding.subNav.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.subNav.adapter = adapter
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
    }

    private fun observeViewModel() {
        viewModel.position.observe(this) {
            when (it) {
                0 -> {
                    binding.nav1.isVisible = true
                    binding.nav2.isVisible = false
                    ObjectAnimator.ofFloat(binding.accounting1, StringDecoder.decode(""), binding.accounting1.scaleX, 1f).start()
                    ObjectAnimator.ofFloat(binding.accounting1, StringDecoder.decode(""), binding.accounting1.scaleY, 1f).start()
                    binding.accounting1.colorFilter = null
                    binding.accounting2.setColorFilter(Color.parseColor(StringDecoder.decode("")))
                    ObjectAnimator.ofFloat(binding.accounting2, StringDecoder.decode(""), binding.accounting2.scaleX, 0.9f).start()
                    ObjectAnimator.ofFloat(binding.accounting2, StringDecoder.decode(""), binding.accounting2.scaleY, 0.9f).start()

                    // Needs at least two entries. With entries A, B, C, D, E the list becomes
                    // blank, A, B, so the grid shows an empty first cell, then A and B, and A
                    // (index 1) is selected by default.
                    val answerList = viewModel.dataListLiveData.value.orEmpty().subList(0, 2).toMutableList().apply {
                        // blank placeholder, drawn invisible, takes the first grid cell
                        add(0, AccountingDataList("", ""))
                    }
                    viewModel.setAnswerList(answerList)
                    viewModel.setSelectedData(answerList[1])
                }
                1 -> {
                    binding.nav1.isVisible = false
                    binding.nav2.isVisible = true
                    ObjectAnimator.ofFloat(binding.accounting1, StringDecoder.decode(""), binding.accounting1.scaleX, 0.9f).start()
                    ObjectAnimator.ofFloat(binding.accounting1, StringDecoder.decode(""), binding.accounting1.scaleY, 0.9f).start()
                    binding.accounting1.setColorFilter(Color.parseColor(StringDecoder.decode("")))
                    binding.accounting2.colorFilter = null
                    ObjectAnimator.ofFloat(binding.accounting2, StringDecoder.decode(""), binding.accounting2.scaleX, 1f).start()
                    ObjectAnimator.ofFloat(binding.accounting2, StringDecoder.decode(""), binding.accounting2.scaleY, 1f).start()

                    // Takes indices 2 to 4, so this group needs at least five entries; with A to E
                    // it shows C, D, E and selects C.
                    val answerList = viewModel.dataListLiveData.value.orEmpty().subList(2, 5)
                    viewModel.setAnswerList(answerList)
                    viewModel.setSelectedData(answerList[0])
                }
            }
        }
        viewModel.answerListLiveData.observe(this) {
            adapter.setItems(it)
        }
        viewModel.selectedDataLiveData.observe(this) { label ->
            val position = viewModel.dataListLiveData.value.orEmpty().indexOfFirst { it.label == label.label }
            showFragment(position)
        }
    }
    
    private fun showFragment(position: Int) {
        // replace removes whatever fragment currently sits in the content container before adding
        // the new one.
        activity.supportFragmentManager.beginTransaction()
            .replace(binding.content.id, fragments[position])
            .commit()
    }
    
    // region json view function
    
    override fun onRelease() {

    }

    override fun initView() {
        // The layout is attached first so the click targets and grid exist before setupViews and
        // the observers touch them.
        addView(binding.root)
        setupViews()
        observeViewModel()
    }

    override fun onResume() {
        
    }

    override fun onPause() {

    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, BaseJsonViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
        
    }

    override fun setDataListJson(dataListJson: String) {
        // Input lacking the expected prefix is ignored, leaving the previous data list and
        // fragments unchanged.
        if (!dataListJson.startsWith(StringDecoder.decode(""))) return
        val dataList: MutableList<AccountingDataList> =
            Gson().fromJson(dataListJson, object : TypeToken<MutableList<AccountingDataList>>() {}.type)
        viewModel.setDataList(dataList)
        // Built in the same order as dataList, so an index into the full list is also an index
        // into fragments.
        fragments = dataList.map { UrlRouter.createFragment(it.frameUrl) }
    }
    
    // endregion
}
