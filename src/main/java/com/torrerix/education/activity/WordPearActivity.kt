/*
 * Runs one idiom puzzle per level. It shows the level image and the first and third characters,
 * lists shuffled candidate characters in a grid, and checks the user's first two picks against the
 * second and fourth characters. initView reads the intent extras, sets the background, builds the
 * dialog and loads level JSON from assets, then observes the view model's level LiveData, which
 * calls loadLevel for each emitted index. inputPair and the per-level set of tapped positions hold
 * the state of one attempt, and loadLevel resets both. Each wrong pick, and a right second pick,
 * opens the shared dialog. Its buttons depend on mode and confirm or cancel the answer through the
 * view model, store progress text in MMKV and record wrong answers as error notes.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.R
import com.torrerix.education.adapter.WordPearAnswerAdapter
import com.torrerix.education.data.ErrorNoteBooksData
import com.torrerix.education.data.ErrorNoteBooksEnum
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationActivityWordPearBinding
import com.torrerix.education.dialog.KnowledgeParkourDialog
import com.torrerix.education.viewmodel.ErrorNoteBooksViewModel
import com.torrerix.education.viewmodel.KnowledgeParkourViewModel
import com.tencent.mmkv.MMKV
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 成语填字：依次选出成语的第二个字和第四个字
 */
class WordPearActivity : BaseActivity<EducationActivityWordPearBinding>() {
    /**
     * Set in initLayout from the serializable intent extra, before the background and dialog use
     * it; if the extra is missing the activity finishes without setting it.
     */
    private lateinit var viewData: KnowledgeParkourViewData
    /**
     * Read from the intent with a default of 0; it selects which buttons and callbacks the wrong
     * and correct dialogs get, and mode 1 also enables selecting initialLevel.
     */
    private var mode = 0
    private lateinit var mmkv: MMKV
    private lateinit var dialog: KnowledgeParkourDialog
    private val parkourViewModel: KnowledgeParkourViewModel by viewModels()

    private val errorNoteViewModel: ErrorNoteBooksViewModel by viewModels()

    /**
     * Read from the intent with a default of -1; the mode 1 correct dialog uses it both as the
     * level to load next and as the index passed to confirmCorrect.
     */
    private var levelIndex = -1
    /**
     * Selected in the view model only when mode is 1 and this value is 0 or more.
     */
    private var initialLevel = -1
    /**
     * First pick and second pick of the current attempt; appendInput fills first, then second.
     */
    private var inputPair = Pair<Char?, Char?>(null, null)
    /**
     * Clears both answer slots and inputPair before anything else, so a null level or levels not
     * yet loaded leave an empty board; levels[level] requires the index to be in range.
     */
    private fun loadLevel(level: Int?) {
        binding.second.text = ""
        binding.fourth.text = ""
        inputPair = Pair(null, null)
        val levels = parkourViewModel.levels.value
        if (level != null && levels != null) {
            val levelData = levels[level]
            GlideUtils.loadImage(levelData.imageUrl, binding.img)
            // The name must be non-null and have at least four characters, because indexes 0 to 3
            // are read; otherwise this throws. For a name "ABCD", A and C are shown, and B then D
            // are the correct picks.
            val chars = levelData.name!!.toCharArray().toList()
            binding.first.text = chars[0].toString()
            binding.third.text = chars[2].toString()
            // Each candidate starts with a null state; it becomes true or false once picked, and
            // setList is called again after each change so the grid gets the updated list.
            val answers =
                parkourViewModel.getShuffledChars(levelData).map { Pair<Char, Boolean?>(it, null) }.toMutableList()
            // Grid positions already tapped in this level; a repeat tap on one position returns
            // early, so each position counts once, and every loadLevel call starts a fresh list.
            val file2 = mutableListOf<Int>()
            binding.answers.adapter = WordPearAnswerAdapter().apply {
                setList(answers)
                setOnItemClickListener { _, _, pos ->
                    if (file2.contains(pos)) return@setOnItemClickListener
                    file2.add(pos)
                    // After appendInput, the tapped character becomes the first pick if none was
                    // set, or otherwise the second pick.
                    val char = answers[pos].first
                    appendInput(char)
                    binding.second.text = inputPair.first.toString()
                    // True only right after the first pick, which is then compared with the second
                    // character of the name.
                    if (inputPair.first != null && inputPair.second == null) {
                        if (inputPair.first != chars[1]) {
                            answers[pos] = Pair(char, false)
                            setList(answers)
                            // The same dialog is reused, so reset runs before the avatar, texts
                            // and callbacks of this case are set.
                            dialog.apply {
                                show()
                                setCancelable(true)
                                reset()
                                setAvatar(R.drawable.ic_wrong)
                                // In mode 0 a wrong pick offers two buttons: one confirms the
                                // answer, saves a note and stays; the other cancels the answer,
                                // saves a note and reloads the same level for a retry.
                                if (mode == 0) {
                                    setTitle(StringDecoder.decode(""))
                                    setCancelText(StringDecoder.decode(""))
                                    setConfirmText(StringDecoder.decode(""))
                                    setCancelCallback {
                                        parkourViewModel.confirmAnswer()
                                        // Registers a listener that stores the string it receives
                                        // in MMKV; the view model decides when to call it.
                                        parkourViewModel.setSaveListener {
                                            mmkv.putString(
                                                StringDecoder.decode(""),
                                                it
                                            )
                                        }
                                        // Records this level and its image under
                                        // IDIOMS_PICK_GAME_LOAD, stamped with the current time,
                                        // for the user returned by getUserId.
                                        errorNoteViewModel.saveNote(
                                            this@WordPearActivity,
                                            errorNoteViewModel.getUserId(),
                                            ErrorNoteBooksData(
                                                System.currentTimeMillis(),
                                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                                level = level,
                                                notesUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(levelData.imageUrl)),
                                            )
                                        )
                                        dismiss()
                                    }
                                    setConfirmCallback {
                                        parkourViewModel.cancelAnswer()
                                        parkourViewModel.setSaveListener {
                                            mmkv.putString(
                                                StringDecoder.decode(""),
                                                it
                                            )
                                        }
                                        errorNoteViewModel.saveNote(
                                            this@WordPearActivity,
                                            errorNoteViewModel.getUserId(),
                                            ErrorNoteBooksData(
                                                System.currentTimeMillis(),
                                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                                level = level,
                                                notesUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(levelData.imageUrl)),
                                            )
                                        )
                                        // Reloading rebuilds the grid and clears inputPair and the
                                        // tapped positions, so the user starts this level over.
                                        loadLevel(level)
                                        dismiss()
                                    }
                                } else {
                                    // In other modes the cancel button confirms the answer and
                                    // sets the save listener without dismissing, and the confirm
                                    // button reloads the level.
                                    setTitle(StringDecoder.decode(""))
                                    setCancelText(StringDecoder.decode(""))
                                    setConfirmText(StringDecoder.decode(""))
                                    setCancelCallback {
                                        parkourViewModel.confirmAnswer()
                                        parkourViewModel.setSaveListener {
                                            mmkv.putString(
                                                StringDecoder.decode(""),
                                                it
                                            )
                                        }
                                    }
                                    setConfirmCallback {
                                        loadLevel(level)
                                        dismiss()
                                    }
                                }
                                // This note is saved as soon as the wrong dialog opens, whatever
                                // button is pressed later; in mode 0 either button saves another
                                // one.
                                errorNoteViewModel.saveNote(
                                    this@WordPearActivity,
                                    errorNoteViewModel.getUserId(),
                                    ErrorNoteBooksData(
                                        System.currentTimeMillis(),
                                        ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                        level = level,
                                        notesUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(levelData.imageUrl)),
                                    )
                                )
                            }
                        } else {
                            // A correct first pick is only marked; no dialog opens until the
                            // second pick.
                            answers[pos] = Pair(char, true)
                            setList(answers)
                        }
                    } else {
                        // This branch runs for every pick after the first, and each one replaces
                        // the second pick, so a new untapped position is checked again against the
                        // fourth character.
                        binding.fourth.text = inputPair.second.toString()
                        // For "ABCD", a second pick of D passes and any other character fails.
                        if (inputPair.second != chars[3]) {
                            answers[pos] = Pair(char, false)
                            setList(answers)
                            // Same wrong-answer dialog as for the first pick, now for a wrong
                            // fourth character.
                            dialog.apply {
                                show()
                                setCancelable(true)
                                reset()
                                setAvatar(R.drawable.ic_wrong)
                                if (mode == 0) {
                                    setTitle(StringDecoder.decode(""))
                                    setCancelText(StringDecoder.decode(""))
                                    setConfirmText(StringDecoder.decode(""))
                                    setCancelCallback {
                                        parkourViewModel.confirmAnswer()
                                        parkourViewModel.setSaveListener {
                                            mmkv.putString(
                                                StringDecoder.decode(""),
                                                it
                                            )
                                        }
                                        errorNoteViewModel.saveNote(
                                            this@WordPearActivity,
                                            errorNoteViewModel.getUserId(),
                                            ErrorNoteBooksData(
                                                System.currentTimeMillis(),
                                                ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                                level = level,
                                                notesUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(levelData.imageUrl)),
                                            )
                                        )
                                        dismiss()
                                    }
                                    setConfirmCallback {
                                        parkourViewModel.cancelAnswer()
                                        parkourViewModel.setSaveListener {
                                            mmkv.putString(
                                                StringDecoder.decode(""),
                                                it
                                            )
                                        }
                                        loadLevel(level)
                                        dismiss()
                                    }
                                } else {
                                    setTitle(StringDecoder.decode(""))
                                    setCancelText(StringDecoder.decode(""))
                                    setConfirmText(StringDecoder.decode(""))
                                    setCancelCallback {
                                        parkourViewModel.confirmAnswer()
                                        parkourViewModel.setSaveListener {
                                            mmkv.putString(
                                                StringDecoder.decode(""),
                                                it
                                            )
                                        }
                                    }
                                    setConfirmCallback {
                                        loadLevel(level)
                                        dismiss()
                                    }
                                }
                                errorNoteViewModel.saveNote(
                                    this@WordPearActivity,
                                    errorNoteViewModel.getUserId(),
                                    ErrorNoteBooksData(
                                        System.currentTimeMillis(),
                                        ErrorNoteBooksEnum.IDIOMS_PICK_GAME_LOAD,
                                        level = level,
                                        notesUrls = mutableListOf(ErrorNoteBooksData.NotesUrls(levelData.imageUrl)),
                                    )
                                )
                            }
                        } else {
                            // Both picks are correct; the dialog cannot be cancelled, so only its
                            // buttons close it.
                            answers[pos] = Pair(char, true)
                            setList(answers)
                            dialog.apply {
                                show()
                                setCancelable(false)
                                reset()
                                setAvatar(R.drawable.ic_correct)
                                // In mode 1 one button confirms the answer and loads levelIndex;
                                // the other reports the level with confirmCorrect and closes the
                                // activity.
                                if (mode == 1) {
                                    setTitle(StringDecoder.decode(""))
                                    setCancelText(StringDecoder.decode(""))
                                    setConfirmText(StringDecoder.decode(""))
                                    setCancelCallback {
                                        parkourViewModel.confirmAnswer()
                                        parkourViewModel.setSaveListener {
                                            mmkv.putString(
                                                StringDecoder.decode(""),
                                                it
                                            )
                                        }
                                        loadLevel(levelIndex)
                                        dismiss()
                                    }
                                    setConfirmCallback {
                                        //结束学习
                                        errorNoteViewModel.confirmCorrect(
                                            this@WordPearActivity,
                                            errorNoteViewModel.getUserId(),
                                            levelIndex
                                        )
                                        finish()
                                    }
                                } else {
                                    // In other modes the cancel button is hidden and the single
                                    // button confirms the answer and dismisses; no level is loaded
                                    // here, so a new one appears only if levelLiveData emits.
                                    setTitle(StringDecoder.decode(""))
                                    setCancelText(null)
                                    setConfirmText(StringDecoder.decode(""))
                                    setConfirmCallback {
                                        parkourViewModel.confirmAnswer()
                                        parkourViewModel.setSaveListener {
                                            mmkv.putString(
                                                StringDecoder.decode(""),
                                                it
                                            )
                                        }
                                        dismiss()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Order matters: viewData is checked first and the method returns on a missing extra, and mmkv
     * is opened before the text provider and the save listeners that read or write it.
     */
    private fun initLayout() {
        intent.getSerializableExtra(StringDecoder.decode("")).also {
            if (it == null) {
                Toast.makeText(this, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            viewData = it as KnowledgeParkourViewData
        }
        mode = intent.getIntExtra(StringDecoder.decode(""), 0)
        levelIndex = intent.getIntExtra(StringDecoder.decode(""), -1)
        // The MMKV instance is opened once here and shared by every save listener and by the text
        // provider.
        mmkv = MmkvManager.getInstance3(this, StringDecoder.decode(""))
        // A non-blank background image URL wins; otherwise a top-to-bottom gradient is built from
        // two color strings, and Color.parseColor throws IllegalArgumentException on any that it
        // cannot parse.
        if (viewData.bgImgUrl.isNotBlank()) GlideUtils.loadBackground(
            viewData.bgImgUrl,
            binding.root
        )
        else binding.root.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.parseColor(viewData.bgColorStart),
                Color.parseColor(viewData.bgColorEnd)
            )
        )

        binding.roundCircleView4.setBackgroundColor(Color.parseColor(viewData.themeColor))

        binding.backNav.setOnClickListener {
            finish()
        }

        initialLevel = intent.getIntExtra(StringDecoder.decode(""), -1)

        // Built once and reused by every answer check in loadLevel.
        dialog = KnowledgeParkourDialog.Builder(this)
            .setCancelable(true)
            .setViewData(viewData)
            .build()
        // Reads the whole asset as UTF-8 text for the view model; use closes the stream even if
        // reading fails.
        parkourViewModel.setJson(assets.open(StringDecoder.decode("")).use {
            String(
                it.readBytes(),
                Charsets.UTF_8,
            )
        })
        // Lets the view model read a stored string from MMKV, which is null when nothing is stored
        // under the key.
        parkourViewModel.setTextProvider {
            mmkv.getString(
                StringDecoder.decode(""),
                null,
            )
        }

        // Only mode 1 with an index of 0 or more selects a starting level here; otherwise the
        // level comes from the view model alone.
        if (mode == 1 && initialLevel >= 0) {
            parkourViewModel.selectLevel(initialLevel)
        }
        // Candidates are laid out in three vertical columns.
        binding.answers.layoutManager = StaggeredGridLayoutManager(
            3,
            StaggeredGridLayoutManager.VERTICAL,
        )
    }

    /**
     * Each level index the LiveData emits rebuilds the board through loadLevel, including a null,
     * which only clears the slots.
     */
    private fun observeLevels() {
        parkourViewModel.levelLiveData.observe(this) { customerLevel ->
            loadLevel(customerLevel)
        }
    }

    /**
     * The view model is released first; after that a save listener that writes to MMKV is
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        parkourViewModel.release()
        parkourViewModel.setSaveListener {
            mmkv.putString(StringDecoder.decode(""), it)
        }
    }

    override fun initView() {
        initLayout()
        observeLevels()
    }

    override fun inflateBinding(): EducationActivityWordPearBinding {
        // The lazy value is read at once, so this inflates the binding on every call just like a
        // direct inflate.
        return lazy {
            EducationActivityWordPearBinding.inflate(LayoutInflater.from(this))
        }.value
    }

    /**
     * With (null, null), picking B gives (B, null), then D gives (B, D), then E gives (B, E); the
     * first pick never changes until loadLevel resets the pair.
     */
    fun appendInput(input: Char?) {
        inputPair = if (inputPair.first == null) {
            Pair(input, null)
        } else {
            Pair(inputPair.first, input)
        }
    }
}
