/*
 * Runs an idiom-chaining puzzle: a head carriage shows the first idiom of a group, and the player
 * builds each following idiom on a carriage by tapping shuffled characters in a four-column grid.
 * Puzzle data comes either from state restored by IdiomTrainsViewmodel or from a network request
 * through JsonEducationViewModel. All progress (group index, carriage index, typed text, hidden
 * grid positions, train offset) lives in that view model, so onPause can save it. Taps add to
 * currentText; after three picks checkAnswer either moves the train on by one carriage width or
 * resets the attempt, and finishing the last carriage opens IdiomTrainsDialog.
 */
package com.torrerix.education.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.IdiomTrainsAdapter
import com.torrerix.education.data.IdiomTrainsData
import com.torrerix.education.data.IdiomTrainsViewData
import com.torrerix.education.databinding.EducationIncludeIdiomTrainsCarriageBinding
import com.torrerix.education.databinding.EducationViewIdiomTrainsBinding
import com.torrerix.education.dialog.IdiomTrainsDialog
import com.torrerix.education.viewmodel.IdiomTrainsViewmodel
import com.torrerix.education.viewmodel.JsonEducationViewModel
import unnamed.ImageLoader2
import unnamed.StringDecoder

class IdiomTrainsView : JsonBaseView {
    override fun setViewJson(viewJson: String) {}
    /**
     * Blank input keeps the default IdiomTrainsViewData, so data.code and data.themeColor fall
     * back to the ?: defaults used later.
     */
    override fun setDataJson(dataJson: String) {
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, IdiomTrainsViewData::class.java)
        }
    }
    override fun setDataListJson(dataListJson: String) {}

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    val binding = EducationViewIdiomTrainsBinding.inflate(LayoutInflater.from(context))
    val adapter = IdiomTrainsAdapter()
    var data= IdiomTrainsViewData()
    private val viewmodel = IdiomTrainsViewmodel()
    /**
     * mutableSetOf keeps insertion order, so elementAt maps currentTextIndex 1, 2 and 3 to no2,
     * no3 and no4, and index 0 to no0; the head carriage no1 is addressed directly.
     */
    private val carriageBindings = mutableSetOf<EducationIncludeIdiomTrainsCarriageBinding>(
        binding.no0, binding.no2, binding.no3, binding.no4
    )

    init {
        addView(binding.root)
    }

    /**
     * restore runs before the check, so a non-empty first entry means saved progress exists and
     * the network request is skipped.
     */
    override fun initView() {
        initRecyclerView()
        resetViews()
        viewmodel.restore(context)
        if (viewmodel.idiomList[0].isNotEmpty()) {
            restoreState()
        } else {
            getHttpData()
        }
    }

    private fun getHttpData() {
        val viewModel = JsonEducationViewModel()
        // Only the first returned item's idiomList is used; the first question is built once that
        // data arrives.
        viewModel.idiomTrains.observe(this) {
            viewmodel.idiomList = it[0].idiomList
            setupQuestion()
        }
        viewModel.requestSplitData(
            data.code ?: StringDecoder.decode(""),
            1,
            100,
            IdiomTrainsData::class.java,
            viewModel.idiomTrains
        )
    }

    private fun setupQuestion() {
        resetPosition()
        val idiomList = viewmodel.idiomList
        // Index 1 targets the first carriage after the head: entry 0 is shown on no1 as given, and
        // entry 1 becomes the answer, prefilled with its first character so the player supplies
        // the rest.
        viewmodel.currentTextIndex = 1
        val idiomIndex = viewmodel.currentIndex
        viewmodel.correctText = viewmodel.idiomList[idiomIndex][0].trimStart().trimEnd()
        binding.no1.trainsTv.text = viewmodel.correctText.trimStart().trimEnd()
        viewmodel.correctText = viewmodel.idiomList[idiomIndex][1].trimStart().trimEnd()
        viewmodel.currentText = viewmodel.correctText.trimStart().trimEnd()[0].toString()
        updateAnswerText()

        // The grid holds every character of every entry in the group, entry 0 included; four
        // four-character entries give 16 shuffled tiles, four rows in the four-column grid.
        viewmodel.randomList.clear()
        var string = ""
        idiomList[idiomIndex].forEach {
            string += it.trim()
        }
        val array = string.toCharArray()
        viewmodel.randomList = array.map { it.toString() }.toMutableList()
        viewmodel.randomList.shuffle()
        adapter.setList(viewmodel.randomList)
        // The train starts shifted left by one carriage image width, e.g. -200 for a 200-pixel
        // image; fillAnswer subtracts one more width per solved carriage.
        viewmodel.startX = -binding.no2.trainsIv.width.toFloat()
        binding.trainsLayout.animate().translationX(viewmodel.startX).setDuration(500)
    }

    /**
     * startX is zeroed along with the slide back so later offsets count from the origin.
     */
    private fun resetPosition() {
        resetViews()
        binding.trainsLayout.animate()
            .translationX(0f)
            .setDuration(500)
            .start()
        viewmodel.startX = 0f
    }

    /**
     * Blanks the head and every carriage text and reloads the head and carriage images; no0 keeps
     * its image.
     */
    private fun resetViews() {
        binding.no1.trainsTv.text = ""
        ImageLoader2.with(context.applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.no1.trainsHead)
        carriageBindings.forEach {
            it.trainsTv.text = ""
            if (it != binding.no0)
                ImageLoader2.with(context.applicationContext)
                    .load(StringDecoder.decode(""))
                    .into(it.trainsIv)
        }
    }

    private fun initRecyclerView() {
        binding.recycler.layoutManager = GridLayoutManager(context, 4)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            val word = view.findViewById<TextView>(R.id.idiom)
            // Rejects taps once the answer is longer than four characters; in normal play the
            // three-tap check below resets currentText first.
            if (viewmodel.currentText.length > 4) return@setOnItemClickListener
            viewmodel.currentText += word.text.toString()
            view.visibility = GONE
            // indexList tracks taps of the current attempt only, while totalList keeps every
            // hidden tile of the group so restoreState can hide them again.
            viewmodel.indexList.add(position)
            viewmodel.totalList.add(position)
            updateAnswerText()
            // Three taps complete an answer because its first character is prefilled.
            if (viewmodel.indexList.size == 3) {
                checkAnswer()
            }
            Log.d(StringDecoder.decode(""), viewmodel.currentText)
        }
        // consumes clicks on this view
        binding.click.setOnClickListener {
        }
    }

    private fun restoreState() {
        // Restores only mid-group progress: a group index past the end, or index 0 with no typed
        // text, counts as no progress and starts the question fresh.
        if (viewmodel.currentIndex != viewmodel.idiomList.size && (viewmodel.currentIndex != 0 || viewmodel.currentText.isNotBlank())) {
            if (viewmodel.currentTextIndex == 0) {
                binding.no1.trainsTv.text =
                    viewmodel.currentText
            } else {
                binding.no1.trainsTv.text = viewmodel.idiomList[viewmodel.currentIndex][0]
                // Carriages before currentTextIndex get their solved idiom from the list, the
                // current one gets the partial text, and later ones stay blank from resetViews.
                carriageBindings.forEachIndexed { index, it ->
                    if (index == 0) {
                        it.trainsTv.text = ""
                    } else if (index < viewmodel.currentTextIndex) {
                        it.trainsTv.text =
                            viewmodel.idiomList[viewmodel.currentIndex][index]
                    } else if (index == viewmodel.currentTextIndex) {
                        it.trainsTv.text = viewmodel.currentText
                    }
                }
            }
            binding.trainsLayout.animate().translationX(viewmodel.startX)
                .setDuration(500)
            adapter.setList(viewmodel.randomList)
            // Hiding waits until after layout; positions without a bound view holder, such as
            // tiles scrolled off screen, return null and are skipped.
            binding.recycler.post {
                viewmodel.totalList.forEach {
                    binding.recycler.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<ConstraintLayout>(
                        R.id.itemRoot
                    )?.visibility = GONE
                }
            }
            return
        }
        viewmodel.reset()
        setupQuestion()
    }

    private fun updateAnswerText() {
        if (viewmodel.currentTextIndex == 0) {
            binding.no1.trainsTv.text =
                viewmodel.currentText
            return
        }
        // For example currentTextIndex 2 writes into no3.
        carriageBindings.elementAt(viewmodel.currentTextIndex).trainsTv.text =
            viewmodel.currentText
    }

    private fun checkAnswer() {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + viewmodel.correctText)
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + viewmodel.currentText)
        // Both sides are trimmed strings, so the comparison is exact character equality.
        if (viewmodel.correctText == viewmodel.currentText) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            // Solving the carriage at index 3 raises the index to 4, which completes the group.
            viewmodel.currentTextIndex++
            if (viewmodel.currentTextIndex >= 4) {
                showSuccessDialog()
            } else {
                fillAnswer()
            }
        } else {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""))
            // A wrong answer keeps only the prefilled first character, asks the adapter to rebind
            // the tapped tiles and drops them from totalList so they are no longer restored as
            // hidden.
            fadeOutOverlay()
            viewmodel.currentText =
                viewmodel.correctText[0].toString()
            updateAnswerText()
            viewmodel.indexList.forEach { it ->
                adapter.notifyItemChanged(it)
            }
            viewmodel.totalList.removeAll(viewmodel.indexList)
        }
        // Cleared on both paths so the next attempt counts three fresh taps.
        viewmodel.indexList.clear()
    }

    private fun fillAnswer() {
        viewmodel.correctText =
            viewmodel.idiomList[viewmodel.currentIndex][viewmodel.currentTextIndex].trimStart()
                .trimEnd()
        // The train first jumps to the previous target so an unfinished animation does not skew
        // the new offset, then moves one more carriage width left.
        binding.trainsLayout.post {
            binding.trainsLayout.translationX = viewmodel.startX
            viewmodel.startX -= binding.no2.trainsIv.width
            binding.trainsLayout.animate().translationX(viewmodel.startX)
                .setDuration(500).start()
        }
        viewmodel.currentText =
            viewmodel.correctText.trimStart().trimEnd()[0].toString()
        updateAnswerText()
    }

    private fun fadeOutOverlay() {
        binding.wrong.visibility = VISIBLE
        binding.wrong.alpha = 1f
        binding.wrong.animate().alpha(0f).setDuration(1000).start()
    }

    private val handler = Handler(Looper.getMainLooper())
    private val hideRunnable = Runnable { binding.wrong.visibility = GONE }

    override fun onResume() {}
    override fun onRelease() {}
    override fun onPause() {
        // Persists progress so initView can pick it up again through viewmodel.restore.
        viewmodel.save(context)
        handler.removeCallbacks(hideRunnable)
    }

    /**
     * Both dialog callbacks move to the next group and clear the hidden tiles. The first also
     * finishes the hosting activity, taken from the context when it is an Activity and from
     * hostFragment otherwise. The second finishes only after the last group, once it has reset and
     * set the index to 0; otherwise it builds the next question and invokes the callback the
     * dialog passes in.
     */
    private fun showSuccessDialog() {
        IdiomTrainsDialog(
            context,
            StringDecoder.decode(""), {
                viewmodel.run {
                    this.currentIndex++
                    this.totalList.clear()
                    if (this.currentIndex >= this.idiomList.size) {
                        reset()
                    } else setupQuestion()
                }
                if (context is Activity) return@IdiomTrainsDialog getActivity().finish()
                return@IdiomTrainsDialog hostFragment.requireActivity().finish()
            }, {
                viewmodel.run {
                    this.currentIndex++
                    this.totalList.clear()
                    if (this.currentIndex >= this.idiomList.size) {
                        Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                        reset()
                        this.currentIndex = 0
                        if (context is Activity) return@IdiomTrainsDialog getActivity().finish()
                        return@IdiomTrainsDialog hostFragment.requireActivity().finish()
                    }
                    setupQuestion()
                }
                it.invoke()
            }, data.themeColor ?: StringDecoder.decode("")
        ).show()
    }

}
