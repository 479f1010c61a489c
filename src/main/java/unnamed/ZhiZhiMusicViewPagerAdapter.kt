/*
 * Shows one pager page per music category. Each bind sets the category title and background image,
 * then fills an inner vertical list with a new track adapter that forwards taps to the shared
 * onMusicPlay.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicData
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicBinding

class ZhiZhiMusicViewPagerAdapter(
    private val viewData: ZhiZhiMusicViewData,
    private val onMusicPlay: (music: Music, itemAdapter: ZhiZhiMusicItemAdapter, pos: Int) -> Unit,
) :
    BaseQuickAdapter<ZhiZhiMusicData, ZhiZhiMusicViewPagerAdapter.ViewHolder>(R.layout.education_item_zhizhi_music) {


    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiMusicBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: ZhiZhiMusicData) {
        // The tag holds the bind position, for example "page_2" for the third page.
        holder.itemView.tag = "page_${holder.adapterPosition}"
        // A fresh inner adapter is made on every bind, so a playingUrl set on an earlier one is
        // lost when the page rebinds.
        val itemAdapter = ZhiZhiMusicItemAdapter(viewData).apply {
            onMusicPlay = this@ZhiZhiMusicViewPagerAdapter.onMusicPlay
        }

        with(holder.binding) {
            ImageLoader.with(context).load(viewData.docImgUrl).into(img)
            container.text = item.type
            recycler.apply {
                adapter = itemAdapter
                layoutManager = LinearLayoutManager(this@ZhiZhiMusicViewPagerAdapter.context)
            }
            itemAdapter.setList(item.items)
        }
    }

}
