/*
 * Presents a 3x3 grid of nine labels over a wheel background view, and starts a spin animation
 * when the center cell is tapped. initView sets up the grid and adapter first, then loads images,
 * then applies changes keyed on stepViewData.isMan, so a variant can replace the list the adapter
 * already shows. startTurn receives two blocks: one disables the close image and the center cell,
 * and the other invokes the caller's callback and re-enables controls after a short delay.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.GridSpacingItemDecoration
import com.torrerix.page_step.adapter.WheelAdapter
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkStepDialogWheelBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class WheelTurnDialog(
    context: Context,
    private val stepViewData: StepViewData,
    private val callback: () -> Unit,
) : BaseDialog<CommonSdkStepDialogWheelBinding>(context) {
    private val adapter = WheelAdapter()
    /**
     * Nine entries, one per cell of the three-column grid, so the center cell is adapter position
     * 4.
     */
    private var items = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    override fun inflateBinding(): CommonSdkStepDialogWheelBinding {
        return CommonSdkStepDialogWheelBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        initRecycler()
        loadBackgrounds()
        updateForMan()
    }

    private fun updateForMan() {
        // For 1 and 2 the defaults stay. 3 swaps the background, replaces the whole label list and
        // pushes it to the adapter. 4 swaps the background and changes only entry 1 of items. Any
        // other value changes nothing.
        when(stepViewData.isMan) {
            1, 2-> {
            }
            3 -> {
                GlideUtils.loadBackground(StringDecoder.decode(""), binding.wheelBg)
                items = mutableListOf(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                adapter.setList(items)
            }
            4 -> {
                GlideUtils.loadBackground(StringDecoder.decode(""), binding.wheelBg)
                items[1] = StringDecoder.decode("")
            }
        }
    }

    private fun loadBackgrounds() {
        GlideUtils.loadBackground(StringDecoder.decode(""), binding.wheelBg)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(binding.closeImage)
    }

    private fun updateChannelWidth() {
        // Posting defers the lookup until the grid has been laid out, because before layout
        // findViewByPosition(0) returns null and no width is set; the first cell's measured width
        // becomes the wheel view's channel width.
        binding.wheelRecycler.post {
            val firstVisiblePosition =
                (binding.wheelRecycler.layoutManager)?.findViewByPosition(0)
            firstVisiblePosition?.let {
                binding.wheelBg.setChannelWidth(it.measuredWidth)
            }

        }
    }

    private fun initRecycler() {
        binding.wheelRecycler.layoutManager =
            GridLayoutManager(context, 3)
        binding.wheelRecycler.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                7, 6, true
            )
        )
        binding.wheelRecycler.adapter = adapter
        adapter.setList(items)
        updateChannelWidth()
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            // Only the center cell of the 3x3 grid starts the spin
            if (i == 4) {
                var viewHolder = binding.wheelRecycler.findViewHolderForAdapterPosition(4)
                // Each spin runs from wheel index 0 to index 1.
                binding.wheelBg.setCurrentIndex(0)
                binding.wheelBg.setTargetIndex(1)
                binding.wheelBg.startTurn({
                    binding.closeImage.isEnabled = false
                    viewHolder?.itemView?.isEnabled = false
                }, {
                    callback()
                    binding.closeImage.isEnabled = false
                    // The close image stays disabled for 500 ms after the callback runs; then the
                    // grid and close image are enabled again.
                    Handler(Looper.getMainLooper()).postDelayed({
                        binding.wheelRecycler.isEnabled = true

                        viewHolder = binding.wheelRecycler.findViewHolderForAdapterPosition(0)
                        viewHolder?.itemView?.isEnabled = true
                        binding.closeImage.isEnabled = true
                    }, 500L)
                })
            }
        }
        binding.closeImage.setOnClickListener {
            dismiss()
        }
    }
}
