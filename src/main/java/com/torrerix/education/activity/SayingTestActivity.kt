/*
 * Runs a puzzle where the user taps characters in a 5-column grid to rebuild the hidden text of a
 * chosen saying. The saying list, starting index and view data come from the launching intent.
 * Each tap appends or removes a character in binding.part2, marks its cell right (1) or wrong (2),
 * and updates timers and counters held in the view model. When the typed text equals the target,
 * input is disabled and, after 300 ms, the end screen opens with averaged times and the next
 * index.
 */
package com.torrerix.education.activity

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.adapter.SayingTestAdapter
import com.torrerix.education.data.ReactionTrainViewData
import com.torrerix.education.data.SayingData
import com.torrerix.education.data.SayingItemData
import com.torrerix.education.databinding.EducationViewSayingTestBinding
import com.torrerix.education.viewmodel.SayingTestViewmodel

import java.util.Collections

import unnamed.BackgroundBinder
import unnamed.ImageLoader2
import unnamed.StringDecoder

class SayingTestActivity : BaseActivity<EducationViewSayingTestBinding>() {
    /**
     * Holds the current index, sayings, grid items, the selection cursor and every timer and
     * counter that the click handlers share.
     */
    val viewModel: SayingTestViewmodel = SayingTestViewmodel()
    val adapter: SayingTestAdapter = SayingTestAdapter()
    /**
     * Replaced in initData with the intent's data; its background fields are later copied into the
     * record passed to the end screen.
     */
    var viewData: BaseJsonViewData = BaseJsonViewData()

    /**
     * The order matters: setupLetterGrid reads the index and sayings that initData stores.
     */
    override fun initView() {
        setupView()
        initData()
        setupLetterGrid()
    }

    override fun inflateBinding(): EducationViewSayingTestBinding {
        return EducationViewSayingTestBinding.inflate(LayoutInflater.from(this))
    }

    private fun initData() {
        // Falls back to -1 when the extra is absent, which makes setupLetterGrid return without
        // building a grid.
        val index = intent.getIntExtra(StringDecoder.decode(""), -1)
        viewModel.setCurrentIndex(index)

        intent.getStringExtra(StringDecoder.decode(""))?.let {
            if (it.isNotBlank()){
                // A missing or blank JSON extra leaves the saying list unset in the view model.
                val categoryList: List<SayingData> = Gson().fromJson(it, object : TypeToken<List<SayingData>>() {}.type)
                viewModel.setSayings(categoryList)
            }
        }

        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        BackgroundBinder.bindBackground(viewData, binding.root)
        ImageLoader2.with(applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.refresh)
        GlideUtils.loadBackground(
            StringDecoder.decode(""),
            binding.layout
        )
    }

    private fun setupView() {
        binding.back.setOnClickListener { onBackClick(it) }
        binding.refresh.setOnClickListener { onResetClick(it) }
        binding.tipBg.setOnClickListener { onHintClick(it) }

        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = GridLayoutManager(this, 5)
        adapter.setOnItemClickListener(this::onItemClick)
    }

    /**
     * State 0 marks an untapped cell; any other state means that cell's character has already been
     * appended.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val state = (this.adapter.data[position] as SayingItemData).state ?: 0
        when (state) {
            0 -> {
                // The selected index is the next target position to fill, so once it reaches the
                // text length further picks only show a toast.
                if (viewModel.getSelectedIndex() > viewModel.getCurrentText().length - 1) {
                    Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                    return
                }
                binding.part2.text =
                    binding.part2.text.toString() + (this.adapter.data[position] as SayingItemData).tv
                // The state is computed before the cursor advances, because computeItemState
                // compares against the character at the current selected index.
                val valid = computeItemState(position)
                viewModel.setSelectedIndex(viewModel.getSelectedIndex() + 1)
                toggleWrongTimer()
                toggleTypingTimer()
                (this.adapter.data[position] as SayingItemData).state = valid
                this.adapter.notifyItemChanged(position)
                if(checkCompletion()) return
            }

            else -> {
                // Only the cell whose character ends the typed text can be undone, so removal is
                // last-in first-out; with "abc" typed, tapping the picked "b" cell does nothing.
                if (binding.part2.text.toString().last().toString() != (this.adapter.data[position] as SayingItemData).tv) return
                // Remove the last occurrence of the tapped character from the typed text
                binding.part2.text = binding.part2.text.reversed().toString().replaceFirst((this.adapter.data[position] as SayingItemData).tv.toRegex(),"").reversed()
                // The cursor steps back one, and resetting the cell to state 0 lets it be picked
                // again.
                viewModel.setSelectedIndex(viewModel.getSelectedIndex() - 1)
                toggleWrongTimer()
                (this.adapter.data[position] as SayingItemData).state = 0
                this.adapter.notifyItemChanged(position)
            }
        }
    }

    /**
     * The first call stamps the start time and bumps the count; every later call goes to
     * advancePage instead.
     */
    private fun toggleTypingTimer() {
        if (viewModel.getPageStart() == 0L) {
            viewModel.setPageStart(System.currentTimeMillis())
            viewModel.setPageCount(viewModel.getPageCount() + 1)
        } else {
            viewModel.advancePage()
        }
    }

    /**
     * Same pattern as toggleTypingTimer, but for the item timer, and it also runs on undo taps.
     */
    private fun toggleWrongTimer() {
        if (viewModel.getItemStart() == 0L) {
            viewModel.setItemStart(System.currentTimeMillis())
            viewModel.setItemCount(viewModel.getItemCount() + 1)
        } else {
            viewModel.advanceItem()
        }
    }

    /**
     * With target "abc" and cursor 1, tapping "b" gives 1, while tapping "x" gives 2 and
     * increments the correct count.
     */
    private fun computeItemState(position: Int): Int {
        // Once any item is marked wrong, every further pick is marked wrong too
        if (adapter.data.any { (it as SayingItemData).state == 2 }) {
            return 2
        }
        val valid: Int = when (adapter.data[position].tv == viewModel.getCurrentText()[viewModel.getSelectedIndex()].toString()) {
            true -> {
                1
            }
            else -> {
                viewModel.setCorrectCount(viewModel.getCorrectCount() + 1)
                2
            }
        }
        return valid
    }

    /**
     * Shows the first target character when nothing is typed, the first target character where the
     * input differs, or else the next character to type. With target "abcd", typing "ax" gives "b"
     * and typing "ab" gives "c".
     */
    private fun onHintClick(view: View) {
        val answer: String = viewModel.getCurrentText()
        if (answer.isNotBlank()) {
            val q1: String = when (binding.part2.text.toString().isBlank()) {
                true -> {
                    binding.tipTv.text = answer[0].toString()
                    return
                }
                else -> {
                    var mismatch = ""
                    binding.part2.text.toString().let { input ->
                        for ((i, char) in input.withIndex()) {
                            if (char != answer[i]) {
                                mismatch = answer[i].toString()
                                break
                            }
                        }
                    }
                    mismatch
                }
            }
            binding.tipTv.text = when (q1.isBlank() && binding.part2.length() < answer.length) {
                true -> {
                    answer[binding.part2.length()].toString()
                }
                else -> {
                    q1
                }
            }
        }
    }

    /**
     * Takes up to 15 labels, shuffles them, then overwrites distinct random cells with the
     * target's characters so every one of them is present. This assumes at least 15 labels and a
     * text no longer than 15; for example, a 4-character text fills 4 of the 15 cells.
     */
    private fun setupLetterGrid() {
        if (viewModel.getCurrentIndex() == -1) return
        val txt: String = viewModel.getCurrentText()
        viewModel.getLabels().take(15).toMutableList().also {
            Collections.shuffle(it)
            // Put the answer's characters into random cells of the 15-cell grid
            val digits: List<Int> = (0..14).toList().shuffled().take(txt.length)
            for ((i, d) in digits.withIndex()) {
                it[d] = txt[i].toString()
            }
            val items: MutableList<SayingItemData> = it.map { ch ->
                SayingItemData(ch, 0)
            }.toMutableList()
            viewModel.setItems(items)
            viewModel.setSelectedIndex(0)
            adapter.setNewData(items)
        }
        // part1 is shown as fixed text beside the typed part2.
        binding.part1.text = viewModel.getSayings()[viewModel.getCurrentIndex()].part1.toString()
    }

    /**
     * Clears the typed text, cursor, hint and every cell state but keeps the same shuffled layout.
     */
    private fun onResetClick(view: View) {
        binding.part2.text = ""
        viewModel.setSelectedIndex(0)
        binding.tipTv.text = ""
        viewModel.getItems().forEach { it.state = 0 }.also {
            adapter.setList(viewModel.getItems())
        }
    }

    /**
     * Averages are in seconds; for example, a page time of 6000 ms over 3 counts gives 2.0.
     */
    private fun checkCompletion(): Boolean {
        if (viewModel.getCurrentText() == binding.part2.text.toString() && !viewModel.isFinished()) {
            Handler(Looper.getMainLooper()).postDelayed({
                val record = ReactionTrainViewData(4)
                record.bgImgUrl = viewData.bgImgUrl
                record.bgColorStart = viewData.bgColorStart
                record.bgColorEnd = viewData.bgColorEnd
                record.themeColor = viewData.themeColor

                // The index is incremented and stored in the view model before being passed as the
                // next saying to play.
                ReactionTrainEndActivity.start(
                    this,
                    viewModel.getPageTime().toDouble() / viewModel.getPageCount() / 1000,
                    viewModel.getItemTime().toDouble() / viewModel.getItemCount() / 1000,
                    viewModel.getCorrectCount(),
                    (System.currentTimeMillis() - viewModel.getStartTime()).toDouble() / 1000,
                    (viewModel.getCurrentIndex() + 1).also { viewModel.setCurrentIndex(it) },
                    viewModel.getSayings(),
                    record
                )
            }, 300)
            // Blocks hint, grid and reset input during the 300 ms delay, so a repeat tap cannot
            // schedule the end screen twice.
            binding.tipTv.isEnabled = false
            adapter.setOnItemClickListener(null)
            binding.refresh.isEnabled = false
        } else if (viewModel.getSelectedIndex() == viewModel.getCurrentText().length && viewModel.getCurrentText() != binding.part2.text.toString()) {
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
        return false
    }

    /**
     * Closes the screen without passing any result.
     */
    private fun onBackClick(view: View) {
        finish()
    }
}
