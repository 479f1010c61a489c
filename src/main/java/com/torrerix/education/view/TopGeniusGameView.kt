/*
 * Shows three game entry images and starts the matching game screen when one is tapped.
 * setDataJson parses the configuration into data. initView attaches the layout, wires the three
 * click listeners and then calls showData, so setDataJson needs to run first for the images and
 * colors to reflect the parsed configuration. Each listener passes the same data object to the
 * activity it starts.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.TopGeniusCountActivity
import com.torrerix.education.activity.TopGeniusTwoGamesActivity
import com.torrerix.education.data.TopGeniusGameViewData
import com.torrerix.education.databinding.EducationTopGeniusGameViewBinding

import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * 高智商游戏
 *
 */

class TopGeniusGameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    JsonBaseView(context, attrs) {
    /**
     * Null until setDataJson runs. The listeners read it at click time, so a later setDataJson
     * still reaches the screen they start.
     */
    private var data: TopGeniusGameViewData? = null
    private val binding = EducationTopGeniusGameViewBinding.inflate(LayoutInflater.from(context))

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, TopGeniusGameViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {

    }

    override fun onRelease() {

    }

    override fun initView() {
        addView(binding.root)
        // remember and in10 open the same activity and differ only in the integer extra, 1 or 2.
        binding.remember.setOnClickListener {
            val intent = Intent(context, TopGeniusTwoGamesActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), 1)
            context.startActivity(intent)
        }
        binding.in10.setOnClickListener {
            val intent = Intent(context, TopGeniusTwoGamesActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), data)
            intent.putExtra(StringDecoder.decode(""), 2)
            context.startActivity(intent)
        }
        binding.count.setOnClickListener {
            val intent = Intent(context, TopGeniusCountActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), data)
            context.startActivity(intent)
        }
        showData()
    }

    fun data() {

    }

    fun initListener() {

    }

    /**
     * Each image is loaded into the view that also acts as its tap target. The color strings go
     * through Color.parseColor, which accepts forms such as #RRGGBB.
     */
    private fun showData() {
        ImageLoader.with(context).load(data?.rememberImgUrl)
            .into(binding.remember)
        ImageLoader.with(context).load(data?.countImgUrl)
            .into(binding.count)
        ImageLoader.with(context).load(data?.in10ImgUrl)
            .into(binding.in10)
        binding.title.setTextColor(Color.parseColor(data?.themeColor))
        binding.container.setBackgroundColor(Color.parseColor(data?.container))
    }
}
