/*
 * Shows a themed two-column grid of reading items whose stored state is true, and lets the user
 * edit which items stay. initView reads a BoCaiData from the launching intent and uses it to style
 * the confirm button and the background. It then loads items from ReadBookManager on an IO
 * coroutine and hands the checked ones to the adapter on the main thread. The edit button turns on
 * edit mode, where clicks flip an item's state. Confirm turns edit mode off and calls
 * saveSelection, which writes the states back and reloads the grid.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BoCaiData
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.VerticalSpacingItemDecoration
import com.torrerix.education.R
import com.torrerix.education.adapter.ReadBookEditQuickAdapter
import com.torrerix.education.data.ReadBookItemData
import com.torrerix.education.data.ReadBookManager
import com.torrerix.education.databinding.EducationBoCaiEditActivityBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.StringDecoder

class BoCaiEditActivity : BaseActivity<EducationBoCaiEditActivityBinding>() {
    lateinit var boCaiData: BoCaiData
    var editMode: Boolean = false
    var selectAll: Boolean = false
    val adapter: ReadBookEditQuickAdapter = ReadBookEditQuickAdapter(false)
    /**
     * Holds the items whose state was true at load time, and these become the adapter's first
     * list.
     */
    var checkedItems: MutableList<ReadBookItemData> = mutableListOf()
    var allItems: MutableList<ReadBookItemData> = mutableListOf()

    var positions: MutableList<Int> = mutableListOf()


    override fun inflateBinding(): EducationBoCaiEditActivityBinding {
        return EducationBoCaiEditActivityBinding.inflate(LayoutInflater.from(this))
    }

    @RequiresApi(24)
    override fun initView() {

        binding.linear.setOnClickListener {
            onBackPressed()
        }
        binding.edit.setOnClickListener {
            enterEditMode()
        }

        // The cast throws if the extra is missing or is not a BoCaiData, so the activity needs
        // this extra to start.
        val baseData = intent.getSerializableExtra(StringDecoder.decode(""))
        boCaiData = baseData as BoCaiData

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        binding.confirm.setBackgroundColor(Color.parseColor(boCaiData.themeColor ?: StringDecoder.decode("")))


        val data = boCaiData
        val secondUrl = data.secondUrl
        // A non-blank secondUrl image wins; the gradient is used only when both colors are
        // non-blank, otherwise the layout's own background stays.
        if(!secondUrl.isNullOrBlank()){
            GlideUtils.loadBackground(data.secondUrl,binding.getRoot())

        }else{
            val bgColorStr = data.bgColorStart
            val bgEnd = data.bgColorEnd
            if(!bgColorStr.isNullOrBlank() && !bgEnd.isNullOrBlank()){
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(data.bgColorStart),
                        Color.parseColor(data.bgColorEnd)
                    )
                )
                binding.root.background =gradientDrawable

            }
        }


        // requestData runs off the main thread, and the adapter is only touched back on Main.
        lifecycleScope.launch(Dispatchers.IO) {
            val data = ReadBookManager.requestData()
            checkedItems = data.filter {
                it.state
            }.toMutableList()

            allItems = ReadBookManager.requestData().toMutableList()

            withContext(Dispatchers.Main) {
                adapter.setList(checkedItems)
            }
        }
        // The adapter is attached before the coroutine finishes, so the grid is empty until
        // setList runs.
        binding.recycler.setAdapter(adapter)
        binding.recycler.setLayoutManager(GridLayoutManager(this, 2))
        binding.recycler.addItemDecoration(
            VerticalSpacingItemDecoration(
                10, false
            )
        )

        // Clicks do nothing outside edit mode; inside it they flip the clicked item's state and
        // redraw the whole grid.
        adapter.setOnItemClickListener { _, _, position ->
            if (editMode) {
                val itemData = adapter.getItem(position)
                itemData.state = !itemData.state
                adapter.notifyDataSetChanged()
            }
        }
    }


    @RequiresApi(24)
    private fun enterEditMode() {
        with(binding) {
            editMode = true
            // editable is set before the refresh so rebinding picks up the edit appearance.
            adapter.editable = editMode
            adapter.notifyDataSetChanged()

            bottom.visibility = View.VISIBLE
            edit.visibility = View.INVISIBLE

            // These listeners are set again each time edit mode is entered, replacing the earlier
            // ones.
            select.setOnClickListener {
                selectAll = selectAll.not()

                // When selectAll turns true every shown item's state is set false with the
                // round_select_yes icon; when it turns false every state is set true.
                if (selectAll) {
                    adapter.data.forEach {
                        it.state = false
                    }
                    adapter.notifyDataSetChanged()
                    select.setImageResource(R.mipmap.round_select_yes)
                } else {
                    adapter.data.forEach {
                        it.state = true
                    }
                    adapter.notifyDataSetChanged()
                    select.setImageResource(R.mipmap.round_hui_btn)
                }
            }

            confirm.setOnClickListener {
                editMode = false
                adapter.editable = editMode

                adapter.notifyDataSetChanged()
                // saveSelection reads the states in adapter.data, so it has to run before that
                // list is replaced.
                saveSelection()

                bottom.visibility = View.GONE
                edit.visibility = View.VISIBLE
            }
        }
    }

    // Items unchecked in edit mode get their stored state flipped, then only the kept items are shown.
    @RequiresApi(24)
    private fun saveSelection() {
        // Example: the grid shows A and B and the user unchecks B; the stored B is found by name
        // and its state flips from true to false. The list is saved, and the grid then shows only
        // A.
        val data = ReadBookManager.requestData()
        val unCheckList = adapter.data.filter { it.state.not() }

        unCheckList.forEach { local ->
            val unCheckItem = data.find { it.name == local.name }
            unCheckItem?.let {
                it.state = it.state.not()
            }
        }
        ReadBookManager.saveDataList(data)

        adapter.setList(data.filter { it.state }.toMutableList())
    }
}
