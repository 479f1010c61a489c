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

    override fun bindViews() {
        val activity = this
        val countData =
            intent.getSerializableExtra(StringDecoder.decode("")) as HappyPlayScoreView.countData? ?: throw NullPointerException(StringDecoder.decode(""))
        val BaseData =
            intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData? ?: throw NullPointerException(StringDecoder.decode(""))
        val id = intent.getIntExtra(StringDecoder.decode(""), -1)
        binding.root.setBackgroundColor(Color.parseColor(BaseData.themeColor))
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.backButton)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.image1)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.image3)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.image2)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.image4)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.image5)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.image6)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.image7)
        binding.nameView.text = countData.name
        binding.timeView.text = countData.date
        binding.player1View.text = countData.players[0].name
        binding.player2View.text = countData.players[1].name
        val listOf1 = listOf(binding.score1View, binding.score2View, binding.score3View, binding.score4View)
        val listOf = listOf1

        // Colour and text of each score depend on its sign
        val i = countData.players.size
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
                binding.row3.visibility = View.INVISIBLE
                binding.row4.visibility = View.INVISIBLE
                binding.score3View.visibility = View.INVISIBLE
                binding.score4View.visibility = View.INVISIBLE

            }
            3 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.VISIBLE
                binding.container4.visibility = View.INVISIBLE
                binding.row3.visibility = View.VISIBLE
                binding.row4.visibility = View.INVISIBLE
                binding.score3View.visibility = View.VISIBLE
                binding.score4View.visibility = View.INVISIBLE
                binding.text91View.text = countData.players[2].name
            }
            4 -> {
                binding.container2.visibility = View.VISIBLE
                binding.container3.visibility = View.INVISIBLE
                binding.container4.visibility = View.VISIBLE
                binding.row3.visibility = View.VISIBLE
                binding.row4.visibility = View.VISIBLE
                binding.score3View.visibility = View.VISIBLE
                binding.score4View.visibility = View.VISIBLE
                binding.text91View.text = countData.players[2].name
                binding.player4View.text = countData.players[3].name
            }
        }
        val mt = HappyPlayViewModel()
        binding.deleteView.setOnClickListener {
            mt.deleteData(activity, id)
            finish()
        }
        binding.image2.setOnClickListener {
            mt.deleteData(activity, id)
            finish()
        }
        binding.backButton.setOnClickListener {
            finish()
        }

    }
}
