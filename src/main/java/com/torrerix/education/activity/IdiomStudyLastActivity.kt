/*
 * Runs a review pass over a list of four-character idioms taken from the shared IdiomStudyState,
 * showing one idiom at a time as characters with pinyin, and optionally its meaning, origin,
 * example and grammar. The activity works on its own copy of the shared list plus an index into
 * it. The yes button drops the current idiom from the copy. The no button first reveals the
 * details, and a second press marks the idiom gonggu and moves on. After changes, the copy is
 * written back to idiomListLiveData and the counters are stored in MMKV by saveProgress. initView
 * must run first, since it attaches the button listeners through initLayout.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomStudy
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomLastActivityBinding
import com.tencent.mmkv.MMKV

import unnamed.StringDecoder
import unnamed.IdiomStudyState

class IdiomStudyLastActivity : BaseActivity<EducationIdiomLastActivityBinding>() {

    /**
     * Position in idiomList of the idiom on screen. The yes handler leaves it in place and removes
     * the item so the next one slides into it; the no handler increments it.
     */
    private var index = 0
    /**
     * Same object as IdiomStudyState, so writes through either name reach the same LiveData.
     */
    private val viewModel = IdiomStudyState
    /**
     * Copy taken at construction: toMutableList builds a new list, so removals here reach
     * observers only when the list is assigned back to idiomListLiveData. It is null if the shared
     * LiveData had no value yet.
     */
    private val idiomList = IdiomStudyState.idiomListLiveData.value?.toMutableList()
    /**
     * 1 means the next no press reveals details; 0 means details are showing and the next no press
     * advances. The yes handler resets it to 1.
     */
    private var repeatCount = 1

    companion object {
        const val MODE_REVIEW = 1
        const val MODE_NORMAL = 0
    }

    override fun inflateBinding(): EducationIdiomLastActivityBinding {
        return EducationIdiomLastActivityBinding.inflate(LayoutInflater.from(this))
    }

    fun getRepeatCount(): Int {
        return repeatCount
    }

    fun initLayout() {
        binding.yesButton.setOnClickListener {
            repeatCount = 1
            // An index at or past the end means every idiom has been handled, so progress is saved
            // and the screen closes.
            if (index >= idiomList!!.size) {
                saveProgress()
                binding.noButton.visibility = View.GONE
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                finish()
            } else {
                val idiomList = idiomList
                if (idiomList != null && idiomList.isNotEmpty()) {
                    // A gonggu idiom was marked by an earlier no press. Answering yes now lowers
                    // progress by one and removes the idiom.
                    if (idiomList[index].gonggu) {
                        // If another idiom follows, removing the current one shifts the next into
                        // the same index, so it is shown. Otherwise, nothing new is displayed.
                        if (index + 1 < idiomList.size) {
                            viewModel.progressLiveData.value = viewModel.progressLiveData.value!! - 1
                            // Progress is clamped at zero so repeated yes answers cannot drive it
                            // negative.
                            if (viewModel.progressLiveData.value!! < 0) {
                                viewModel.progressLiveData.value = 0
                            }
                            // The value is set synchronously for code that reads it right away,
                            // and also posted so that observers are notified again.
                            viewModel.progressLiveData.postValue(viewModel.progressLiveData.value)
                            idiomList.removeAt(index)
                            showIdiomWithoutDetail(idiomList[index])
                            IdiomStudyState.idiomListLiveData.value = idiomList
                            IdiomStudyState.idiomListLiveData.postValue(idiomList)
                            // The timer is given a default of 1 when unset, so the later value!! +
                            // 1 cannot fail on null. postValue keeps only the latest pending
                            // value, so the t + 1 post is the one that lands.
                            val t = IdiomStudyState.timerLiveData.value ?: 1
                            IdiomStudyState.timerLiveData.value = t
                            IdiomStudyState.timerLiveData.postValue(t)
                            IdiomStudyState.idiomListLiveData.postValue(idiomList)
                            saveProgress()
                            viewModel.timerLiveData.postValue(viewModel.timerLiveData.value!! + 1)
                            // Percentage of the selectedIndex idioms that are no longer in the
                            // list. For example, selectedIndex 20 with 15 left gives (5 * 100) /
                            // 20 = 25.
                            viewModel.countLiveData.value =
                                (((IdiomStudyState.selectedIndex - idiomList.size).toFloat() * 100) / IdiomStudyState.selectedIndex).toInt()
                        } else {
                            viewModel.progressLiveData.value = viewModel.progressLiveData.value!! - 1
                            if (viewModel.progressLiveData.value!! < 0) {
                                viewModel.progressLiveData.value = 0
                            }
                            viewModel.progressLiveData.postValue(viewModel.progressLiveData.value)
                            idiomList.removeAt(index)
                            IdiomStudyState.idiomListLiveData.value = idiomList
                            IdiomStudyState.idiomListLiveData.postValue(idiomList)
                            val t = IdiomStudyState.timerLiveData.value ?: 1
                            IdiomStudyState.timerLiveData.value = t
                            IdiomStudyState.timerLiveData.postValue(t)
                            IdiomStudyState.idiomListLiveData.postValue(idiomList)
                            saveProgress()
                            viewModel.timerLiveData.postValue(viewModel.timerLiveData.value!! + 1)
                            viewModel.countLiveData.value =
                                (((IdiomStudyState.selectedIndex - idiomList.size).toFloat() * 100) / IdiomStudyState.selectedIndex).toInt()
                        }
                    } else {
                        // A first-time correct answer removes the idiom without touching progress.
                        if (index < idiomList.size) {
                            // Removal shifts the next idiom into index, so it is shown directly.
                            if (index + 1 < idiomList.size) {
                                idiomList.removeAt(index)
                                showIdiomWithoutDetail(idiomList[index])
                                IdiomStudyState.idiomListLiveData.value = idiomList
                                IdiomStudyState.idiomListLiveData.postValue(idiomList)
                                Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$index,$idiomList")
                            } else {
                                // The current idiom is the last one, so index resets to 0, the
                                // state is published and saved, and the activity finishes.
                                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                                val t = IdiomStudyState.timerLiveData.value ?: 1
                                index = 0
                                IdiomStudyState.timerLiveData.postValue(t)
                                IdiomStudyState.idiomListLiveData.postValue(idiomList)
                                IdiomStudyState.idiomListLiveData.value = idiomList
                                saveProgress()
                                viewModel.timerLiveData.postValue(viewModel.timerLiveData.value!! + 1)
                                viewModel.countLiveData.value =
                                    (((IdiomStudyState.selectedIndex - idiomList.size).toFloat() * 100) / IdiomStudyState.selectedIndex).toInt()
                                finish()
                                idiomList.removeAt(idiomList.lastIndex)
                                Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$index,$idiomList")
                            }
                            // Shared bookkeeping after either branch: timer post, list post, save
                            // and count update.
                            val t = IdiomStudyState.timerLiveData.value ?: 1
                            IdiomStudyState.timerLiveData.postValue(t)
                            IdiomStudyState.idiomListLiveData.postValue(idiomList)
                            saveProgress()
                            viewModel.timerLiveData.postValue(viewModel.timerLiveData.value!! + 1)
                            viewModel.countLiveData.value =
                                (((IdiomStudyState.selectedIndex - idiomList.size).toFloat() * 100) / IdiomStudyState.selectedIndex).toInt()
                        } else {
                            // The index is out of range, so progress is saved and the screen
                            // closes.
                            saveProgress()
                            binding.noButton.visibility = View.GONE
                            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                            finish()
                        }
                    }
                } else {
                    // A null or empty list leaves nothing to review.
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
        binding.noButton.setOnClickListener {
            // First press for this idiom: details are revealed and repeatCount drops to 0, so the
            // next press advances instead.
            if (repeatCount != 0) {
                if (index < idiomList!!.size) {
                    showIdiomDetail(idiomList[index])
                }
                repeatCount--
            } else {
                repeatCount = 1
                // Second press on an idiom not yet marked: it becomes gonggu, so a later yes on it
                // lowers progress, and the miss raises progress now.
                if (index < idiomList!!.size && !idiomList[index].gonggu) {
                    idiomList[index].gonggu = true
                    index++
                    if (index < idiomList.size) {
                        showIdiomWithoutDetail(idiomList[index])
                        viewModel.progressLiveData.postValue(viewModel.progressLiveData.value!! + 1)
                    } else {
                        // That was the last idiom, so the progress change is applied, saved and
                        // the screen closes.
                        viewModel.progressLiveData.postValue(viewModel.progressLiveData.value!! + 1)
                        viewModel.progressLiveData.value = viewModel.progressLiveData.value!! + 1
                        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        saveProgress()
                        finish()
                    }
                } else {
                    // The idiom is already gonggu, so the press only moves forward with no
                    // progress change. At the end, the screen saves and closes.
                    if (index + 1 < idiomList.size) {
                        index++
                        showIdiomWithoutDetail(idiomList[index])
                    } else {
                        Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        saveProgress()
                        finish()
                    }
                }
            }
        }

        binding.backIcon.setOnClickListener {
            onBackPressed()
        }
    }

    fun setRepeatCount(repeatCount: Int) {
        this.repeatCount = repeatCount
    }

    /**
     * Progress is saved before the default back handling closes the activity.
     */
    override fun onBackPressed() {
        saveProgress()
        super.onBackPressed() // 调用系统默认行为
    }

    override fun initView() {
        // The theme extra is optional. When it is absent, the background and theme text keep their
        // layout defaults.
        val studyDataIntent = (intent.getSerializableExtra(StringDecoder.decode(""))) as? IdiomStudyData
        if (studyDataIntent != null) {
            // A non-blank image URL wins. Otherwise, a top-to-bottom gradient is built from the
            // two colour strings.
            if (!studyDataIntent.bgImgUrl.isNullOrBlank()) {
                GlideUtils.loadImage(studyDataIntent.bgImgUrl!!, binding.root)
            } else {
                // Color.parseColor throws IllegalArgumentException on text it cannot parse, so
                // both colours and their fallbacks must be valid colour strings.
                val startColor = Color.parseColor(studyDataIntent.bgColorStart ?: StringDecoder.decode(""))
                val endColor = Color.parseColor(studyDataIntent.bgColorEnd ?: StringDecoder.decode(""))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor)
                )
                binding.root.background = gradientDrawable
            }
            binding.themeText.text = studyDataIntent.textString ?: StringDecoder.decode("")
        }
        // With no idioms to show, a message is displayed and the activity finishes.
        if (idiomList.isNullOrEmpty()) {
            ToastUtils.showShort(StringDecoder.decode(""))
            finish()
        }
        // Listeners are attached before the first idiom is shown, so button presses use the same
        // index and list.
        initLayout()
        // The first idiom is shown with its details hidden, so the user answers before seeing
        // them.
        if (index < idiomList!!.size) {
            val data = IdiomStudyState.idiomListLiveData.value!!
            showIdiomWithoutDetail(data[index])
        }
    }


    /**
     * The value is not checked against the list size. The button handlers compare index with
     * idiomList.size before using it.
     */
    fun setIndex(i: Int) {
        index = i
    }

    /**
     * Splits comma-separated pinyin into one syllable per character, so "a,b,c,d" gives four
     * parts. Callers read parts 0 to 3, so fewer than four commas-separated parts throws
     * IndexOutOfBoundsException.
     */
    fun splitPinyin(pinyin: String): List<String> {
        val parts = pinyin.split(',')
        return parts.toMutableList()
    }

    /**
     * Fills the four character and pinyin slots, then meaning, origin, example and grammar. The
     * phrase must have at least four characters.
     */
    fun showIdiomDetail(idiom: IdiomStudy) {
        val splitPinyin = splitPinyin(idiom.pinyin)
        val e_1 = idiom.phrase[0]
        val e_2 = idiom.phrase[1]
        val e_3 = idiom.phrase[2]
        val e_4 = idiom.phrase[3]
        val p_1 = splitPinyin[0]
        val p_2 = splitPinyin[1]
        val p_3 = splitPinyin[2]
        val p_4 = splitPinyin[3]
        val meaning = idiom.definition
        val example = idiom.example
        val root = idiom.origin
        val grammar = idiom.syntax


        binding.apply {
            firstText.text = e_1.toString()
            secondText.text = e_2.toString()
            thirdText.text = e_3.toString()
            fourthText.text = e_4.toString()
            firstSubText.text = p_1
            secondSubText.text = p_2
            thirdSubText.text = p_3
            fourthSubText.text = p_4
            meaningText.text = meaning
            sampleText.text = root
            exampleText.text = example
            grammarText.text = grammar
        }
    }

    /**
     * Same slots as showIdiomDetail, but the four detail texts are cleared so details from a
     * previous idiom do not stay on screen.
     */
    fun showIdiomWithoutDetail(idiom: IdiomStudy) {
        val splitPinyin = splitPinyin(idiom.pinyin)
        val e_1 = idiom.phrase[0]
        val e_2 = idiom.phrase[1]
        val e_3 = idiom.phrase[2]
        val e_4 = idiom.phrase[3]
        Log.d(StringDecoder.decode(""), idiom.phrase.toString())
        Log.d(StringDecoder.decode(""), splitPinyin.size.toString())
        val p_1 = splitPinyin[0]
        val p_2 = splitPinyin[1]
        val p_3 = splitPinyin[2]
        val p_4 = splitPinyin[3]
        binding.apply {
            firstText.text = e_1.toString()
            secondText.text = e_2.toString()
            thirdText.text = e_3.toString()
            fourthText.text = e_4.toString()
            firstSubText.text = p_1
            secondSubText.text = p_2
            thirdSubText.text = p_3
            fourthSubText.text = p_4
            meaningText.text = ""
            sampleText.text = ""
            exampleText.text = ""
            grammarText.text = ""
        }
    }

    fun getIdiomList(): MutableList<IdiomStudy>? {
        return idiomList
    }

    fun getViewModel(): IdiomStudyState {
        return viewModel
    }

    fun getIndex(): Int {
        return index
    }

    /**
     * Each counter is stored in the default MMKV instance, with null values replaced by 0. The
     * shared list is stored as a set of JSON strings, so idioms with identical JSON collapse into
     * one entry.
     */
    fun saveProgress() {
        // 保存 count
        MMKV.defaultMMKV().encode(StringDecoder.decode(""), viewModel.countLiveData.value ?: 0)

        // 保存 score
        MMKV.defaultMMKV().encode(StringDecoder.decode(""), viewModel.scoreLiveData.value ?: 0)

        // 保存 progress
        MMKV.defaultMMKV().encode(StringDecoder.decode(""), viewModel.progressLiveData.value ?: 0)

        // 保存 timer
        MMKV.defaultMMKV().encode(StringDecoder.decode(""), viewModel.timerLiveData.value ?: 0)

        // 保存 status
        MMKV.defaultMMKV().encode(StringDecoder.decode(""), viewModel.statusLiveData.value ?: 0)

        // 保存 idiomList（转成 Set<String>）
        val idiomStringList = viewModel.idiomListLiveData.value?.map { it.toJson() } ?: emptyList()
        MMKV.defaultMMKV().encode(StringDecoder.decode(""), idiomStringList.toSet())
        Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}$idiomStringList")
    }
}
