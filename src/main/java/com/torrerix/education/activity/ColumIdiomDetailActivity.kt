/*
 * Shows the detail page for one four-character idiom. initView copies the background image URL,
 * the serialized ColumnIdiomItem and two label texts from the launching Intent into fields, then
 * calls initLayout, which reads only those fields, so they must be set first. Each of the four
 * character cells gets an image from ImageLoader, one character of the item's name and one
 * syllable of its pinyin.
 */
package com.torrerix.education.activity

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.ColumnIdiomItem
import com.torrerix.education.databinding.EducationActivityColumIdiomDetailBinding
import unnamed.ImageLoader
import unnamed.StringDecoder

class ColumIdiomDetailActivity : BaseActivity<EducationActivityColumIdiomDetailBinding>() {

    private var imageUrl: String = ""
    private var columnIdiomItem: ColumnIdiomItem? = null
    private var sourceText: String = StringDecoder.decode("")
    /**
     * title is shown in tvBack and subtitle in tvTitle by initLayout.
     */
    private var title: String = ""
    private var subtitle: String = ""

    override fun inflateBinding(): EducationActivityColumIdiomDetailBinding {
        return EducationActivityColumIdiomDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        imageUrl = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        columnIdiomItem = intent.getSerializableExtra(StringDecoder.decode(""))as ColumnIdiomItem
        sourceText = intent.getStringExtra(StringDecoder.decode("")) ?: StringDecoder.decode("")
        title = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        subtitle = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        initLayout()
    }

    private fun initLayout() {
        binding.apply {
            // With no item, the guard skips all binding, including the two back click listeners.
            val item = columnIdiomItem ?: return@apply
            tvBack.text = title
            tvTitle.text = subtitle
            GlideUtils.loadBackground(imageUrl, root)
            ivBack.setOnClickListener { finish() }
            tvBack.setOnClickListener { finish() }

            ImageLoader.with(this@ColumIdiomDetailActivity).load(StringDecoder.decode("")).into(idiom1Binding.itemImage)
            ImageLoader.with(this@ColumIdiomDetailActivity).load(StringDecoder.decode("")).into(idiom2Binding.itemImage)
            ImageLoader.with(this@ColumIdiomDetailActivity).load(StringDecoder.decode("")).into(idiom3Binding.itemImage)
            ImageLoader.with(this@ColumIdiomDetailActivity).load(StringDecoder.decode("")).into(idiom4Binding.itemImage)

            // Characters are taken by index 0 to 3, so name needs at least four characters; a
            // shorter name throws.
            idiom1Binding.itemText.text = item.name[0].toString()
            idiom2Binding.itemText.text = item.name[1].toString()
            idiom3Binding.itemText.text = item.name[2].toString()
            idiom4Binding.itemText.text = item.name[3].toString()
            // Pinyin is split on single spaces, one syllable per character cell; for example four
            // space-separated syllables give four parts, while fewer than four parts throws at
            // get.
            item.pinyin.split(" ").run {
                pinyin1.text = get(0)
                pinyin2.text = get(1)
                pinyin3.text = get(2)
                pinyin4.text = get(3)
            }


            tvExplain.text = item.explanation
            tvFrom.text = item.from
            tvUse.text = item.use
            tvExample.text = item.example
            tvCorrect.text = item.correctPro
            tvDiscriminate.text = item.discriminate
            tvRiddle.text = item.riddle
        }
    }
}
