/*
 * Shows a list of step music sheets inside a JSON-configured view. initView attaches the inflated
 * layout, then loadData observes a view model's sheet list, picks up to 30 distinct random entries
 * to show, and on the first load stores every received sheet in a local database. Item, like and
 * recent clicks open activities and pass along the parsed view data. The search icon queries the
 * database with the search box text and falls back to the random pick when nothing matches.
 * sourceList holds every received sheet, displayList holds the random pick, and currentList holds
 * what item clicks index into.
 */
package com.torrerix.education.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.activity.StepMusicSheetActivity
import com.torrerix.education.activity.StepMusicSheetImgActivity
import com.torrerix.education.adapter.StepMusicSheetAdapter
import com.torrerix.education.data.StepMusicSheetData
import com.torrerix.education.database.StepMusic.StepMusicDataBase
import com.torrerix.education.database.StepMusic.StepMusicSheetDao
import com.torrerix.education.databinding.EducationViewStepMusicSheetBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import kotlinx.coroutines.launch
import unnamed.BrowseHistoryStore
import unnamed.DateUtils3
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class StepMusicSheetView(
    context: Context,
    attrs: AttributeSet?=null,
) : JsonBaseView(context,attrs) {

    /**
     * Assigned once in the init block, so it is ready before initView calls addView with its root.
     */
    private val binding: EducationViewStepMusicSheetBinding



    override fun setDataJson(dataJson: String) {
        val gson = Gson()
        val t = BaseJsonViewData()
        // Parses into a BaseJsonViewData by taking the class of a throwaway instance; the result
        // is sent as an extra to every activity this view starts.
        data = gson.fromJson(dataJson, t::class.java)
    }

    var data = BaseJsonViewData()

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onRelease() {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    /**
     * 这里要给源数据集合
     * */
    private var sourceList:List<StepMusicSheetData> = ArrayList()


    /**
     * 这个数据存的是显示在界面上的数据
     * */
    private var displayList: MutableList<StepMusicSheetData> = ArrayList()

    /**
     * 这个数据存的是当前列表的数据，点击搜索图标后存的是搜索结果
     * */
    private var currentList:MutableList<StepMusicSheetData> = ArrayList()

    /**
     * Shared by loadData and the search handler, which both swap its contents with setList.
     */
    private val adapter = StepMusicSheetAdapter(1)

    private val tag = DateUtils3.getCompactToday()


    private fun initClick() {
        adapter.setOnItemClickListener {
            baseAdapter,view,position->
            val intent = Intent(context, StepMusicSheetImgActivity::class.java)
            // The position indexes currentList, which holds the same entries in the same order as
            // the list the adapter is showing.
            intent.putExtra(StringDecoder.decode(""),currentList[position])
            intent.putExtra(StringDecoder.decode(""),data)
            intent.putExtra(StringDecoder.decode(""),1)
            context.startActivity(intent)
            // The sheet is recorded in browsing history after its detail activity has been
            // started.
            BrowseHistoryStore.addHistory(context,currentList[position])
        }

        //点击喜欢图标跳转到喜欢界面
        binding.like.setOnClickListener {
            val intent = Intent(context, StepMusicSheetActivity::class.java)
            // The integer extra tells StepMusicSheetActivity which list to open: 1 for liked
            // sheets here and 2 for recent ones below.
            intent.putExtra(StringDecoder.decode(""),1)
            intent.putExtra(StringDecoder.decode(""),data)
            context.startActivity(intent)
        }

        //点击历史按钮跳转到历史界面
        binding.recent.setOnClickListener {
            val intent = Intent(context, StepMusicSheetActivity::class.java)
            intent.putExtra(StringDecoder.decode(""),2)
            intent.putExtra(StringDecoder.decode(""),data)
            context.startActivity(intent)
        }
        //点击搜索图标判断搜索框的值
        binding.img1.setOnClickListener {
            val stepMusicDataBase = StepMusicDataBase(context)
            val db = stepMusicDataBase.writableDatabase
            val dao = StepMusicSheetDao()
            val queryText = binding.search1.text.toString()
            /**
             * 如果搜索框为空，那么先显示随机列表的副本
             * */
            if (queryText.isBlank()) {
               // For a blank query the copies appear at once, and the coroutine below still runs
               // the database query with the blank text.
               currentList = displayList.map { it.copy() }.toMutableList()
                adapter.setList(currentList)
            }

            lifecycleScope.launch {
                /**
                 *查询数据 如果结果是0 那么将显示吐司信息并恢复随机列表
                 * */
                currentList.clear()
                // Takes the list returned by the query rather than filling the cleared one, so the
                // adapter gets a new list object.
                currentList = dao.likeQue(db, queryText)
                if (currentList.size == 0) {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    // Copying restores the random pick without sharing objects, so later changes
                    // to currentList leave displayList untouched.
                    currentList = displayList.map { it.copy() }.toMutableList()
                }
                adapter.setList(currentList)
            }
        }
    }



    private fun loadData() {
        val syncViewModel = JsonEducationViewModel()
        syncViewModel.stepMusicSheets.observe(this){ stepMusicSheets->
            sourceList=stepMusicSheets
            val map:MutableMap<Int,Int> = mutableMapOf()
            //随机取出30条不重复的数据，数据不足时全部取出
            while (displayList.size!=30 && map.size<sourceList.size){
                val id = sourceList.indices.random()
                if (!map.containsKey(id)){
                    displayList.add(sourceList[id])
                    map[id]=id
                }
            }
            currentList.clear()
            currentList= displayList.map { it.copy() }.toMutableList()

            val recyclerView = binding.recycler
            recyclerView.layoutManager = LinearLayoutManager(context)
            // The adapter holds displayList itself, and currentList is a copy in the same order,
            // so click positions line up.
            adapter.setList(displayList)
            recyclerView.adapter=adapter

            val sharedPreferences = MmkvManager.getInstance3(context)
            // A false default means this is the first load, so the sheets are written to the
            // database.
            val boolean = sharedPreferences.getBoolean(StringDecoder.decode(""), false)
            //首次加载时把数据写入数据库
            if (!boolean){
                val stepMusicDataBase = StepMusicDataBase(context)
                val db=stepMusicDataBase.writableDatabase
                val dao=StepMusicSheetDao()
                for (i in sourceList){
                    // Each sheet is inserted in its own coroutine, and the flag below is written
                    // right after they are launched, without waiting for them to finish.
                    lifecycleScope.launch {
                        dao.insertData(db, i)
                    }
                }
                MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode(""), true)
            }
        }
        val syncViewModel1 = JsonEducationViewModel()
        // Asks for page 1 with size 50 and delivers the result into the first view model's
        // stepMusicSheets, which fires the observer above.
        syncViewModel1.requestSplitData(StringDecoder.decode(""), 1, 50, StepMusicSheetData::class.java, syncViewModel.stepMusicSheets)
    }


    /**
     * Loads images into four layout views, including img1, which is also the search icon.
     */
    private fun loadImages() {
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.container1)
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.img1)
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.img2)
        ImageLoader2.with(context)
            .load(StringDecoder.decode(""))
            .into(binding.img3)
    }

    private fun initEvents() {
        initClick()
    }

    constructor(context: Context):this(context,null)


    init {
        binding=EducationViewStepMusicSheetBinding.inflate(LayoutInflater.from(context))
    }


    /**
     * Attaches the layout first, then starts the data load, wires the click listeners and finally
     * loads the images.
     */
    override fun initView() {
        addView(binding.root)
        loadData()
        initEvents()
        loadImages()
    }

}
