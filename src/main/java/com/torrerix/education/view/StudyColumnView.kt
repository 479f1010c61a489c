/*
 * Shows a study column of six image tiles, an idiom tile and a poem tile for each of three levels,
 * and opens a list screen for the clicked tile. At construction the idiom lists are read from
 * assets, and the poem lists come from the MMKV cache or, when nothing is cached, from assets.
 * setDataJson must run before initView, because the tiles get images and click listeners only when
 * studyData is set. The currentType set by a click is shared with onMessageEvent, which reloads
 * that type's cached poem list; EventBus registration happens in initView and ends in onRelease.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.ColumIdiomListActivity
import com.torrerix.education.activity.PoemsListActivity
import com.torrerix.education.data.ColumnIdiom
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.PoemsData
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationViewStudyColumnBinding
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.EventBus2
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder
import unnamed.TextHelper

/**
 * 学习栏目：词汇积累、古诗学习
 */
class StudyColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :JsonBaseView(context, attrs){

    /**
     * Inflated without a parent and attached in init through addView.
     */
    private val binding = EducationViewStudyColumnBinding.inflate(LayoutInflater.from(context))
    private var studyData:StudyColumnViewData? = null
    /**
     * Assigned in init before loadListData runs, since loadListData reads the poem cache from it.
     */
    private val storage: MMKV

    /**
     * Filled once in init from assets; no shown code replaces them afterwards.
     */
    private var primaryIdioms :MutableList<ColumnIdiomItem> = mutableListOf()
    private var juniorIdioms :MutableList<ColumnIdiomItem> = mutableListOf()
    private var highIdioms :MutableList<ColumnIdiomItem> = mutableListOf()

    /**
     * Replaced by loadListData at construction and by onMessageEvent afterwards, so a click sends
     * whatever list is current at that moment.
     */
    private var primaryPoems :MutableList<PoemsDataItem> = mutableListOf()
    private var juniorPoems :MutableList<PoemsDataItem> = mutableListOf()
    private var highPoems :MutableList<PoemsDataItem> = mutableListOf()

    /**
     * Key of the most recently clicked tile; it is set before the list screen opens, so the intent
     * extra and later cache reloads both use it.
     */
    private var currentType:String = ""
    init {
        addView(binding.root)

        storage = MmkvManager.getMmkv(context)

        // The parsed asset content is cast straight to a mutable list of items.
        primaryIdioms = TextHelper.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java) as MutableList<ColumnIdiomItem>
        juniorIdioms = TextHelper.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java) as MutableList<ColumnIdiomItem>
        highIdioms = TextHelper.loadJsonAsset(context, StringDecoder.decode(""), ColumnIdiom::class.java) as MutableList<ColumnIdiomItem>

        // Each call passes a decoded key that loadListData matches against its when branches to
        // fill one poem list.
        loadListData(StringDecoder.decode(""))
        loadListData(StringDecoder.decode(""))
        loadListData(StringDecoder.decode(""))

    }

    /**
     * 绑定数据
     */
    private fun bindImagesAndClicks(){
        // When studyData is null, nothing inside this block runs, so the tiles show no images and
        // ignore clicks.
        studyData?.let {
            binding.apply {
                ImageLoader2.with(context).load(it.primaryIdiomImg).into(primaryIdiom)
                ImageLoader2.with(context).load(it.primaryPoemImg).into(primaryPoem)
                ImageLoader2.with(context).load(it.juniorIdiomImg).into(juniorIdiom)
                ImageLoader2.with(context).load(it.juniorPoemImg).into(juniorPoem)
                ImageLoader2.with(context).load(it.highIdiomImg).into(highIdiom)
                ImageLoader2.with(context).load(it.highPoemImg).into(highPoem)

                // Each listener stores its type before opening the list, because the open methods
                // put currentType into the intent.
                primaryIdiom.setOnClickListener {
                    currentType = StringDecoder.decode("")
                    openIdiomList(primaryIdioms)
                }
                primaryPoem.setOnClickListener {
                    currentType = StringDecoder.decode("")
                    openPoemList(primaryPoems)
                }

                juniorIdiom.setOnClickListener {
                    currentType = StringDecoder.decode("")
                    openIdiomList(juniorIdioms)
                }
                juniorPoem.setOnClickListener {
                    currentType = StringDecoder.decode("")
                    openPoemList(juniorPoems)
                }
                highIdiom.setOnClickListener {
                    currentType = StringDecoder.decode("")
                    openIdiomList(highIdioms)
                }
                highPoem.setOnClickListener {
                    currentType = StringDecoder.decode("")
                    openPoemList(highPoems)
                }
            }
        }
    }

    /**
     * 打开成语列表
     */
    private fun openIdiomList(dataList:MutableList<ColumnIdiomItem>){
        // The list travels as a JSON string extra, while studyData goes through the Serializable
        // or Parcelable overload of putExtra.
        val json = Gson().toJson(dataList)
        val intent = Intent(context, ColumIdiomListActivity::class.java)
        intent.apply {
            putExtra(StringDecoder.decode(""), json)
            putExtra(StringDecoder.decode(""),studyData)
            putExtra(StringDecoder.decode(""),currentType)
        }
        context.startActivity(intent)
    }

    /**
     * 打开诗词列表
     */
    private fun openPoemList(dataList:MutableList<PoemsDataItem>){
        val json = Gson().toJson(dataList)
        val intent = Intent(context, PoemsListActivity::class.java)
        intent.apply {
            putExtra(StringDecoder.decode(""), json)
            putExtra(StringDecoder.decode(""),studyData)
            putExtra(StringDecoder.decode(""),currentType)
        }
        context.startActivity(intent)
    }

    /**
     * 载入列表数据：本地缓存为空时从资源文件读取，否则解析缓存
     */
    private fun loadListData(type:String){

        // The cache key is the type plus a suffix; a missing entry yields the default empty string
        // and sends control to the asset branch.
        val json = storage.getString(type + StringDecoder.decode(""), "")
        // Both branches choose the target list by the same keys; a type that matches no branch
        // leaves all three lists unchanged.
        if (json.equals("")){
            when(type){
                StringDecoder.decode("")->{
                    primaryPoems= TextHelper.loadJsonAsset(context, type + StringDecoder.decode(""), PoemsData::class.java) as MutableList<PoemsDataItem>
                }
                StringDecoder.decode("")->{
                    juniorPoems= TextHelper.loadJsonAsset(context, type + StringDecoder.decode(""), PoemsData::class.java) as MutableList<PoemsDataItem>
                }
                StringDecoder.decode("")->{
                    highPoems= TextHelper.loadJsonAsset(context, type + StringDecoder.decode(""), PoemsData::class.java) as MutableList<PoemsDataItem>
                }
            }
        }else{
            when(type){
                StringDecoder.decode("")->{
                    // The TypeToken keeps the generic element type, so Gson builds PoemsDataItem
                    // objects and not generic maps.
                    primaryPoems= Gson().fromJson(json,object :
                        TypeToken<MutableList<PoemsDataItem>>(){}.type) as MutableList<PoemsDataItem>
                }
                StringDecoder.decode("")->{
                    juniorPoems= Gson().fromJson(json,object :
                        TypeToken<MutableList<PoemsDataItem>>(){}.type) as MutableList<PoemsDataItem>
                }
                StringDecoder.decode("")->{
                    highPoems= Gson().fromJson(json,object :
                        TypeToken<MutableList<PoemsDataItem>>(){}.type) as MutableList<PoemsDataItem>
                }
            }
        }
    }
    override fun initView() {
        // EventBus 注册
        EventBus2.getDefault().register(this)
        // Registration comes first, and onRelease must balance it, or the bus keeps a reference to
        // this view.
        bindImagesAndClicks()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEventData?) {
        // Only the list for the last-clicked type is re-read, so data saved under that key is
        // picked up before the tile is opened again.
        if (event?.event.equals(StringDecoder.decode(""))){
            val json = storage.getString(currentType + StringDecoder.decode(""), "")
            when(currentType){
                StringDecoder.decode("")->{
                    primaryPoems= Gson().fromJson(json,object :
                        TypeToken<MutableList<PoemsDataItem>>(){}.type) as  MutableList<PoemsDataItem>
                }
                StringDecoder.decode("")->{
                    juniorPoems= Gson().fromJson(json,object :
                        TypeToken<MutableList<PoemsDataItem>>(){}.type) as  MutableList<PoemsDataItem>
                }
                StringDecoder.decode("")->{
                    highPoems= Gson().fromJson(json,object :
                        TypeToken<MutableList<PoemsDataItem>>(){}.type) as  MutableList<PoemsDataItem>
                }
            }
        }
    }

    /**
     * Lifecycle hooks do nothing here; the lists refresh through events, not on resume.
     */
    override fun onPause() {
    }

    override fun onResume() {
    }

    /**
     * This is the only setter that stores data; the other two JSON setters ignore their input.
     */
    override fun setDataJson(dataJson: String) {
        // 将 JSON 字符串解析为 StudyColumnViewData 对象，并保存到 studyData
        studyData = Gson().fromJson(dataJson, StudyColumnViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    /**
     * Matches the register call in initView.
     */
    override fun onRelease() {
        // EventBus 解绑
        EventBus2.getDefault().unregister(this)
    }
}
