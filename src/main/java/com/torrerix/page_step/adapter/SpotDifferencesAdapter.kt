/*
 * Binds a list of strings into grid cells, where each cell shows its text next to a state icon and
 * both are scaled to the grid dimension. setGridSize chooses the cell sizing and clears any
 * highlight. updateSelection marks one adapter position and whether it shows the correct or the
 * wrong icon. Both calls rebind every row, so convert reapplies the icon and the size from the
 * shared fields.
 */
package com.torrerix.page_step.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.page_step.R
import com.torrerix.page_step.databinding.CommonSdkItemSpotDifferencesBinding
import unnamed.ImageLoader2
import unnamed.StringDecoder

class SpotDifferencesAdapter :
  BaseQuickAdapter<String, SpotDifferencesAdapter.ViewHolder>(R.layout.common_sdk_item_spot_differences) {
  private var gridSize: Int = 0
  private var showAnswer: Boolean = false
  /**
   * Adapter position to mark. At -1 no row matches, so every cell shows the default icon.
   */
  private var highlightPosition: Int = -1
  private var textViews: MutableList<TextView> = mutableListOf()
  private var imageViews: MutableList<ImageView> = mutableListOf()

  private val defaultImage = StringDecoder.decode("")
  private val correctImage = StringDecoder.decode("")
  private val wrongImage = StringDecoder.decode("")



  private fun setItemSize(img: ImageView, text: TextView, imgSize : Int , textSize : Int){
    img.layoutParams = img.layoutParams.apply {
      this.width = dpToPx(imgSize)
      this.height = dpToPx(imgSize)
    }
    text.textSize = textSize.toFloat()
  }
  // dp转px
  private fun dpToPx(dp: Int): Int {
    val density = context.resources.displayMetrics.density
    // Adding 0.5 before truncating rounds to the nearest pixel: 70 dp at density 2.0 gives 140.5,
    // which becomes 140 px.
    return (dp * density + 0.5f).toInt()
  }

  fun updateSelection(amount: Int, ans: Boolean) {
    highlightPosition = amount
    showAnswer = ans
    notifyDataSetChanged()
  }

  override fun convert(holder: ViewHolder, item: String) {
    holder.binding.let {
      it.text.text = item

      //选择图标
      if (holder.layoutPosition == highlightPosition) {
        if (showAnswer) {
          ImageLoader2.with(context)
            .load(correctImage)
            .into(it.img)
        } else {
          ImageLoader2.with(context)
            .load(wrongImage)
            .into(it.img)
        }
      } else {
        ImageLoader2.with(context)
          .load(defaultImage)
          .into(it.img)
      }

      // Image dp and text sp shrink as the grid grows. The initial gridSize of 0, and any unlisted
      // value, fall back to the sizing used for 3.
      when(gridSize){
        3 -> setItemSize(it.img, it.text, 91, 56)
        4 -> setItemSize(it.img, it.text, 70, 41)
        5 -> setItemSize(it.img, it.text, 52, 32)
        6 -> setItemSize(it.img, it.text, 40, 27)
        else -> setItemSize(it.img, it.text, 91, 56)
      }

    }
  }

  fun setGridSize(amount: Int){
    gridSize = amount
    highlightPosition = -1
    notifyDataSetChanged()
  }

  class ViewHolder(view: View) : BaseViewHolder(view) {
    val binding: CommonSdkItemSpotDifferencesBinding =
      CommonSdkItemSpotDifferencesBinding.bind(view)
  }
}
