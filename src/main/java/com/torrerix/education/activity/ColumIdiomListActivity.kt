/*
 * Lists the idioms of one study column and opens the detail screen for a tapped idiom. initView
 * reads the column data, the column type and a JSON list of idioms from the Intent, parses the
 * JSON with Gson, then calls initLayout. initLayout styles the screen, sets the title by column
 * type, attaches the adapter and its click handler, and hands the list over. A tap starts
 * ColumIdiomDetailActivity with the item and the column background URL, and increments a counter
 * stored through MmkvManager.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.ColumIdiomsAdapter
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationActivityColumIdiomListBinding
import unnamed.MmkvManager
import unnamed.StringDecoder

class ColumIdiomListActivity : BaseActivity<EducationActivityColumIdiomListBinding>() {

    private val idiomAdapter by lazy { ColumIdiomsAdapter() }
    private var columnData: StudyColumnViewData? = null
    private var columnType: String = ""
    /**
     * Stays empty when the JSON extra is missing or empty, so the list then shows no rows.
     */
    private var idioms = mutableListOf<ColumnIdiomItem>()

    override fun inflateBinding(): EducationActivityColumIdiomListBinding {
        return EducationActivityColumIdiomListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        columnData = intent.getSerializableExtra(StringDecoder.decode(""))as StudyColumnViewData
        columnType = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        val idiomsJson = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        if (idiomsJson.isNotEmpty()) {
            val gson = Gson()
            // TypeToken keeps the generic element type at runtime, so Gson builds ColumnIdiomItem
            // objects instead of untyped maps.
            val listType = object : TypeToken<MutableList<ColumnIdiomItem>>() {}.type
            idioms = gson.fromJson(idiomsJson, listType)
        }
        initLayout()
    }

    private fun initLayout() {
        binding.apply {
            val data = columnData ?: return@apply
            // A non-blank image URL takes precedence; otherwise themeColor is parsed, and
            // Color.parseColor throws IllegalArgumentException for an unrecognized color string.
            if (data.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(data.bgImgUrl, root)
            } else {
                root.setBackgroundColor(Color.parseColor(data.themeColor))
            }
            // If columnType matches none of the branches, the title keeps its layout text.
            when (columnType) {
                StringDecoder.decode("") -> title.text = StringDecoder.decode("")
                StringDecoder.decode("") -> title.text = StringDecoder.decode("")
                StringDecoder.decode("") -> title.text = StringDecoder.decode("")
            }
            back.setOnClickListener {
                finish()
            }
            recycler.layoutManager = LinearLayoutManager(this@ColumIdiomListActivity, LinearLayoutManager.VERTICAL, false)
            recycler.adapter = idiomAdapter

            idiomAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as ColumnIdiomItem
                startActivity(Intent(this@ColumIdiomListActivity, ColumIdiomDetailActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), item)
                    putExtra(StringDecoder.decode(""), data.bgImgUrl)
                    putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                })
                // Count how many idiom details have been opened
                var dIdiomViewCount = MmkvManager.getInstance(this@ColumIdiomListActivity).getLong(StringDecoder.decode(""), 0)
                // The stored count defaults to 0 when absent, so the first tap stores 1.
                dIdiomViewCount ++
                MmkvManager.getInstance(this@ColumIdiomListActivity).putLong(StringDecoder.decode(""), dIdiomViewCount)
            }

            idiomAdapter.setList(idioms)
        }
    }
}
