/*
 * Shows one editable row per team, filling the name, score, big value and colour swatch from the
 * item and loading icons into the change and delete views. Taps on those views and on the score
 * and big minus and plus buttons are only registered as child clicks here. The screen that owns
 * the adapter must handle them and update the list.
 */
package com.torrerix.education.adapter

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemHappyPlayEditBinding
import com.torrerix.education.view.HappyPlayScoreView
import unnamed.ImageLoader2
import unnamed.StringDecoder

//快乐玩吧队伍分数编辑列表
class HappyPlayEditAdapter:BaseQuickAdapter<HappyPlayScoreView.teamData, HappyPlayEditAdapter.ViewHolder>(R.layout.education_item_happy_play_edit) {
    init {
        addChildClickViewIds(R.id.change,R.id.delete,R.id.score_min,R.id.score_plus,R.id.big_min,R.id.big_plus,R.id.color)
    }
    override fun convert(holder: ViewHolder, item: HappyPlayScoreView.teamData) {
        holder.binding.apply {
            name.setText(item.name)
            // The string templates turn the numbers into text, so setText never reads them as
            // string resource ids.
            score.setText("${item.score}")
            big.setText("${item.big}")
            color.setBackgroundColor(Color.parseColor(item.color))
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(change)
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(delete)
        }
    }

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding=EducationItemHappyPlayEditBinding.bind(view)
    }
}
