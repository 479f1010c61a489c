/*
 * Lists a page's music tracks, each with a cover, name, explanation and play button. The button
 * shows the pause icon for the track whose url equals playingUrl and the start icon otherwise.
 * Taps go to onMusicPlay with this adapter and the row position, so the handler can set playingUrl
 * and refresh rows.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicItemBinding

class ZhiZhiMusicItemAdapter(
    private val viewData: ZhiZhiMusicViewData,
) : BaseQuickAdapter<Music, ZhiZhiMusicItemAdapter.ViewHolder>(
    R.layout.education_item_zhizhi_music_item,
) {

    class ViewHolder(view: View) : BaseViewHolder(view) {
        val binding = EducationItemZhizhiMusicItemBinding.bind(view)
    }

    var onMusicPlay: ((Music, ZhiZhiMusicItemAdapter, Int) -> Unit)? = null

    override fun convert(holder: ViewHolder, item: Music) {
        with(holder.binding) {
            ImageLoader.with(context).load(item.imgUrl).into(img)
            name.text = item.name
            exp.text = item.explain
            val iconUrl = if (item.url == playingUrl) {
                viewData.pauseImgUrl
            } else {
                viewData.starImgUrl
            }
            ImageLoader.with(btn.context).load(iconUrl).into(btn)
            btn.setOnClickListener {
                // The position is read at tap time because rows move. Taps on rows with no
                // position, such as removed ones, are dropped.
                val pos = holder.adapterPosition
                if (pos != RecyclerView.NO_POSITION) {
                    onMusicPlay?.invoke(item, this@ZhiZhiMusicItemAdapter, pos)
                }
            }
        }
    }

    /**
     * This is a plain field, so changing it redraws nothing until rows are bound again.
     */
    var playingUrl: String? = null
}
