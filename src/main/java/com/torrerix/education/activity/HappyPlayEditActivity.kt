/*
 * Edits score-board teams that arrive as JSON, then sends the edited list back as JSON to a board
 * screen chosen by team count. Row buttons rename a team through a dialog, delete it, or step its
 * score and big points, and the add button appends a blank team. Every change is made in place on
 * teams, which is both the list the adapter shows and the list serialized on back. Add and delete
 * refuse to go above four or below two teams, and show a tip dialog instead.
 */
package com.torrerix.education.activity

import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.R
import com.torrerix.education.adapter.HappyPlayEditAdapter
import com.torrerix.education.databinding.EducationActivityHappyPlayEditBinding
import com.torrerix.education.dialog.HappyEditTipDialog
import com.torrerix.education.dialog.HappyStringDialog
import com.torrerix.education.view.HappyPlayScoreView
import unnamed.StringDecoder

// Edits the teams of a score board (two to four): names, scores and big points; back opens the board
class HappyPlayEditActivity : BaseActivity<EducationActivityHappyPlayEditBinding>() {

    private val adapter = HappyPlayEditAdapter()
    private var teams: MutableList<HappyPlayScoreView.teamData> = mutableListOf()

    override fun inflateBinding(): EducationActivityHappyPlayEditBinding {
        return EducationActivityHappyPlayEditBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val json = intent.getStringExtra(StringDecoder.decode(""))
        // A missing or blank extra leaves teams empty.
        if (!json.isNullOrBlank()) {
            teams = Gson().fromJson(json, object : TypeToken<MutableList<HappyPlayScoreView.teamData>>() {}.type)
        }
        binding.recycler.layoutManager = LinearLayoutManager(this)
        binding.recycler.adapter = adapter
        adapter.setList(teams)
        adapter.setOnItemChildClickListener { _, view, position ->
            val team = teams[position]
            when (view.id) {
                // The dialog callback writes the new name into the same team object, so teams
                // already holds it when back serializes.
                R.id.change -> HappyStringDialog(this, team.name) { team.name = it; adapter.notifyItemChanged(position) }.show()
                // With two teams, delete shows the tip instead. With three or four, the row is
                // removed and the adapter is given the list again.
                R.id.delete -> if (teams.size > 2) {
                    teams.removeAt(position)
                    adapter.setList(teams)
                } else {
                    HappyEditTipDialog(this).show()
                }
                // Both counters stop at 0, so a score of 0 stays 0 on minus and a score of 5
                // becomes 4. The plus buttons have no upper limit.
                R.id.score_min -> team.score = maxOf(team.score - 1, 0)
                R.id.score_plus -> team.score++
                R.id.big_min -> team.big = maxOf(team.big - 1, 0)
                R.id.big_plus -> team.big++
            }
            adapter.notifyItemChanged(position)
        }
        binding.add.setOnClickListener {
            // A team can be added only while fewer than four exist. It starts with score 0 and big
            // points 0.
            if (teams.size < 4) {
                teams.add(HappyPlayScoreView.teamData(StringDecoder.decode(""), 0, 0, StringDecoder.decode("")))
                adapter.setList(teams)
            } else {
                HappyEditTipDialog(this).show()
            }
        }
        binding.back.setOnClickListener {
            // Three teams open the three-team board and four open the four-team board. Any other
            // count, including two, opens the two-team board.
            val board = when (teams.size) {
                3 -> HappyPlay3Activity::class.java
                4 -> HappyPlay4Activity::class.java
                else -> HappyPlay2Activity::class.java
            }
            startActivity(Intent(this, board).putExtra(StringDecoder.decode(""), Gson().toJson(teams)))
            // Finishing after the launch takes this editor off the back stack.
            finish()
        }
    }
}
