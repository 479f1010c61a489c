/*
 * Shows one four-character idiom at a time on a study or review page, styled from an
 * IdiomLearnViewData passed in the launching intent, with the idiom lists restored from JSON kept
 * in MMKV. initView gets the storage first, then initLayout reads the intent extras, restores the
 * review and study lists, styles the page, binds the current idiom and wires the buttons. Study
 * mode steps through studyList in order and wraps to the start, while review mode jumps to a
 * random entry of reviewList. bindCurrentIdiom reads reviewMode and currentIndex, so both must be
 * set before it runs, and the view model's learnList updates replace reviewList.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomLearnViewData
import com.torrerix.education.databinding.EducationActivityIdiomLearnDetailBinding
import com.torrerix.education.viewmodel.IdiomLearnViewModel
import com.tencent.mmkv.MMKV
import java.util.ArrayList
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * <pre>
 *     desc   : 学习详情页
 * </pre>
 */
class IdiomLearnDetailActivity : BaseActivity<EducationActivityIdiomLearnDetailBinding>() {

    /**
     * Built on first access by calling the constructor directly, and the observer and every click
     * handler share this one instance.
     */
    private val viewModel: IdiomLearnViewModel by lazy { IdiomLearnViewModel() }

    // 视图数据
    private var viewData: IdiomLearnViewData? = null

    // 复习模式
    private var reviewMode: Boolean = false

    // 当前页面
    private var currentIndex: Int = 0

    // 存储
    private lateinit var mmkv: MMKV

    /** 复习列表 **/
    private var reviewList: MutableList<IdiomStoreData> = ArrayList()

    // 学习列表
    private var studyList: MutableList<IdiomStoreData> = ArrayList()

    override fun initView() {
        // Must be assigned before initLayout, which reads both stored lists from it; a lateinit
        // read before this would throw.
        mmkv = MmkvManager.getInstance(this)
        initLayout()
    }

    private fun initLayout() {
        val json = intent.getSerializableExtra(StringDecoder.decode(""))
        // Unchecked cast: a missing extra or one of another type throws here, so callers must
        // always pass an IdiomLearnViewData.
        viewData = json as IdiomLearnViewData
        // Indexes reviewList in review mode and studyList otherwise, starting at 0 when the extra
        // is absent.
        currentIndex = intent.getIntExtra(StringDecoder.decode(""), 0)
        reviewMode = intent.getBooleanExtra(StringDecoder.decode(""), false)

        // 读取已存储的列表
        val reviewJson = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        // With no stored value the default empty list is kept rather than parsing an empty string.
        if (reviewJson.isNotEmpty()) {
            // The TypeToken carries the generic element type, which erasure would otherwise lose,
            // so Gson builds IdiomStoreData items.
            reviewList = Gson().fromJson(reviewJson, object : TypeToken<MutableList<IdiomStoreData>>() {}.type)
        }
        val studyJson = mmkv.getString(StringDecoder.decode(""), "") ?: ""
        if (studyJson.isNotEmpty()) {
            studyList = Gson().fromJson(studyJson, object : TypeToken<MutableList<IdiomStoreData>>() {}.type)
        }

        binding.apply {
            // viewData was set by the cast above, so this block always runs.
            viewData?.let { viewData ->
                // 显示底部操作区
                if (!reviewMode) {
                    // Study mode shows the details and the next button at once, while review mode
                    // hides them until the user asks to reveal them.
                    tvNext.visibility = View.VISIBLE
                    detailGroup.visibility = View.VISIBLE
                } else {
                    tvNext.visibility = View.GONE
                    detailGroup.visibility = View.GONE
                }
                // 背景
                if (viewData.bgImgUrl.isNotBlank()) {
                    // A background image takes precedence; the theme colour is only used when the
                    // URL is blank.
                    GlideUtils.loadBackground(viewData.bgImgUrl, root)
                } else {
                    // Color.parseColor throws IllegalArgumentException if the colour string cannot
                    // be parsed, as do the calls below.
                    root.setBackgroundColor(Color.parseColor(viewData.themeColor))
                }
                // 中部渐变背景色
                idiomLayout.background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(
                        Color.parseColor(viewData.bgColorStart),
                        Color.parseColor(viewData.bgColorEnd)
                    )
                )
                tvShowDetail.setBackgroundColor(Color.parseColor(viewData.themeColor))
                // Lets these text views scroll long text inside their fixed height.
                idiomExplain.movementMethod = ScrollingMovementMethod.getInstance()
                idiomFrom.movementMethod = ScrollingMovementMethod.getInstance()
                idiomExample.movementMethod = ScrollingMovementMethod.getInstance()

                // 加载基本图片
                ImageLoader2.with(applicationContext)
                    .load(StringDecoder.decode(""))
                    .into(idiom1.idiomBg)
                ImageLoader2.with(applicationContext)
                    .load(StringDecoder.decode(""))
                    .into(idiom2.idiomBg)
                ImageLoader2.with(applicationContext)
                    .load(StringDecoder.decode(""))
                    .into(idiom3.idiomBg)
                ImageLoader2.with(applicationContext)
                    .load(StringDecoder.decode(""))
                    .into(idiom4.idiomBg)

                // Binds the starting idiom before the listeners exist; in study mode this also
                // calls notifyRefresh.
                bindCurrentIdiom()

                // 数据监听
                viewModel.learnList.observe(
                    this@IdiomLearnDetailActivity,
                    Observer { list: List<IdiomStoreData> ->
                        viewModel.broadcastLearnList(this@IdiomLearnDetailActivity, reviewList)
                        tvNext.visibility = View.VISIBLE

                        // toMutableList makes a new list, so later edits to reviewList do not
                        // change the emitted value.
                        reviewList = list.toMutableList()
                    }
                )

                // Reveal step: hides this button and shows the details plus the known/not-known
                // buttons.
                tvShowDetail.setOnClickListener {
                    detailGroup.visibility = View.VISIBLE
                    operateGroup.visibility = View.VISIBLE
                    tvShowDetail.visibility = View.GONE
                }

                tvNotKnow.setOnClickListener {
                    tvNext.visibility = View.VISIBLE
                    operateGroup.visibility = View.GONE
                }
                tvHaveLearned.setOnClickListener {
                    tvNext.visibility = View.VISIBLE
                    operateGroup.visibility = View.GONE
                    // Passes the index of whichever list bindCurrentIdiom last read, together with
                    // both lists and the storage.
                    viewModel.markLearned(studyList, reviewList, currentIndex, mmkv)
                }

                tvNext.setOnClickListener {
                    if (reviewMode) {
                        // With nothing to review a toast is shown and the current idiom stays on
                        // screen.
                        if (reviewList.isEmpty()) {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        } else {
                            // Resets the page to its hidden state so the next idiom must be
                            // revealed again.
                            detailGroup.visibility = View.GONE
                            operateGroup.visibility = View.GONE
                            tvNext.visibility = View.GONE
                            tvShowDetail.visibility = View.VISIBLE
                            // Picks a random valid index, e.g. size 3 gives one of 0, 1 or 2, so
                            // the same idiom can come up twice in a row.
                            currentIndex = reviewList.indices.shuffled().first()
                            bindCurrentIdiom()
                        }
                    } else {
                        detailGroup.visibility = View.VISIBLE
                        operateGroup.visibility = View.GONE
                        tvNext.visibility = View.VISIBLE
                        tvShowDetail.visibility = View.GONE
                        // Wraps past the end: with 5 items and index 4, 4 + 1 > 4, so the index
                        // goes back to 0.
                        if (currentIndex + 1 > studyList.size - 1) {
                            currentIndex = 0
                        } else {
                            currentIndex++
                        }
                        bindCurrentIdiom()
                    }
                }

                idiomBack.setOnClickListener {
                    finish()
                }
            }
        }
    }

    /**
     * Fills the four character tiles from name and the four pinyin labels from the space-split
     * pinyin, e.g. "huà shé tiān zú" gives four parts; fewer than four characters or parts throws
     * an index error.
     */
    private fun bindCurrentIdiom() {
        if (reviewMode) {
            val idiom = reviewList[currentIndex]

            binding.idiom1.idiomTv.text = idiom.name[0].toString()
            binding.idiom2.idiomTv.text = idiom.name[1].toString()
            binding.idiom3.idiomTv.text = idiom.name[2].toString()
            binding.idiom4.idiomTv.text = idiom.name[3].toString()

            val charList = idiom.pinyin.split(" ")

            binding.pinyin1.text = charList[0]
            binding.pinyin2.text = charList[1]
            binding.pinyin3.text = charList[2]
            binding.pinyin4.text = charList[3]
            binding.idiomExplain.text = idiom.explain
            binding.idiomFrom.text = idiom.from
            binding.idiomExample.text = idiom.example
        } else {
            val idiom = studyList[currentIndex]
            // Only the study branch notifies the view model, and it does so before the fields are
            // filled.
            viewModel.notifyRefresh(this)

            binding.idiom1.idiomTv.text = idiom.name[0].toString()
            binding.idiom2.idiomTv.text = idiom.name[1].toString()
            binding.idiom3.idiomTv.text = idiom.name[2].toString()
            binding.idiom4.idiomTv.text = idiom.name[3].toString()

            val charList = idiom.pinyin.split(" ")

            binding.pinyin1.text = charList[0]
            binding.pinyin2.text = charList[1]
            binding.pinyin3.text = charList[2]
            binding.pinyin4.text = charList[3]
            binding.idiomExplain.text = idiom.explain
            binding.idiomFrom.text = idiom.from
            binding.idiomExample.text = idiom.example
        }
    }

    /**
     * Supplies the inflated layout to the base class, which provides the binding property used
     * throughout this activity.
     */
    override fun inflateBinding(): EducationActivityIdiomLearnDetailBinding =
        EducationActivityIdiomLearnDetailBinding.inflate(layoutInflater)
}
