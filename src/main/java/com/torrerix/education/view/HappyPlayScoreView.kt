/*
 * Works only as a launcher: initView builds two starting teams with zero scores, turns them into
 * JSON and opens HappyPlay2Activity, then finishes the host activity. Its other JsonBaseView
 * callbacks do nothing. It also declares the countData and teamData records that the records view
 * passes between screens.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.HappyPlay2Activity
import com.torrerix.education.databinding.EducationViewHappyScoreBinding
import java.io.Serializable
import unnamed.StringDecoder

class HappyPlayScoreView: JsonBaseView {
    private val binding: EducationViewHappyScoreBinding = EducationViewHappyScoreBinding.inflate(LayoutInflater.from(context))

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRefresh() {
    }

    fun onRecycle() {
    }

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    override fun initView() {
        launchPlay2Activity()
    }

    /**
     * One saved game, made of its name, its date and the teams that played; it is Serializable so
     * it can travel as an Intent extra.
     */
    data class countData(
        var name:String,
        var date:String,
        var players: MutableList<teamData>): Serializable

    /**
     * One team's state within a game; a new game sets both score and big to 0.
     */
    data class teamData(
        var name:String,
        var score:Int,
        var big:Int,
        var color:String
    ): Serializable

    // 以两支默认队伍启动游戏界面，并关闭当前界面
    private fun launchPlay2Activity() {
        val intent = Intent(context, HappyPlay2Activity::class.java)
        val players: MutableList<teamData> = mutableListOf()
        players.add(teamData(StringDecoder.decode(""),0,0,StringDecoder.decode("")))
        players.add(teamData(StringDecoder.decode(""),0,0,StringDecoder.decode("")))
        // Gson turns the list into a JSON string, so the extra is a plain String and not the list
        // object.
        val playerJson = Gson().toJson(players)
        intent.putExtra(StringDecoder.decode(""), playerJson)
        // After this call the context is cast to Activity and finished, so the view must be hosted
        // by an Activity or the cast throws ClassCastException.
        context.startActivity(intent)
        (context as Activity).finish()
    }

    fun onClear() {
    }
}
