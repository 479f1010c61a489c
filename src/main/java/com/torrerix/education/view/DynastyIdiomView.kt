/*
 * Displays seven dynasty tabs, each showing a dynasty's picture, time and introduction above a
 * vertical list of its idioms. The idiom catalogue is read from a JSON asset in the constructor,
 * while theme settings arrive as JSON through setDataJson and must be set before initView, since
 * setupViews does nothing while viewData is null. initView then paints the container gradient,
 * wires the tab clicks and, when the catalogue is non-empty, builds the list and shows the first
 * tab. Each tab click stores its number in selectedTab and calls refreshTabs, which redraws the
 * tab strip, header and list; tapping an idiom opens DragIdiomDialog in the theme colour.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.torrerix.component.data.IdiomStoreData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.DynastyIdiomAdapter
import com.torrerix.education.data.DynastyIdiomData
import com.torrerix.education.data.DynastyIdiomViewData
import com.torrerix.education.dialog.DragIdiomDialog
import com.torrerix.education.databinding.EducationViewDynastyIdiomBinding

import unnamed.StringDecoder
import unnamed.TextHelper

class DynastyIdiomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Parsed theme settings; null until setDataJson runs, and the non-null assertions in
     * refreshTabs and the item click listener expect it to be set by then.
     */
    private var viewData: DynastyIdiomViewData? = null
    private val binding = EducationViewDynastyIdiomBinding.inflate(LayoutInflater.from(context))
    /**
     * Tab number from 1 to 7; starting at 1 means the first tab is highlighted on the first
     * refresh.
     */
    private var selectedTab = 1
    private var idiomData = DynastyIdiomData()

    init {
        addView(binding.root)
        // Replaces the default empty catalogue with the asset contents, so idiomData is filled
        // before any setup method reads it.
        idiomData = TextHelper.loadJsonAsset(context, StringDecoder.decode(""), DynastyIdiomData::class.java)
    }

    /**
     * Created on first use, which is the first setupRecyclerView call.
     */
    private val idiomAdapter by lazy { DynastyIdiomAdapter() }

    private fun setupRecyclerView() {
        binding.rvIdiom.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        binding.rvIdiom.adapter = idiomAdapter.apply {
            // Registers idiomRoot for child clicks so taps on an item's root reach the listener
            // below.
            addChildClickViewIds(R.id.idiomRoot)
            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as IdiomStoreData
                // The dialog receives the tapped item and the current theme colour.
                DragIdiomDialog(this@DynastyIdiomView.context, item, viewData!!.themeColor).show()
            }
        }
    }

    private fun setupViews() {

        with(binding){
            viewData?.run {

                // Both gradient stops are parsed with Color.parseColor, which throws
                // IllegalArgumentException on an unrecognised colour string.
                val startColor = Color.parseColor(StringDecoder.decode(""))
                val endColor = Color.parseColor(StringDecoder.decode(""))
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(startColor, endColor)
                )
                binding.idiomContainer.background = gradientDrawable

                // The list and first tab are set up only when the catalogue has entries; the tab
                // listeners below are attached either way.
                if(idiomData.size>0){
                    setupRecyclerView()
                    refreshTabs()
                }


                // Each of the seven tabs sets its own number and redraws; tv3, for example, sets
                // selectedTab to 3 and shows idiomData[2].
                tv1.setOnClickListener{
                    selectedTab = 1
                    refreshTabs()
                }
                tv2.setOnClickListener{
                    selectedTab = 2
                    refreshTabs()
                }
                tv3.setOnClickListener{
                    selectedTab = 3
                    refreshTabs()
                }
                tv4.setOnClickListener{
                    selectedTab = 4
                    refreshTabs()
                }
                tv5.setOnClickListener{
                    selectedTab = 5
                    refreshTabs()
                }
                tv6.setOnClickListener{
                    selectedTab = 6
                    refreshTabs()
                }
                tv7.setOnClickListener{
                    selectedTab = 7
                    refreshTabs()
                }

            }
        }
    }

    /**
     * Redraws from selectedTab alone, so repeated calls with the same tab give the same result.
     */
    private fun refreshTabs(){
        with(binding){
            // All tabs are first reset to black on transparent so that only the tab chosen below
            // ends up highlighted; without this the previous selection would stay coloured.
            tv1.setTextColor(Color.BLACK)
            tv2.setTextColor(Color.BLACK)
            tv3.setTextColor(Color.BLACK)
            tv4.setTextColor(Color.BLACK)
            tv5.setTextColor(Color.BLACK)
            tv6.setTextColor(Color.BLACK)
            tv7.setTextColor(Color.BLACK)
            tv1.setBackgroundColor(Color.TRANSPARENT)
            tv2.setBackgroundColor(Color.TRANSPARENT)
            tv3.setBackgroundColor(Color.TRANSPARENT)
            tv4.setBackgroundColor(Color.TRANSPARENT)
            tv5.setBackgroundColor(Color.TRANSPARENT)
            tv6.setBackgroundColor(Color.TRANSPARENT)
            tv7.setBackgroundColor(Color.TRANSPARENT)


            idiomContainer.visibility = VISIBLE

            // Tabs are numbered from 1; each one shows the dynasty at index selectedTab - 1
            val data = idiomData[selectedTab-1]

            // The selected tab is filled with the theme colour, given white text, and the list is
            // replaced with that dynasty's idioms; a value outside 1..7 leaves every tab plain and
            // the list unchanged.
            when(selectedTab){
                1->{
                    tv1.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                    tv1.setTextColor(Color.WHITE)
                    idiomAdapter.setList(idiomData[0].idioms)
                }
                2->{
                    tv2.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                    tv2.setTextColor(Color.WHITE)
                    idiomAdapter.setList(idiomData[1].idioms)
                }
                3->{
                    tv3.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                    tv3.setTextColor(Color.WHITE)
                    idiomAdapter.setList(idiomData[2].idioms)
                }
                4->{
                    tv4.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                    tv4.setTextColor(Color.WHITE)
                    idiomAdapter.setList(idiomData[3].idioms)
                }
                5->{
                    tv5.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                    tv5.setTextColor(Color.WHITE)
                    idiomAdapter.setList(idiomData[4].idioms)
                }
                6->{
                    tv6.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                    tv6.setTextColor(Color.WHITE)
                    idiomAdapter.setList(idiomData[5].idioms)
                }
                7->{
                    tv7.setBackgroundColor(Color.parseColor(viewData!!.themeColor))
                    tv7.setTextColor(Color.WHITE)
                    idiomAdapter.setList(idiomData[6].idioms)
                }
                else->{}
            }

            // The header shows the same entry picked above by index selectedTab - 1, so it always
            // matches the highlighted tab.
            GlideUtils.loadImage(data.photo, ivDynasty)
            tvTime.text = data.time
            tvIntroduce.text = data.introduce

        }
    }


    override fun initView() {
        setupViews()

    }

    override fun setDataJson(dataJson: String) {
        // Only stores the parsed settings; nothing is redrawn until initView calls setupViews.
        this.viewData = Gson().fromJson(dataJson, DynastyIdiomViewData::class.java)


    }

    /**
     * View JSON, the data list and the lifecycle hooks are accepted but have no effect on this
     * view.
     */
    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onResume() {

    }

    override fun onPause() {

    }
    override fun onRelease() {

    }

}
