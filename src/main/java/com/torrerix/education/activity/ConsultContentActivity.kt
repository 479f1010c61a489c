/*
 * Shows one consult item passed in as JSON through the intent, and lets the user add it to or
 * remove it from a collected list stored as a JSON array through MmkvManager. initView runs
 * setupView before initData, so the click handlers are attached before the data and icons are
 * loaded. The collected list is read from storage again on each lookup and written back in full
 * after each toggle, so no in-memory copy is kept between clicks. Membership checks compare
 * currentConsult with the stored entries using ConsultData's equality.
 */
package com.torrerix.education.activity

import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.ConsultData
import com.torrerix.education.data.ConsultSearchViewData
import com.torrerix.education.databinding.EducationActivityConsultDetailBinding
import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class ConsultContentActivity : BaseActivity<EducationActivityConsultDetailBinding>() {

    /**
     * Null until initData parses the intent extra, and stays null when that extra is missing or
     * blank.
     */
    private var currentConsult: ConsultData? = null
    private val collectedIconUrl = StringDecoder.decode("")
    private val uncollectedIconUrl = StringDecoder.decode("")

    override fun inflateBinding(): EducationActivityConsultDetailBinding {
        return EducationActivityConsultDetailBinding.inflate(LayoutInflater.from(this))
    }

    override fun initView() {
        setupView()
        initData()
    }

    /**
     * A missing or blank stored value gives a new empty list, so callers always get a mutable list
     * they can edit and save back.
     */
    private fun getCollectList(): MutableList<ConsultData> {
        val json = MmkvManager.getInstance3(this).getString(StringDecoder.decode(""), "") ?: ""
        return if (json.isNotBlank()) {
            Gson().fromJson(json, object : TypeToken<MutableList<ConsultData>>() {}.type)
        } else {
            ArrayList()
        }
    }

    /**
     * Serializes the whole list and overwrites the stored value, replacing the previous collection
     * rather than merging with it.
     */
    private fun saveCollectList(consultList: List<ConsultData>) {
        val json = Gson().toJson(consultList)
        MmkvManager.getInstance3(this).putString(StringDecoder.decode(""), json)
    }

    private fun initData() {
        // 获取当前资讯数据
        val consultJson = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (consultJson.isNotBlank()) {
            currentConsult = Gson().fromJson(consultJson, ConsultData::class.java)
            binding.title.text = currentConsult?.title
            binding.content.text = currentConsult?.content
        }

        // 获取背景配置
        val searchViewDataJson = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (searchViewDataJson.isNotBlank()) {
            val searchViewData = Gson().fromJson(searchViewDataJson, ConsultSearchViewData::class.java)
            BackgroundBinder.bindBackground(searchViewData, binding.root)
            // Only isCollect == 1 shows the collect button, with the uncollected icon; any other
            // value hides it. Without this extra, the button keeps its visibility from the layout.
            if (searchViewData.isCollect == 1) {
                // 显示未收藏图标
                ImageLoader2.with(applicationContext)
                    .load(uncollectedIconUrl)
                    .into(binding.collect)
                binding.collect.visibility = View.VISIBLE
            } else {
                binding.collect.visibility = View.GONE
            }
        }

        // 检查是否已收藏
        val collectedList = getCollectList()
        // Runs even when no background config was passed; for an item already stored, this
        // replaces the icon loaded above with the collected one.
        if (collectedList.contains(currentConsult)) {
            ImageLoader2.with(applicationContext)
                .load(collectedIconUrl)
                .into(binding.collect)
        }
    }

    private fun setupView() {
        binding.back.setOnClickListener { finish() }
        binding.backText.setOnClickListener { finish() }
        binding.content.movementMethod = ScrollingMovementMethod.getInstance()
        // 收藏按钮点击事件
        binding.collect.setOnClickListener {
            toggleCollect()
        }
    }

    /**
     * Flips membership: removes the item when present, otherwise adds it, loads the matching icon,
     * then persists. For example, with stored list [A] and current A, a click saves [] and shows
     * the uncollected icon, and a second click saves [A] again.
     */
    private fun toggleCollect() {
        val collectedList = getCollectList()
        if (collectedList.contains(currentConsult)) {
            collectedList.remove(currentConsult)
            ImageLoader2.with(applicationContext)
                .load(uncollectedIconUrl)
                .into(binding.collect)
        } else {
            collectedList.add(currentConsult!!)
            ImageLoader2.with(applicationContext)
                .load(collectedIconUrl)
                .into(binding.collect)
        }
        // Saved after either branch, so storage matches the icon just shown.
        saveCollectList(collectedList)
    }
}
