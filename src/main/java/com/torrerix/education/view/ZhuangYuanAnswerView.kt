/*
 * Shows a single-column list of answer sets loaded as JSON. Each card counts how many stored
 * correct answers carry its label and opens the answering screen when tapped. initView adds the
 * inflated layout, starts loading the sets into the view model's examSets, then observes examSets
 * and allAnswers. Each change of allAnswers keeps only the correct rows and redraws every card.
 * setDataJson must run before any card is tapped, because the click handler reads data.
 */
package com.torrerix.education.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.component.viewmodel.JsonViewModel
import com.torrerix.education.activity.ZhuangYuanAnswerActivity
import com.torrerix.education.adapter.BindingAdapter
import com.torrerix.education.data.ZhuangYuanAnswerTable
import com.torrerix.education.data.ZhuangYuanAnswerViewData
import com.torrerix.education.data.ZhuangYuanAnswersSet
import com.torrerix.education.databinding.EducationItemZhuangYuanAnswersBinding
import com.torrerix.education.databinding.EducationViewZhuangYuanAnswersBinding
import com.torrerix.education.db.exam.ExamDatabase
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModel
import com.torrerix.education.viewmodel.ZhuangYuanAnswersViewModelFactory
import unnamed.ImageLoader2
import unnamed.StringDecoder

@SuppressLint("")
class ZhuangYuanAnswerView : JsonBaseView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    companion object {
        @JvmField
        val TAG = StringDecoder.decode("")
    }

    private val binding by lazy { EducationViewZhuangYuanAnswersBinding.inflate(LayoutInflater.from(context)) }
    private val jsonViewModel by activity.viewModels<JsonViewModel>()
    private val dao by lazy { ExamDatabase.getDatabase(context).getZhuangYuanAnswerDao() }
    /**
     * The factory receives dao, so the database is first opened when this view model is first
     * created through this lazy.
     */
    private val viewModel: ZhuangYuanAnswersViewModel by activity.viewModels(factoryProducer = { ZhuangYuanAnswersViewModelFactory(dao) })
    /**
     * Holds only correct answer rows and stays empty until allAnswers first emits, so every card
     * shows 0 answered before then.
     */
    private var answers: List<ZhuangYuanAnswerTable> = listOf()

    private val adapter by lazy {
        BindingAdapter<ZhuangYuanAnswersSet, EducationItemZhuangYuanAnswersBinding>(EducationItemZhuangYuanAnswersBinding::inflate) { adapter, binding, item, position ->
            val answered = answers.count { it.label == item.label }
            val total = item.answers.size
            //背景
            ImageLoader2.with(binding.bg).load(item.itemBgImgUrl).into(binding.bg)
            //角标
            ImageLoader2.with(binding.badge)
                .load(if (answered >= total) item.finishBadgeImgUrl else StringDecoder.decode("")).into(binding.badge)
            //按钮
            binding.startAnswer.setTextColor(Color.parseColor(item.color))
            //标签
            binding.label.text = "${item.label}${StringDecoder.decode("")}"
            //数据
            binding.count.text = "${answered}/${item.answers.size}"
            //点击
            binding.root.setOnClickListener {
                // data is lateinit, so a tap before setDataJson has run throws
                // UninitializedPropertyAccessException.
                ZhuangYuanAnswerActivity.start(context, item, data, hasNumber = data.hasNumber)
            }
        }
    }

    override fun initView() {
        this.addView(binding.root)
        setupList()
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.examSets.observe(this) {
            adapter.setItems(it)
        }
        viewModel.allAnswers.observe(this) { list ->
            setAnsweredState(list.filter { it.correct })
        }
    }

    private fun setupList() {
        // Asks for page 1 with Int.MAX_VALUE as the page size, fetching the whole list at once
        // into examSets, which the observer passes to the adapter.
        jsonViewModel.loadList(
            StringDecoder.decode(""), 1, Int.MAX_VALUE,
            ZhuangYuanAnswersSet::class.java, viewModel.examSets
        )
        binding.listView.adapter = adapter
        binding.listView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setAnsweredState(list: List<ZhuangYuanAnswerTable>) {
        answers = list
        // Redraws every card, since any set's answered count may have changed.
        adapter.notifyDataSetChanged()
    }

    override fun onRelease() {}

    override fun onShow() {}

    override fun onRefresh() {}

    private lateinit var data: ZhuangYuanAnswerViewData

    override fun setDataJson(dataJson: String) {
        // Each call replaces data, and later taps pass the newest value.
        data = Gson().fromJson<ZhuangYuanAnswerViewData>(dataJson, ZhuangYuanAnswerViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {}

    override fun setViewJson(viewJson: String) {}

}
