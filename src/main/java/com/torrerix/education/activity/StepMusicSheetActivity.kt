/*
 * Shows one of two music-sheet screens, chosen by an integer extra read at start-up: a single list
 * of sheets from StepMusicSheetViewModel, or the browse history split into three day-grouped lists
 * from BrowseHistoryStore. initView reads the extras, loads the background and images, then fills
 * either the single list or, through updateLists, the three grouped lists and their empty-state
 * views. Every list click opens StepMusicSheetImgActivity with the tapped item, the same viewData
 * this screen received and an integer that is 2 from the single list and 1 from any history list.
 * viewData is shared state: it is set in initView and forwarded by every click handler.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.StepMusicSheetAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.databinding.EducationActivityStepMusicSheetsBinding
import com.torrerix.education.viewmodel.StepMusicSheetViewModel
import java.io.Serializable
import unnamed.BrowseHistoryStore
import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepMusicSheetActivity: BaseActivity<EducationActivityStepMusicSheetsBinding>() {

    /**
     * Adapter for the single sheet list; its click handler indexes into the list loaded in
     * initView.
     */
    private var sheetAdapter = StepMusicSheetAdapter(2)

    /**
     * One adapter per history group, each bound to its own RecyclerView in updateLists.
     */
    private var todayAdapter = StepMusicSheetAdapter(1)
    private var yesterdayAdapter = StepMusicSheetAdapter(1)
    private var earlierAdapter = StepMusicSheetAdapter(1)

    /**
     * Set from the launching intent in initView and passed on unchanged to
     * StepMusicSheetImgActivity on each click.
     */
    private lateinit var viewData: BaseJsonViewData
    override fun inflateBinding(): EducationActivityStepMusicSheetsBinding {
        return EducationActivityStepMusicSheetsBinding.inflate(this.layoutInflater)
    }

    override fun initView() {
        // When the extra is absent the default -1 is used, which is not 1, so the history branch
        // below runs.
        val whichPage = intent.getIntExtra(StringDecoder.decode(""),-1)
        // The unchecked cast throws if the extra is missing or holds another type, ending initView
        // before any view is set up.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        binding.back.setOnClickListener (::onCloseClick)

        ImageLoader2.with(this)
            .load(StringDecoder.decode(""))
            .into(binding.back)

        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.container)

        // Loaded on both pages, because the sheetAdapter click handler below reads from this list
        // by position.
        val sheetData = StepMusicSheetViewModel().loadSheets(this)
        // Page 1 shows the sheet list; any other page shows the browse history grouped by day
        if (whichPage == 1) {
            binding.container2.setVisibility(View.GONE)
            binding.tip.setVisibility(View.GONE)
            binding.title.setText(StringDecoder.decode(""))
            // An empty list hides the RecyclerView and shows only the empty image; the empty text
            // stays visible.
            if (sheetData.size == 0) {
                binding.recycler.setVisibility(View.GONE)
                ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.empty)
            }else{
                binding.empty.setVisibility(View.GONE)
                binding.emptyText.setVisibility(View.GONE)
                binding.recycler.layoutManager = LinearLayoutManager(this)
                sheetAdapter.setList(sheetData)
                binding.recycler.adapter = sheetAdapter
            }
        }else{
            // Each group is looked up by key and mapped to its StepMusicSheetData; a missing key
            // gives an empty list through the elvis fallback, so updateLists never receives null.
            val allMusic = BrowseHistoryStore.groupHistoryByDay(this)
            binding.title.setText(StringDecoder.decode(""))
            var todayData = allMusic[StringDecoder.decode("")]?.map{it.stepMusicData}?.toMutableList()?: mutableListOf()
            var yesterdayData= allMusic[StringDecoder.decode("")]?.map{it.stepMusicData}?.toMutableList()?: mutableListOf()
            var earlierData = allMusic[StringDecoder.decode("")]?.map{it.stepMusicData}?.toMutableList()?: mutableListOf()
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + todayData.size)
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + yesterdayData.size)
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") +  earlierData.size)
            updateLists(todayData,yesterdayData,earlierData)
        }
        // position indexes sheetData, the same list given to sheetAdapter, so it matches the row
        // tapped; the Serializable cast throws at runtime if the item does not implement it.
        sheetAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(this, StepMusicSheetImgActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), sheetData[position] as Serializable)
            intent.putExtra(StringDecoder.decode(""), viewData)
            intent.putExtra(StringDecoder.decode(""),2)
            startActivity(intent)
        }
        binding.back.setOnClickListener (::onCloseClick)
    }

    /**
     * Matches the View.OnClickListener signature so it can be passed as a method reference.
     */
    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * Each list passed in is the same instance given to its adapter and captured by its click
     * handler, so positions from a click index the shown rows.
     */
    private fun updateLists(todayData:MutableList<StepMusicSheetData>,yesterdayData:MutableList<StepMusicSheetData>,earlierData: MutableList<StepMusicSheetData>){

        // With all three groups empty the whole grouped container is made INVISIBLE, which keeps
        // its layout space, unlike the GONE used for single sections below.
        if (todayData.size == 0&&yesterdayData.size==0&&earlierData.size==0){
            binding.container2.setVisibility(View.INVISIBLE)
            ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.empty)
        }else{
            binding.container2.setVisibility(View.VISIBLE)
            binding.empty.setVisibility(View.INVISIBLE)
            binding.emptyText.setVisibility(View.GONE)
            // An empty group hides its divider, its heading and its list together, so only groups
            // with items take up space.
            if (todayData.size == 0) {
                binding.view1.setVisibility(View.GONE)
                binding.today.setVisibility(View.GONE)
                binding.recycler1.setVisibility(View.GONE)
            }
            if (yesterdayData.size == 0) {
                binding.view2.setVisibility(View.GONE)
                binding.yesterday.setVisibility(View.GONE)
                binding.recycler2.setVisibility(View.GONE)
            }
            if (earlierData.size == 0) {
                binding.view3.setVisibility(View.GONE)
                binding.afterday.setVisibility(View.GONE)
                binding.recycler3.setVisibility(View.GONE)
            }
            // Layout managers and adapters are set for all three lists, including hidden empty
            // ones, which are then bound to empty data.
            binding.recycler1.layoutManager = LinearLayoutManager(this)
            binding.recycler2.layoutManager = LinearLayoutManager(this)
            binding.recycler3.layoutManager = LinearLayoutManager(this)

            todayAdapter.setList(todayData)
            yesterdayAdapter.setList(yesterdayData)
            earlierAdapter.setList(earlierData)

            // The history handlers differ only in the list they read; each sends 1 where the
            // single sheet list sends 2.
            todayAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(this, StepMusicSheetImgActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), todayData[position] as Serializable)
                intent.putExtra(StringDecoder.decode(""), viewData)
                intent.putExtra(StringDecoder.decode(""),1)
                startActivity(intent)
            }

            yesterdayAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(this, StepMusicSheetImgActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), yesterdayData[position] as Serializable)
                intent.putExtra(StringDecoder.decode(""), viewData)
                intent.putExtra(StringDecoder.decode(""),1)
                startActivity(intent)
            }

            earlierAdapter.setOnItemClickListener { _, _, position ->
                val intent = Intent(this, StepMusicSheetImgActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), earlierData[position] as Serializable)
                intent.putExtra(StringDecoder.decode(""), viewData)
                intent.putExtra(StringDecoder.decode(""),1)
                startActivity(intent)
            }

            binding.recycler1.adapter = todayAdapter
            binding.recycler2.adapter = yesterdayAdapter
            binding.recycler3.adapter = earlierAdapter
        }
    }


}
