/*
 * Shows one four-character phrase card with per-character pinyin, a definition and an example,
 * drawn from a JSON list and kept the same for a whole day. setDataListJson parses the list and
 * then either draws a random index or restores the saved one, depending on whether the stored day
 * matches today. It then fills the card through setTextItems. The index and the day are stored in
 * the default MMKV instance by saveState, and the refresh button draws and saves a new index. The
 * lifecycle callbacks, setViewJson and setDataJson do nothing.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.PhraseData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.databinding.EducationIdiomCardLayoutBinding
import com.tencent.mmkv.MMKV
import kotlin.random.Random
import unnamed.DateUtils3
import unnamed.StringDecoder

class IdiomPlainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Position in phrases of the card now shown. pickRandomItem and setItem write it, and
     * saveState persists it.
     */
    private var index = 0
    private val binding: EducationIdiomCardLayoutBinding =
        EducationIdiomCardLayoutBinding.inflate(LayoutInflater.from(context))
    private val phrases = mutableListOf<PhraseData>()

    init {
        addView(binding.root, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
    }

    override fun onShow() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * The background setters go to the inner backgroundLayout, so the card itself takes the
     * drawable or colour, not this outer frame.
     */
    override fun setBackground(background: Drawable?) {
        binding.backgroundLayout.background = background
    }

    override fun setBackgroundColor(color: Int) {
        binding.backgroundLayout.setBackgroundColor(color)
    }

    override fun setBackgroundResource(resid: Int) {
        binding.backgroundLayout.setBackgroundResource(resid)
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
        val defaultString = StringDecoder.decode("")
        // Gson returns null for empty input, so the elvis turns that case into an empty list and
        // lets the fallback below run.
        val phrasesList = Gson().fromJson<MutableList<PhraseData>>(
            dataListJson,
            object : TypeToken<MutableList<PhraseData>>() {}.type
        ) ?: mutableListOf()
        // Fall back to the built-in phrase list when no data is given
        if (phrasesList.isEmpty()) {
            phrasesList.addAll(
                Gson().fromJson<MutableList<PhraseData>>(
                    defaultString,
                    object : TypeToken<MutableList<PhraseData>>() {}.type
                )
            )
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + phrasesList)
        // The stored phrases are replaced only by a non-empty list, so an empty result keeps the
        // earlier phrases.
        if (phrasesList.isNotEmpty()) {
            this.phrases.clear()
            this.phrases.addAll(phrasesList)
        }
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + phrases)
        val binding = this.binding
        // A new day picks a new phrase; the same day shows the saved one
        if (getLastDay() != DateUtils3.getTodayDotted()) {
            pickRandomItem()
            saveState()
        } else {
            setItem(getLastRandom())
        }
        // The modulo keeps a restored index inside the list. For example, a saved 7 with five
        // phrases shows item 2.
        setTextItems(phrases[getItem() % phrasesList.size])
        // Each tap draws and saves a new index, so reloading later the same day shows the last
        // phrase tapped to.
        binding.refreshText.setOnClickListener {
            pickRandomItem()
            setTextItems(phrases[getItem() % phrasesList.size])
        }
    }

    /**
     * Needs a phrase of at least four characters and pinyin with at least four comma-separated
     * parts, otherwise the indexing throws.
     */
    private fun setTextItems(phraseData: PhraseData) {
        val pinyinList = splitPinyin(phraseData.pinyin)
        val word1 = phraseData.phrase[0]
        val word2 = phraseData.phrase[1]
        val word3 = phraseData.phrase[2]
        val word4 = phraseData.phrase[3]
        val pinyin1 = pinyinList[0]
        val pinyin2 = pinyinList[1]
        val pinyin3 = pinyinList[2]
        val pinyin4 = pinyinList[3]
        val definition = phraseData.definition
        val example = phraseData.example
        val binding = this.binding
        binding.textOne.text = word1.toString()
        binding.textTwo.text = word2.toString()
        binding.textThree.text = word3.toString()
        binding.textFour.text = word4.toString()
        binding.textOneAlt.text = pinyin1
        binding.textTwoAlt.text = pinyin2
        binding.textThreeAlt.text = pinyin3
        binding.textFourAlt.text = pinyin4
        binding.explanationText.text = definition
        binding.exampleText.text = example
    }

    /**
     * Splits on commas without trimming, so "yi, ma" gives "yi" and " ma".
     */
    fun splitPinyin(pinyin: String): List<String> {
        val pinyinList = pinyin.split(',')
        val pinyinTextList = mutableListOf<String>()
        pinyinTextList.addAll(pinyinList)
        return pinyinTextList
    }

    fun pickRandomItem() {
        // Picks from 0 to size minus one; with no phrases, nextInt throws.
        index = Random.nextInt(0, phrases.size)
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + index)
        saveState()
    }

    fun getItem(): Int {
        return index
    }


    /**
     * Returns the empty string when no day has been saved yet.
     */
    fun getLastDay(): String {
        return MMKV.defaultMMKV()
            .decodeString(StringDecoder.decode(""), "")
    }

    fun saveState() {
        val instance = MMKV.defaultMMKV()
        instance.encode(StringDecoder.decode(""), index)
        instance.encode(StringDecoder.decode(""), "${DateUtils3.getTodayDotted()}")
    }

    fun getLastRandom(): Int {
        // Returns 0 when no index has been saved yet.
        return MMKV.defaultMMKV().decodeInt(StringDecoder.decode(""), 0)
    }

    fun setItem(value: Int) {
        index = value
    }
}
