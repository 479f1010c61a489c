/*
 * Shows a fixed list of nine icon entries in a three-column grid and, on tap, opens
 * StepMusicIconActivity with the tapped position as an extra. initView attaches the inflated
 * layout, gives the list to the adapter, registers the click handler, then sets the grid layout
 * and adapter on the recycler. The JSON setters and show, hide and release hooks are empty, so the
 * content never changes.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicIconActivity
import com.torrerix.education.adapter.StepMusicIconAdapter
import com.torrerix.education.databinding.EducationViewMusicChartsBinding

import unnamed.StringDecoder

/**
 * 三列网格展示音乐图标，点击后打开 StepMusicIconActivity 并传入所点位置
 *
 */

class MusicChartsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent, so nothing appears until initView adds the root to this view.
     */
    private val binding = EducationViewMusicChartsBinding.inflate(LayoutInflater.from(context))
    private val iconNames = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
    )

    private val iconAdapter = StepMusicIconAdapter()



    override fun initView() {
        addView(binding.root)
        iconAdapter.setList(iconNames)
        iconAdapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent(context, StepMusicIconActivity::class.java).apply {
                // Only the position is sent, so the activity gets an index into iconNames rather
                // than a name.
                putExtra(
                    StringDecoder.decode(""),
                    position
                )
            }
            context.startActivity(intent)
        }
        binding.recycler.apply {
            // With three columns, the nine entries fill three rows.
            layoutManager = GridLayoutManager(this@MusicChartsView.context, 3)
            adapter = iconAdapter

        }
    }
    override fun setDataJson(dataJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun onShow() {

    }

    override fun onHide() {

    }

    override fun onRelease() {

    }
}
