/*
 * Runs one level of a picture quiz. It reads the level index, mode, record id and theme data from
 * the intent, paints the background and theme colour, and loads the game data and the saved
 * progress into KnowledgeParkourViewModel. It then watches the level list to fill up to four
 * answer rows. A tap compares the chosen option with the level's name, marks the row, moves the
 * session on, and shows a result dialog. A wrong answer also stores an error note, and mode 1
 * gives the dialog different buttons. The game data and the saved-state reader are set before
 * selectLevel, resetSession and the observer.
 */
package com.torrerix.education.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityKnowledgeParkourAnswerBinding
import com.torrerix.education.databinding.EducationItemKnowledgeParkourListBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.view.KnowledgeParkourView
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.tencent.mmkv.MMKV
import unnamed.MmkvManager
import unnamed.StringDecoder

class KnowledgeParkourAnswerActivity : BaseActivity<EducationActivityKnowledgeParkourAnswerBinding>() {
    /**
     * Nullable. Each read goes through ?. with a fallback, or is passed to the dialog builder as
     * it is.
     */
    private var viewData: KnowledgeParkourViewData? = null
    /**
     * Read from the intent with a default of 0. Only the value 1 is checked, and it switches the
     * buttons on both result dialogs.
     */
    private var mode: Int = 0
    private lateinit var dialog: KnowledgeParkourDialog
    private val parkourViewModel: KnowledgeParkourViewModel by viewModels()
    private val errorNoteViewModel: ErrorNoteBooksViewModel by viewModels()
    private lateinit var answerBindings: List<EducationItemKnowledgeParkourListBinding>
    /**
     * -1 means the intent carried no index, and initLayout then closes the screen.
     */
    private var levelIndex: Int = -1
    /**
     * Passed to updateRecord when a mode 1 level is confirmed as correct.
     */
    private var recordId: Int = -1
    private lateinit var mmkv: MMKV

    @SuppressLint("")
    private fun initLayout() {
        // Assigned first, because the saved-state reader and every save callback below read this
        // instance.
        mmkv = MmkvManager.getInstance(this, StringDecoder.decode(""))
        // The nullable cast gives null when the extra is missing, but throws ClassCastException
        // when the extra holds another type.
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as KnowledgeParkourViewData?
        mode = intent.getIntExtra(StringDecoder.decode(""), 0)
        recordId = intent.getIntExtra(StringDecoder.decode(""), -1)
        // 设置背景
        val bgUrl = viewData?.bgImgUrl
        // Also true when viewData is null, because bgUrl is null then, so the gradient with
        // fallback colours is used.
        if (bgUrl.isNullOrBlank()) {
            val start = Color.parseColor(viewData?.bgColorStart ?: StringDecoder.decode(""))
            val end = Color.parseColor(viewData?.bgColorEnd ?: StringDecoder.decode(""))
            GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(start, end)).also { binding.root.background = it }
        } else {
            GlideUtils.loadBackground(bgUrl, binding.root)
        }
        // 设置主题色
        val icColor =
            (viewData?.themeColor?.let { Color.parseColor(it) } ?: Color.parseColor(StringDecoder.decode("")))
        binding.roundTextView4.setBackgroundColor(icColor)
        binding.roundCircleView.setBackgroundColor(icColor)
        binding.roundCircleView2.setBackgroundColor(icColor)
        binding.roundCircleView3.setBackgroundColor(icColor)
        binding.roundCircleView4.setBackgroundColor(icColor)

        binding.backButton.setOnClickListener(::onCloseClicked)
        // The option at index i goes to row i, so optionsOf must return at most four options.
        answerBindings = listOf(binding.first, binding.second, binding.third, binding.fourth)

        levelIndex = intent.getIntExtra(StringDecoder.decode(""), -1)
        // Runs after the back button is wired, but before the dialog and the view model are
        // touched. finish only schedules the close, so the toast still shows.
        if (levelIndex < 0) {
            finish()
            Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            return
        }

        dialog = KnowledgeParkourDialog.Builder(this)
            .setCancelable(false)
            .setViewData(viewData)
            .build()

        // 初始化游戏数据并读取存档
        parkourViewModel.setGameData(assets.open(StringDecoder.decode("")).use {
            it.readBytes().toString(Charsets.UTF_8)
        })
        // The lambda defers the MMKV read until the view model calls it. getString returns null
        // when the key is absent.
        parkourViewModel.setSavedStateReader {
            mmkv.getString(StringDecoder.decode(""), null)
        }
        // Only mode 1 picks the level inside the view model, and it does so before the session is
        // reset.
        if (mode == 1) {
            parkourViewModel.selectLevel(levelIndex)
        }

        parkourViewModel.resetSession()
        // Runs on every emission and rebinds the text and listeners. With 3 levels and levelIndex
        // 3, the check 2 < 3 returns early.
        parkourViewModel.levels().observe(this) { levels ->
            if (levels.isNullOrEmpty() || levels.size - 1 < levelIndex) return@observe
            val level = levels[levelIndex]
            GlideUtils.loadImage(level.imageUrl, binding.image)
            parkourViewModel.optionsOf(level).forEachIndexed { index, option ->
                val item = answerBindings[index]
                // 选项前缀 A. B. C. D.
                item.title.text = (index + 65).toChar() + "." + option.name
                item.root.setOnClickListener {
                    // Taps are ignored only when the lock is true, so a null value counts as
                    // unlocked.
                    if (parkourViewModel.answerLocked().value == true) return@setOnClickListener
                    // An answer is correct only when its option name equals the level name
                    // exactly.
                    val correct = option.name == level.name
                    KnowledgeParkourView.changeState(if (correct) 1 else 2)
                    showAnswerResult(index, correct)
                    // Called for both outcomes, before completeLevel and before the dialog is set
                    // up.
                    parkourViewModel.advance()
                    if (correct) {
                        parkourViewModel.completeLevel()
                        // The same dialog is reused: show, then reset, then a full setup on each
                        // answer.
                        dialog.apply {
                            show()
                            setCancelable(false)
                            reset()
                            setAvatar(R.drawable.ic_correct)
                            if (mode == 1) {
                                setTitle(StringDecoder.decode(""))
                                setCancelText(StringDecoder.decode(""))
                                setConfirmText(StringDecoder.decode(""))
                                // Cancel keeps the player on this level by restarting the session.
                                setCancelCallback {
                                    parkourViewModel.resetSession()
                                    dismiss()
                                }
                                // Confirm updates the stored record for recordId and closes the
                                // screen.
                                setConfirmCallback {
                                    errorNoteViewModel.updateRecord(
                                        this@KnowledgeParkourAnswerActivity,
                                        errorNoteViewModel.currentRecordKey(),
                                        recordId
                                    )
                                    finish()
                                }
                            } else {
                                setTitle(StringDecoder.decode(""))
                                setContent(StringDecoder.decode(""))
                                // Only a confirm button is set up here, so this branch has no
                                // cancel callback.
                                setCancelText(null)
                                setConfirmText(StringDecoder.decode(""))
                                setConfirmCallback {
                                    resetOptions()
                                    parkourViewModel.resetSession()
                                    dismiss()
                                }
                            }
                        }
                    } else {
                        // A wrong answer stores a note with the current time, the level index and
                        // the level image.
                        errorNoteViewModel.saveErrorNote(
                            this@KnowledgeParkourAnswerActivity,
                            errorNoteViewModel.currentRecordKey(),
                            ErrorNoteBooksData(
                                recordDate = System.currentTimeMillis(),
                                recordWay = ErrorNoteBooksEnum.KNOWLEDGE_RUN_GAME_LOAD,
                                level = levelIndex,
                                notesUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(level.imageUrl))
                            )
                        )
                        dialog.apply {
                            show()
                            setCancelable(false)
                            reset()
                            setAvatar(R.drawable.ic_wrong)
                            if (mode == 1) {
                                setTitle(StringDecoder.decode(""))
                                setCancelText(StringDecoder.decode(""))
                                setConfirmText(StringDecoder.decode(""))
                                // In mode 1, cancelling after a wrong answer leaves the screen.
                                setCancelCallback {
                                    finish()
                                }
                                setConfirmCallback {
                                    // Clears the marks on the rows before the session restarts, so
                                    // the next try starts unmarked.
                                    resetOptions()
                                    parkourViewModel.resetSession()
                                    dismiss()
                                }
                            } else {
                                setTitle(StringDecoder.decode(""))
                                setContent(StringDecoder.decode(""))
                                setCancelText(null)
                                setConfirmText(StringDecoder.decode(""))
                                setConfirmCallback {
                                    resetOptions()
                                    parkourViewModel.resetSession()
                                    dismiss()
                                }
                            }
                        }
                    }
                    // Registered again on each tap, after the session calls above. It writes the
                    // JSON it receives into MMKV.
                    parkourViewModel.setOnSave { json ->
                        mmkv.putString(StringDecoder.decode(""), json)
                    }
                }
            }
        }
    }

    /**
     * Hides every check mark and sets every row container back to one fixed colour.
     */
    private fun resetOptions() {
        answerBindings.forEach { item ->
            item.check.visibility = View.INVISIBLE
            item.container.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        }
    }

    private fun showAnswerResult(chosenIndex: Int, correct: Boolean) {
        // Clears all rows first, so only the chosen row is marked. Its check mark shows only when
        // the answer is correct.
        resetOptions()
        answerBindings[chosenIndex].check.visibility = if (correct) View.VISIBLE else View.INVISIBLE
        answerBindings[chosenIndex].container.setBackgroundColor(
            Color.parseColor(StringDecoder.decode(if (correct) "" else ""))
        )
    }

    /**
     * Closes the screen first, then reports the click to the SensorsData tracker.
     */
    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Resets the session and points the save callback at the same MMKV instance again.
     */
    override fun onDestroy() {
        super.onDestroy()
        parkourViewModel.resetSession()
        parkourViewModel.setOnSave { json ->
            mmkv.putString(StringDecoder.decode(""), json)
        }
    }

    override fun initView() {
        // Sets the parkour view to state 2 before the layout is built. A tap later passes 1 for a
        // correct answer and 2 for a wrong one.
        KnowledgeParkourView.changeState(2)
        initLayout()
    }

    override fun inflateBinding(): EducationActivityKnowledgeParkourAnswerBinding {
        // Inflated without a parent view, using this activity's LayoutInflater.
        return EducationActivityKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(this))
    }
}
