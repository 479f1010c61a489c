/*
 * Shows idiom-study progress: setDataListJson parses and filters the idiom list, seeds the shared
 * IdiomStudyState on the first ever run, and binds its widgets to that state's LiveData. State
 * survives restarts through the default MMKV store. loadLocalData restores it before the first-run
 * check, and onPause calls saveData to write it back. Styling comes from setDataJson but is
 * applied only when onRefresh calls bindData, so setDataJson must come first. Both buttons open an
 * activity and pass the parsed styling data as an extra.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.DailySaysData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.IdiomStudyActivity
import com.torrerix.education.activity.IdiomStudyLastActivity
import com.torrerix.education.data.IdiomStudy
import com.torrerix.education.data.IdiomStudyData
import com.torrerix.education.databinding.EducationIdiomStudyLayoutBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mmkv.MMKV
import unnamed.AppLogger2
import unnamed.ImageLoader2
import unnamed.IdiomStudyState
import unnamed.StringDecoder

class IdiomStudyView : JsonBaseView {

    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):super(context,attrs)


    /**
     * Null until setDataJson runs. While it is null, bindData does nothing, and the activities get
     * a null extra.
     */
    private var data : IdiomStudyData? = null
    var item = 0

    /**
     * Inflated without a parent. The init block then attaches it to this FrameLayout with
     * wrap-content size.
     */
    private val binding = EducationIdiomStudyLayoutBinding.inflate(LayoutInflater.from(context) )

    init {
       addView(binding.root, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))

    }

    override fun initView() {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Each call replaces the previous data. Fields missing from the JSON stay null, which
        // bindData checks for the optional colours and icon.
        data = Gson().fromJson(dataJson,IdiomStudyData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
        AppLogger2.dLong(StringDecoder.decode(""), dataListJson)
        // The elvis fallback covers Gson returning null, which it does for empty input.
        val list : MutableList<IdiomStudy> =
            Gson().fromJson(dataListJson, object : TypeToken<MutableList<IdiomStudy>>() {}.type) ?: mutableListOf()
        // Fall back to a single default entry when no idioms were supplied
        if(list.isEmpty())  list.add(IdiomStudy(1,StringDecoder.decode(""), StringDecoder.decode(""),
            StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
        // Keep only four-character idioms with exactly four pinyin syllables
        var newList = list.filter { it.phrase.length==4 && it.pinyin.split(StringDecoder.decode("")).size==4 }

        newList = newList.toMutableList()
        // selectedIndex becomes the total that every count and percentage below divides against.
        // For example, 10 valid idioms give a total of 10.
        IdiomStudyState.selectedIndex = newList.size

       Log.d(StringDecoder.decode(""), StringDecoder.decode("") + newList)
        // This runs before the first-run check and overwrites idiomListLiveData with the stored
        // list. On later runs the saved remaining list is therefore kept, and newList only sets
        // the total.
        loadLocalData()
        // The persisted flag defaults to true. The list is seeded once, and markNotFirst then
        // clears the flag for all later calls.
        if(fisrt){
            IdiomStudyState.idiomListLiveData.postValue(newList)

            IdiomStudyState.idiomListLiveData.value = newList
            markNotFirst()
               // The text shows studied over total, where studied is the total minus the remaining
               // list size. Straight after seeding, remaining equals the total, so it reads 0/10.
               binding.sizeText.text = "${IdiomStudyState.selectedIndex-IdiomStudyState.idiomListLiveData.value!!.size}/" +
                       "${IdiomStudyState.selectedIndex}"
              Log.d(StringDecoder.decode(""), "${StringDecoder.decode("")}${IdiomStudyState.idiomListLiveData.value!!.size},")
        }

        binding.studyButton.setOnClickListener {
               openLastActivity(this,it)
        }

        binding.changeText.setOnClickListener {
                openStudyActivity(this,it)
        }


        // Every observer casts context to LifecycleOwner, so the view must be hosted by one, such
        // as an activity. Otherwise the cast throws.
        IdiomStudyState.countLiveData.observe(context as LifecycleOwner) {
            binding.progressBar.setProgress(it)
            binding.sizeText.text = "${IdiomStudyState.selectedIndex-(IdiomStudyState.idiomListLiveData.value!!.size )}/" +
                    "${IdiomStudyState.selectedIndex}"

        }

        // The bar percentage is (total - remaining) * 100 / total. With a total of 10 and 4
        // remaining, it is 60.
        IdiomStudyState.timerLiveData.observe(context as LifecycleOwner) {
            binding.todoText.text = "${IdiomStudyState.selectedIndex-it}"
            binding.progressBar.setProgress(
                ((IdiomStudyState.selectedIndex-(IdiomStudyState.idiomListLiveData.value!!.size )).toFloat()*100/IdiomStudyState.selectedIndex).toInt()
            )
        }

        IdiomStudyState.scoreLiveData.observe(context as LifecycleOwner) {
            binding.everydayText.text = "${StringDecoder.decode("")}${it}"
        }

        IdiomStudyState.progressLiveData.observe(context as LifecycleOwner) {

            binding.wordText.text =  "${it}"
        }

        // Sets the text and bar right away from the current state, using the same formulas as the
        // observers.
        binding.sizeText.text = "${IdiomStudyState.selectedIndex-(IdiomStudyState.idiomListLiveData.value!!.size )}/" +
                "${IdiomStudyState.selectedIndex}"
        binding.progressBar.setProgress(
            ((IdiomStudyState.selectedIndex-(IdiomStudyState.idiomListLiveData.value!!.size )).toFloat()*100/IdiomStudyState.selectedIndex).toInt()
        )

    }


    private fun onDailySays(data: DailySaysData) {

    }

    /**
     * Re-applies the styling from data on each refresh.
     */
    override fun onRefresh() {
        bindData()
    }


    /**
     * The background overrides target the inner bgLayout, not this FrameLayout itself.
     */
    override fun setBackground(background: Drawable?) {
        binding.bgLayout.background=background
    }

    override fun setBackgroundColor(color: Int) {
        binding.bgLayout.setBackgroundColor(color)

    }

    override fun setBackgroundResource(resid: Int) {
        binding.bgLayout.setBackgroundResource(resid)
    }

    /**
     * Persists the state so that the next loadLocalData can restore it.
     */
    override fun onPause() {
        saveData()

    }

    override fun onRelease() {

    }

    private fun bindData(){
        if(data != null&& data!=null){
            data!!.apply {
                // Each colour is optional. Color.parseColor throws IllegalArgumentException for a
                // string it cannot parse.
                if(textColor != null) {
                    binding.changeText.setTextColor(Color.parseColor(textColor))
                    binding.hintText.setTextColor(Color.parseColor(textColor))
                    binding.hintSubText.setTextColor(Color.parseColor(textColor))
                    binding.captionText.setTextColor(Color.parseColor(textColor))
                    binding.primaryText.setTextColor(Color.parseColor(textColor))
                }
                if(buttonColor != null) {
                 binding.studyButton.setBackgroundColor(Color.parseColor(buttonColor))
                }
                if(imageIcon != null) {
                    ImageLoader2.with(context)
                        .load(imageIcon!!)
                        .into(binding.imageView)
                }

                // Shadows the data field with a decoded fallback when no text was supplied.
                val textString = textString ?: StringDecoder.decode("")

                binding.themeText.setText(textString)

                // The gradient runs top to bottom from start to end. The two start and end colours
                // are parsed without a null check.
                val colors = intArrayOf(Color.parseColor(bgColorStart), Color.parseColor(bgColorEnd))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, // 方向，可以是 LEFT_RIGHT、TOP_BOTTOM、etc.
                    colors
                )

                // Both layouts share the same drawable instance.
                binding.round3Layout.background = gradientDrawable;
                binding.round4Layout.background = gradientDrawable;



            }
        }
    }


    /**
     * Reads five integers, each defaulting to 0, and a string set. Each string in the set is
     * turned back into an idiom with IdiomStudy.fromJson. Set order is not kept, so the restored
     * list may be in a different order from the one saved.
     */
    fun loadLocalData(){
      val kv =   MMKV.defaultMMKV()
        IdiomStudyState.countLiveData.value   = kv.decodeInt(StringDecoder.decode(""),0)
        IdiomStudyState.scoreLiveData.value   = kv.decodeInt(StringDecoder.decode(""),0)
        IdiomStudyState.progressLiveData.value   = kv.decodeInt(StringDecoder.decode(""),0)
        IdiomStudyState.timerLiveData.value   = kv.decodeInt(StringDecoder.decode(""),0)
        IdiomStudyState.statusLiveData.value   = kv.decodeInt(StringDecoder.decode(""),0)

        // With no stored set, the default empty set gives an empty remaining list.
        val idiomSet = kv.decodeStringSet(StringDecoder.decode(""),setOf())
        val idiomList = idiomSet.map {
            IdiomStudy.fromJson(it)
        }.toMutableList()
        IdiomStudyState.idiomListLiveData.value  =   idiomList
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + idiomSet)
    }

   
    /**
     * Mirrors loadLocalData key for key. A null LiveData value is stored as 0. The list is stored
     * as a set of JSON strings, so entries with identical JSON collapse into one.
     */
    fun saveData(){
        val kv =   MMKV.defaultMMKV()
        kv.encode(StringDecoder.decode(""),IdiomStudyState.countLiveData.value ?: 0)
        kv.encode(StringDecoder.decode(""),IdiomStudyState.scoreLiveData.value ?: 0)
        kv.encode(StringDecoder.decode(""),IdiomStudyState.progressLiveData.value ?: 0)
        kv.encode(StringDecoder.decode(""), IdiomStudyState.timerLiveData.value  ?: 0)
        kv.encode(StringDecoder.decode(""),IdiomStudyState.statusLiveData.value  ?: 0)
        val idiomList =    IdiomStudyState.idiomListLiveData.value?.map {
            it.toJson()
        } ?: emptyList<String>()
        kv.encode(StringDecoder.decode(""),idiomList.toSet())
       
    }


    /**
     * Read from MMKV on every access, and true until markNotFirst stores false.
     */
    val fisrt: Boolean
        get() = MMKV.defaultMMKV().decodeBool(StringDecoder.decode(""),true)



    fun markNotFirst(){
        MMKV.defaultMMKV().encode(StringDecoder.decode(""), false)
    }




    /**
     * Opened by studyButton. It starts IdiomStudyLastActivity from the view's context and then
     * reports the click to the Sensors tracking helper.
     */
    @SensorsDataInstrumented
    private fun openLastActivity(lastView: IdiomStudyView,  v: View?) {
        val intent = Intent(lastView.context, IdiomStudyLastActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), data)
        lastView.context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }



    /**
     * Opened by changeText. It does the same as openLastActivity but targets IdiomStudyActivity.
     */
    @SensorsDataInstrumented
    private fun openStudyActivity(lastView: IdiomStudyView,  v: View?) {
        val intent = Intent(lastView.context, IdiomStudyActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), data)
        lastView.context.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
