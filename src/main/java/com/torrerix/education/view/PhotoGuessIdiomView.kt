/*
 * Runs a picture-guessing round game: the config JSON gives the theme and dialog data, the shared
 * view model turns an asset file into a level list, and each round shows one level's image and a
 * grid of candidate characters. Each tap fills the next of four blanks, and on the fourth tap the
 * joined characters are compared with the level name and a result dialog offers the next level or
 * a retry. The view keeps currentIndex, blankIndex, selectedIndices, selectedChars and charPairs,
 * which resetGame clears or rebuilds and the click handler updates. setDataJson must run before
 * initView, or initViews does nothing.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.gson.Gson
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.R
import com.torrerix.education.adapter.WordPearAnswerAdapter
import com.torrerix.education.data.KnowledgeLevelData
import com.torrerix.education.data.PhotoGuessIdiomViewData
import com.torrerix.education.databinding.EducationViewPhotoGuessIdiomBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import unnamed.StringDecoder

/**
 * 看图猜成语
 */
class PhotoGuessIdiomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context,attrs) {

    private var viewData: PhotoGuessIdiomViewData? = null
    private var currentIndex = 0
    private lateinit var dialog: KnowledgeParkourDialog
    /**
     * Position of the next blank in blankViews to fill, from 0 to 3; it stays at 3 once the fourth
     * blank is reached.
     */
    private var blankIndex = 0
    private val binding: EducationViewPhotoGuessIdiomBinding by lazy {
        EducationViewPhotoGuessIdiomBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Scoped to the hosting activity, so the view model is shared with anything else that asks the
     * same activity for it.
     */
    private val viewModel by activity.viewModels<KnowledgeParkourViewModel>()
    private var levelDataList = listOf<KnowledgeLevelData>()
    /**
     * Grid positions already tapped this round; a tap on one of them is ignored, so each candidate
     * is used at most once.
     */
    private val selectedIndices = mutableListOf<Int>()

    private val answerAdapter by lazy {
        WordPearAnswerAdapter()
    }

    private val selectedChars= mutableListOf<String>()
    /**
     * Candidate characters shown in the grid; in this code the second value of every pair is null.
     */
    private var charPairs = mutableListOf<Pair<Char, Boolean?>>()
    private var blankViews= mutableListOf<TextView>()

    init {
        addView(binding.root)
    }

    /**
     * Starts a round for levelDataList[currentIndex], so the list must hold an entry at that index
     * when this runs.
     */
    private fun resetGame() {
        binding.firstText.text = ""
        binding.secondText.text = ""
        binding.thirdText.text = ""
        binding.fourthText.text = ""
        blankIndex=0
        selectedIndices.clear()
        selectedChars.clear()
        GlideUtils.loadImage(levelDataList[currentIndex].imageUrl, binding.imageView)
        // Builds a fresh candidate list for the current level each round and replaces the old one
        // before it reaches the adapter.
        charPairs = viewModel.getChar(levelDataList[currentIndex], 4, 1).map { Pair(it, null) }
            .toMutableList()
        answerAdapter.setList(charPairs)
    }

    private fun initAnswerGrid() {
        // Lays the candidates out in three vertical columns.
        binding.answerList.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.answerList.adapter = answerAdapter
        answerAdapter.setOnItemClickListener { _, _, position ->
            if (position in selectedIndices) {
                return@setOnItemClickListener
            }
            selectedIndices += position
            val char = charPairs[position].first
            // Writes the character only into an empty blank; resetGame empties all four.
            if(blankViews[blankIndex].text.toString().isEmpty()){
                blankViews[blankIndex].text = "$char"
            }
            selectedChars.add(char.toString())
            // A blankIndex of 3 means the fourth blank has just been filled, so the answer is
            // checked instead of advancing.
            if(blankIndex==3){
                var string = ""
                selectedChars.forEach {
                    string += it
                }
                // Taps on characters A, B, C and D give "ABCD", which must equal the level name
                // exactly.
                if (string == levelDataList[currentIndex].name) {
                    // 正确
                    dialog.apply {
                        show()
                        setTitle(StringDecoder.decode(""))
                        setCancelText(null)
                        setAvatar(R.drawable.ic_correct)
                        setContent(null)
                        setConfirmText(StringDecoder.decode(""))
                        setConfirmCallback {
                            // Wraps after the last level: with 20 levels, index 19 gives 20 > 19,
                            // so play restarts at 0 on a reshuffled list.
                            if (currentIndex + 1 > levelDataList.size - 1) {
                                currentIndex = 0
                                levelDataList = levelDataList.shuffled()
                                resetGame()
                                dismiss()
                            } else {
                                currentIndex++
                                resetGame()
                                dismiss()
                            }
                        }
                    }
                } else {
                    // 错误
                    dialog.apply {
                        show()
                        setTitle(StringDecoder.decode(""))
                        setCancelText(StringDecoder.decode(""))
                        setAvatar(R.drawable.ic_wrong)
                        setContent(null)
                        setConfirmText(StringDecoder.decode(""))
                        // On a wrong answer, confirm still moves on to the next level, the same
                        // way as on a correct one.
                        setConfirmCallback {
                            if (currentIndex + 1 > levelDataList.size - 1) {
                                currentIndex = 0
                                levelDataList = levelDataList.shuffled()
                                resetGame()
                                dismiss()
                            } else {
                                currentIndex++
                                resetGame()
                                dismiss()
                            }
                        }
                        // Cancel replays the same level, because currentIndex is left unchanged.
                        setCancelCallback{
                            resetGame()
                            dismiss()
                        }
                    }
                }
            }else{
                blankIndex++
            }
            // Rewrites the tapped pair with the same values and pushes the list again so the grid
            // redraws.
            charPairs[position] = Pair(char, null)
            answerAdapter.setList(charPairs)
        }
        answerAdapter.setList(charPairs)
    }

    private fun initViews() {
        viewData?.let {
            binding.backNavView.setOnClickListener { activity.finish() }
            binding.circleView.setStrokeColor(Color.parseColor(it.themeColor))

            viewModel.getLevelList().observe(this) {
                // Keeps at most 20 levels, in random order.
                levelDataList = it.shuffled().take(20)
            }
            // Reads the whole asset as UTF-8 text and hands it to loadLevelList; the observer is
            // registered before this, and the loaded levels reach levelDataList only through that
            // observer.
            context.assets.open(StringDecoder.decode("")).use { inputStream ->
                inputStream.readBytes().toString(Charsets.UTF_8)
            }.let {
                viewModel.loadLevelList(it)
            }
            // Blanks in the order blankIndex fills them.
            blankViews= mutableListOf(binding.firstText,binding.secondText,binding.thirdText,binding.fourthText)
            dialog = KnowledgeParkourDialog.Builder(context)
                .setViewData(it)
                .build()
            // resetGame runs before the grid is wired, so the adapter already holds the first
            // candidates.
            resetGame()
            initAnswerGrid()
        }
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun initView() {
        initViews()
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun onRelease() {
    }

    /**
     * Stores the parsed config; initViews reads it, so this call has to come first.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson,PhotoGuessIdiomViewData::class.java)
    }
}
