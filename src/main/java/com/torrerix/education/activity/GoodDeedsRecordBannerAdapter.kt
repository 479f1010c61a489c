/*
 * Serves a list of image URL strings to a Banner. Each page inflates
 * education_item_good_deeds_record_banner and ImageLoader2 loads its URL into the img view. It
 * loads with the context given at construction, not the parent's. updateData replaces the whole
 * list through setDatas.
 */
package com.torrerix.education.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemGoodDeedsRecordBannerBinding
import com.youth.banner.adapter.BannerAdapter

import unnamed.ImageLoader2

class GoodDeedsRecordBannerAdapter(val adapterContext: Context, ivList: List<String>) :
    BannerAdapter<String, GoodDeedsRecordBannerAdapter.viewHolder>(ivList) {
    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): viewHolder {
        // parent is nullable in this override, so the parent's context is read with a safe call.
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.education_item_good_deeds_record_banner, parent, false)
        return viewHolder(itemView)
    }

    fun updateData(list: List<String>) {
        setDatas(list)
    }

    override fun onBindView(holder: viewHolder?, data: String?, position: Int, size: Int) {
        // A null holder is skipped, so no image is loaded for it.
        holder?.let {
            ImageLoader2.with(adapterContext).load(data).into(it.binding.img)
        }

    }

    class viewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is made once per holder, so onBindView reuses the same views when pages are
         * recycled.
         */
        val binding: EducationItemGoodDeedsRecordBannerBinding =
            EducationItemGoodDeedsRecordBannerBinding.bind(itemView)

    }
}
