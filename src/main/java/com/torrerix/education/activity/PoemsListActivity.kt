/*
 * Shows a column's poems, which arrive as a JSON array, in a vertical list, and opens a poem's
 * detail page on tap. initView reads the column styling, a column type string and the JSON, then
 * initLayout styles the page, sets the title by type and wires the adapter. The detail page gets
 * the tapped poem plus this column's background URL and theme color as plain strings.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.PoemsListAdapter
import com.torrerix.education.data.PoemsDataItem
import com.torrerix.education.data.StudyColumnViewData
import com.torrerix.education.databinding.EducationActivityPoemsListBinding
import unnamed.StringDecoder

class PoemsListActivity : BaseActivity<EducationActivityPoemsListBinding>() {

    /**
     * initLayout does nothing while this is null.
     */
    private var columnData: StudyColumnViewData? = null
    private var columnType: String = ""
    private var poems = mutableListOf<PoemsDataItem>()

    override fun inflateBinding(): EducationActivityPoemsListBinding {
        return EducationActivityPoemsListBinding.inflate(layoutInflater)
    }

    override fun initView() {
        columnData = intent.getSerializableExtra(StringDecoder.decode("")) as StudyColumnViewData
        columnType = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        val poemsJson = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        // An empty or missing JSON extra keeps the empty list, so no rows show.
        if (poemsJson.isNotEmpty()) {
            val listType = object : TypeToken<MutableList<PoemsDataItem>>() {}.type
            // The TypeToken keeps the generic list type, so Gson builds PoemsDataItem elements
            // rather than maps.
            poems = Gson().fromJson(poemsJson, listType)
        }
        initLayout()
    }

    private fun initLayout() {
        binding.apply {
            // return@apply leaves only the apply block, so with no column data nothing is styled
            // or wired.
            val data = columnData ?: return@apply
            // A background image wins; otherwise themeColor must be a string that Color.parseColor
            // accepts.
            if (data.bgImgUrl.isNotBlank()) {
                GlideUtils.loadBackground(data.bgImgUrl, root)
            } else {
                root.setBackgroundColor(Color.parseColor(data.themeColor))
            }
            // The title is chosen by column type. A type that matches none of the cases keeps the
            // layout's own title text.
            when (columnType) {
                StringDecoder.decode("") -> titleText.text = StringDecoder.decode("")
                StringDecoder.decode("") -> titleText.text = StringDecoder.decode("")
                StringDecoder.decode("") -> titleText.text = StringDecoder.decode("")
            }
            backImage.setOnClickListener {
                finish()
            }
            val poemsAdapter = PoemsListAdapter(data.bgImgUrl)
            poemsRecycler.layoutManager = LinearLayoutManager(this@PoemsListActivity, LinearLayoutManager.VERTICAL, false)
            poemsRecycler.adapter = poemsAdapter
            poemsAdapter.setOnItemClickListener { adapter, _, position ->
                val item = adapter.getItem(position) as PoemsDataItem
                startActivity(Intent(this@PoemsListActivity, PoemDetailActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), item)
                    putExtra(StringDecoder.decode(""), data.bgImgUrl)
                    putExtra(StringDecoder.decode(""), data.themeColor)
                })
            }
            // The list is filled last, after the click listener is already in place.
            poemsAdapter.setList(poems)
        }
    }
}
