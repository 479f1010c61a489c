/*
 * Feeds a banner carousel in which every page shows a top image and a middle image from its
 * BannerTurnViewData. The library calls onCreateHolder to inflate a page and bind it once through
 * view binding. It then calls onBindView to load both image URLs and attach a click handler that
 * routes to the page's jump URL.
 */
package com.torrerix.component.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.torrerix.component.R
import com.torrerix.component.data.BannerTurnViewData
import com.torrerix.component.databinding.ComponentFragmentBannerTurnBinding
import com.youth.banner.adapter.BannerAdapter
import unnamed.ImageLoader2
import unnamed.UrlRouter

class BannerTurnAdapter(viewList: List<BannerTurnViewData>, private val context: Context) :
    BannerAdapter<BannerTurnViewData, BannerTurnAdapter.BannerViewHolder>(viewList) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.component_fragment_banner_turn, parent, false)
        )
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerTurnViewData,
        position: Int,
        size: Int
    ) {
        // Images load against the application context, while the navigation below uses the context
        // passed to the constructor.
        ImageLoader2.with(context.applicationContext).load(data.topImgUrl)
            .into(holder.binding.topImage)
        ImageLoader2.with(context.applicationContext).load(data.middleUrl)
            .into(holder.binding.middleImage)
        holder.binding.middleImage.setOnClickListener {
            // A null, empty or whitespace-only jumpUrl makes the tap do nothing, and only the
            // middle image gets a click handler.
            if(!data.jumpUrl.isNullOrBlank()) {
                UrlRouter.navigate(this.context, data.jumpUrl)
            }
        }
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ComponentFragmentBannerTurnBinding =
            ComponentFragmentBannerTurnBinding.bind(view)
    }
}
