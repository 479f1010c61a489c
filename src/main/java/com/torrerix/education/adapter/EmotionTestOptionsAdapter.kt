/*
 * Binds the answer options of an emotion test. Each option is labelled with a letter taken from
 * its row position, and its background uses the theme color when its state is 1 and a decoded
 * color otherwise.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.R
import com.torrerix.education.data.OptionData
import com.torrerix.education.databinding.EducationItemExamOptionBinding
import unnamed.StringDecoder

class EmotionTestOptionsAdapter(val viewData: BaseJsonViewData): BaseQuickAdapter<OptionData, EmotionTestOptionsAdapter.ViewHolder>(
    R.layout.education_item_exam_option
) {

    class ViewHolder(view: View): BaseViewHolder(view){
        val binding = EducationItemExamOptionBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: OptionData) {
        val binding = holder.binding
        // Char code 65 is 'A', so layout positions 0, 1 and 2 give A, B and C, followed by a
        // decoded string and then the option text.
        binding.optionText.text = (holder.layoutPosition+65).toChar() + StringDecoder.decode("") + item.option
        if(item.state == 1){
            binding.container.setBackgroundColor(Color.parseColor(viewData.themeColor))
        }else{
            binding.container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

}
