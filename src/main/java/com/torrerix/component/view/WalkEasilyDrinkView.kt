/*
 * Shows a daily drink tracker: a horizontal row of cups, each tap adding one cup's volume to the
 * day's total, displayed as drunk/target where target is cup count times volume per cup. initView
 * adds the layout, builds the recycler and adapter, colors the buttons from the data set by
 * setDataJson, then restores saved state. onPause writes that state back with today's date and
 * reports the total to the view model. The adapter callback and the plan dialog both rewrite the
 * shared count, list and selection before refreshing the adapter.
 */
package com.torrerix.component.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.WalkEasilyDrinkActivity
import com.torrerix.component.adapter.WalkEasilyDrinkAdapter
import com.torrerix.component.data.WalkEasilyDrinkViewData
import com.torrerix.component.databinding.ComponentWalkEasilyDrinkViewBinding
import com.torrerix.component.dialog.WalkEasilyDrinkChangePlanDialog
import com.torrerix.component.util.CalendarUtil
import com.torrerix.component.viewmodel.WalkEasilyDrinkViewModel

import unnamed.DateUtils3
import unnamed.MmkvManager
import unnamed.StringDecoder

class WalkEasilyDrinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {
    /**
     * Filled by setDataJson; read for the theme color and passed on to the history screen.
     */
    private var viewData: WalkEasilyDrinkViewData? = null
    private val binding = ComponentWalkEasilyDrinkViewBinding.inflate(LayoutInflater.from(context))
    private val viewModel = WalkEasilyDrinkViewModel()
    /**
     * Created in initRecyclerView; loadData and the click handlers use it, so they must run after
     * that.
     */
    private lateinit var adapter: WalkEasilyDrinkAdapter

    /**
     * Running total: grows by volumePerCup per tapped cup, so three taps at 200 give 600.
     */
    private var drinkCount = 0;
    private var planCount = 6;
    private var volumePerCup = 200;
    private var selectedPosition = 0;
    /**
     * One entry per cup. Its reference can be replaced (loadData, the list setter), so the adapter
     * is handed the current list after each change.
     */
    private var drinkList = mutableListOf<Int>()


    var list: MutableList<Int>
        get() = drinkList
        set(value) {
            drinkList = value
        }

    private fun applyThemeColor() {
        // setDataJson must run before initView, since parseColor needs a valid color string here.
        val themeColor = Color.parseColor(viewData?.themeColor)
        binding.apply {
            drinkHistory.setTextColor(themeColor)
            drinkChangePlan.setBackgroundColor(themeColor)
        }
    }

    private fun initClick(){
        binding.apply {
            drinkChangePlan.setOnClickListener {
                WalkEasilyDrinkChangePlanDialog(context,planCount,volumePerCup){plan,volume->
                    // A new plan starts over with an empty set of cups
                    planCount = plan
                    volumePerCup = volume
                    drinkCount = 0
                    // With plan 8 and volume 250 this shows 0/2000 until a cup is tapped.
                    binding.drinkHave.text = StringDecoder.decode("") + "$drinkCount/${planCount*volumePerCup}" + StringDecoder.decode("")
                    drinkList.apply {
                        clear()
                        selectedPosition = 0;
                        repeat(planCount) {
                            add(0)
                        }
                    }
                    adapter.setItemsAndNotify(drinkList)
                    adapter.setSelectedPosition(selectedPosition)
                }.show()
            }
            drinkHistory.setOnClickListener{
                context.startActivity(Intent(context,WalkEasilyDrinkActivity::class.java).apply {
                    // Hands the whole parsed view data to the history activity.
                    putExtra(StringDecoder.decode(""),viewData)
                })
            }
        }
    }

    private fun initRecyclerView() {
        // Each tap adds one cup's volume whichever cup it is, adopts the adapter's list and moves
        // the selection to the tapped position.
        adapter = WalkEasilyDrinkAdapter(context, selectedPosition, drinkList){drink,pos->
            drinkCount += volumePerCup
            list =drink
            selectedPosition = pos
            binding.drinkHave.text = StringDecoder.decode("") + "$drinkCount/${planCount*volumePerCup}" + StringDecoder.decode("")
            adapter.setItemsAndNotify(drinkList)
            adapter.setSelectedPosition(selectedPosition)
        }
        binding.drinkRecycler.apply {
            layoutManager = LinearLayoutManager(this@WalkEasilyDrinkView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            adapter = this@WalkEasilyDrinkView.adapter
        }
        // Listeners are wired only once the adapter exists, since the plan dialog's callback
        // refreshes it.
        initClick()
    }

    private fun loadData() {
        // Missing values fall back to the defaults: nothing drunk, 6 cups of 200.
        drinkCount = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
        volumePerCup = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 200)
        planCount = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 6)
        val json = MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "") ?: ""
        if(!json.isBlank()){
            val type = object : TypeToken<List<Int>>() {}.type
            // This replaces the list object; the adapter keeps the old one until setItemsAndNotify
            // below.
            drinkList = Gson().fromJson(json, type)
        }else{
            // Nothing saved: the list gets one zero per planned cup.
            repeat(planCount) {
                drinkList.add(0)
            }
        }
        // Saved progress belongs to another day: reset to the default plan
        if (DateUtils3.getTodayDotted() != MmkvManager.getInstance(context).getString(StringDecoder.decode(""), "")){
            drinkList.clear()
            drinkCount = 0
            selectedPosition = 0
            volumePerCup = 200
            planCount = 6
            // Six cups, matching the planCount just reset.
            repeat(6){
                drinkList.add(0)
            }
        }
        binding.drinkHave.text = StringDecoder.decode("") + "$drinkCount/${planCount*volumePerCup}" + StringDecoder.decode("")
        adapter.setItemsAndNotify(drinkList)
        adapter.setSelectedPosition(selectedPosition)
    }

    override fun initView() {
        // Read before initRecyclerView so the adapter is built with the saved selection; loadData
        // may still reset it to 0 on a new day.
        selectedPosition = MmkvManager.getInstance(context).getInt(StringDecoder.decode(""), 0)
        addView(binding.root)
        // Must precede loadData, which uses the lateinit adapter.
        initRecyclerView()
        applyThemeColor()
        loadData()
    }

    override fun setDataJson(dataJson: String) {
        viewData =
            Gson().fromJson(dataJson, WalkEasilyDrinkViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRelease() {
    }

    override fun onPause() {
        MmkvManager.getInstance(context).putInt(StringDecoder.decode(""), drinkCount)
        MmkvManager.getInstance(context).putInt(StringDecoder.decode(""), volumePerCup)
        MmkvManager.getInstance(context).putInt(StringDecoder.decode(""), planCount)
        val json = Gson().toJson(drinkList)
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""), json)
        MmkvManager.getInstance(context).putInt(StringDecoder.decode(""), selectedPosition)
        // The saved date lets loadData restore this state only on the same day.
        MmkvManager.getInstance(context).putString(
            StringDecoder.decode(""), DateUtils3.getTodayDotted()
        )
        // Reports the total against the start of the current day.
        viewModel.recordDrink(
            drinkCount,
            context,
            CalendarUtil.getDayStart(System.currentTimeMillis())
        )
    }
}
