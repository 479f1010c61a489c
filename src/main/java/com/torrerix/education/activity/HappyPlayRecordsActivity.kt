/*
 * Shows one saved play record handed over through the launching intent, a score record plus a
 * theme object, and offers to delete it. The screen is painted in the theme colour, and images are
 * loaded into the back button and the other image views. It fills in the record's name, date,
 * player names and signed scores, then shows only as many player rows as the record has players.
 * Tapping either of two image views deletes the record by the intent's id and closes the screen;
 * back just closes it.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.databinding.EducationActivityHappyPlayRecordsBinding
import com.torrerix.education.view.HappyPlayScoreView
import com.torrerix.education.viewmodel.HappyPlayViewModel

import unnamed.ImageLoader2
import unnamed.StringDecoder

class HappyPlayRecordsActivity : BaseActivity<EducationActivityHappyPlayRecordsBinding>() {
    override fun inflateBinding(): EducationActivityHappyPlayRecordsBinding = EducationActivityHappyPlayRecordsBinding.inflate(layoutInflater)

    override fun initView() {
        val activity = this
        // Both serializable extras are required; if either is missing, a NullPointerException is
        // thrown before any view is touched.
        val countData =
            intent.getSerializableExtra(StringDecoder.decode("")) as HappyPlayScoreView.countData? ?: throw NullPointerException(StringDecoder.decode(""))
        val BaseData =
            intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData? ?: throw NullPointerException(StringDecoder.decode(""))
        // If the extra is absent, the id falls back to -1, and that value is what the delete calls
        // receive.
        val id = intent.getIntExtra(StringDecoder.decode(""), -1)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a colour string it
        // can parse.
        binding.root.setBackgroundColor(Color.parseColor(BaseData.themeColor))
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.back)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img1)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img3)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img2)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img4)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img5)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img6)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.img7)
        binding.name.text = countData.name
        binding.time.text = countData.date
        // The first two players are read without a size check, so a record with fewer than two
        // players fails here with IndexOutOfBoundsException.
        binding.player1.text = countData.players[0].name
        binding.player2.text = countData.players[1].name
        // Score views are matched to players by position, so a fifth player would index past this
        // four-element list.
        val listOf1 = listOf(binding.score1, binding.score2, binding.score3, binding.score4)
        val listOf = listOf1

        // Colour and text of each score depend on its sign
        val i = countData.players.size
        // The three sign tests exclude each other, so each score view is set exactly once. For
        // example, 3 gets the positive prefix before "3", while -2 shows as "-2" because the minus
        // comes from the number itself.
        if (i > 0) for (i in countData.players.indices) {
            if (countData.players[i].score > 0) {
                listOf[i].setTextColor(Color.parseColor(StringDecoder.decode("")))
                listOf[i].text = StringDecoder.decode("") + countData.players[i].score
            }
            if (countData.players[i].score < 0) {
                listOf[i].setTextColor(Color.parseColor(StringDecoder.decode("")))
                listOf[i].text = "${countData.players[i].score}"
            }
            if (countData.players[i].score == 0) {
                listOf[i].setTextColor(Color.parseColor(StringDecoder.decode("")))
                listOf[i].text = StringDecoder.decode("")
            }
        }
        // Show only the rows for the players present
        when (countData.players.size) {
            2 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.INVISIBLE
                binding.container4.visibility = View.INVISIBLE
                binding.ver3.visibility = View.INVISIBLE
                binding.ver4.visibility = View.INVISIBLE
                binding.score3.visibility = View.INVISIBLE
                binding.score4.visibility = View.INVISIBLE

            }
            3 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.VISIBLE
                binding.container4.visibility = View.INVISIBLE
                binding.ver3.visibility = View.VISIBLE
                binding.ver4.visibility = View.INVISIBLE
                binding.score3.visibility = View.VISIBLE
                binding.score4.visibility = View.INVISIBLE
                // The third player's name goes into textView91, not a player3 view.
                binding.textView91.text = countData.players[2].name
            }
            4 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.VISIBLE
                binding.container4.visibility = View.VISIBLE
                binding.ver3.visibility = View.VISIBLE
                binding.ver4.visibility = View.VISIBLE
                binding.score3.visibility = View.VISIBLE
                binding.score4.visibility = View.VISIBLE
                binding.textView91.text = countData.players[2].name
                binding.player4.text = countData.players[3].name
            }
        }
        // Both delete listeners share this one view model instance.
        val mt = HappyPlayViewModel()
        // finish runs as soon as deleteData returns.
        binding.img1.setOnClickListener {
            mt.deleteData(activity, id)
            finish()
        }
        binding.img2.setOnClickListener {
            mt.deleteData(activity, id)
            finish()
        }
        // Back closes the screen without deleting the record.
        binding.back.setOnClickListener {
            finish()
        }

    }
}
