/*
 * A twelve-key piano view with seven white and five black keys. Each key index 1..12 gets an audio
 * sample that is downloaded into the cache on an IO coroutine and loaded into a SoundPool, and a
 * tap plays it while the key image briefly swaps to a pressed image. The view also records the
 * microphone to an MPEG-4/AAC file and shows a one-second counter as minutes:seconds. On stop, a
 * dialog either renames the file and prepends its details to a JSON list in SharedPreferences, or
 * deletes it. The soundIds and soundFiles maps are written from IO coroutines and read on the main
 * thread, and initView must run first because it creates the SoundPool that loading and playing
 * use.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.MediaRecorder
import android.media.SoundPool
import android.os.CountDownTimer
import android.os.Environment
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.StepMusicPianoViewData
import com.torrerix.education.databinding.EducationViewStepMusicPianoBinding
import com.torrerix.education.dialog.StepMusicPianoHistoryDialog
import com.torrerix.education.dialog.StepMusicPianoSaveDialog
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.PermissionHelper

/**
 * Overrides the JsonBaseView hooks, but only setDataJson keeps anything; applyKeyStyles reads
 * viewData inside initView, so label colours apply only if data was set before initView ran.
 */
class StepMusicPianoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : JsonBaseView(context, attrs) {

    /**
     * RECORDINGS_KEY plays three roles: the SharedPreferences file name, the key of the JSON list
     * inside that file, and the subfolder of the external Music directory that holds recordings.
     */
    companion object {
        const val MAX_COUNT = 20

        // persistence
        @JvmField
        val RECORDINGS_KEY = ""
    }

    /**
     * Inflated without a parent; initView attaches the root with addView.
     */
    private val binding = EducationViewStepMusicPianoBinding.inflate(LayoutInflater.from(context))

    init {
        id = FrameLayout.generateViewId()
    }

    /**
     * List position is the key index minus 1 for white keys and minus 8 for black keys, as playKey
     * assumes.
     */
    private var whiteKeyImages = mutableListOf<ImageView>()
    private var blackKeyImages = mutableListOf<ImageView>()

    private var viewData: StepMusicPianoViewData? = null

    // index = key index 1..12; value = loaded sample id
    private val soundIds = mutableMapOf<Int, Int>()
    // map type -> local file (cached)
    private val soundFiles = mutableMapOf<Int, File>()
    /**
     * Created in initSoundPool and released in onRelease; loading and playing both go through it.
     */
    private lateinit var soundPool: SoundPool

    // resources
    private val whiteKeyImageUrl = ""
    private val whiteKeyPressedUrl = ""
    private val blackKeyImageUrl = ""
    private val blackKeyPressedUrl = ""
    // recording
    private var recorder: MediaRecorder? = null
    /**
     * Starts at -1 so the first tick, which comes right after start, shows 0.
     */
    private var isRecording = false
    private var elapsedSeconds = -1
    /**
     * Runs for up to 99 minutes with one tick per second. Each tick splits the count into minutes
     * and seconds, so a count of 75 gives minutes 1 and seconds 15 and shows "1:15".
     */
    private val recordingTimer = object : CountDownTimer(99 * 60 * 1000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            elapsedSeconds++
            val minutes = elapsedSeconds / 60
            val seconds = elapsedSeconds % 60
            val minuteStr =
                if (minutes > 10) minutes.toString() else "" + minutes
            val secondStr =
                if (seconds > 10) seconds.toString() else "" + seconds
            binding.fuck.recordText.text =
                minuteStr + ":" +
                        secondStr
        }

        // When the 99-minute span ends the counter just stops changing; the recorder is not
        // touched here.
        override fun onFinish() {
        }

    }
    /**
     * Absolute path of the current, not yet saved recording; both saving and discarding set it
     * back to null.
     */
    private var recordingPath: String? = null


    override fun initView() {
        addView(binding.root)
        collectKeyViews()
        initSoundPool()
        applyKeyStyles()
    }

    /**
     * Frees the SoundPool, timer and recorder, then deletes any unsaved recording file. The cached
     * sample files are deleted afterwards on an IO coroutine so file work stays off the main
     * thread.
     */
    override fun onRelease() {
        soundPool.release()
        recordingTimer.cancel()
        recorder?.release()
        discardRecording()

        lifecycleScope.launch(Dispatchers.IO) {
            soundFiles.values.forEach { file ->
                if (file.exists()) {
                    file.delete()
                }
            }
        }
    }

    /**
     * Only textBackCol of the parsed data is read in this view, by applyKeyStyles.
     */
    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, StepMusicPianoViewData::class.java)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    /** ensure all key views are collected and initial listeners set */
    private fun collectKeyViews() {
        // fill key image views in order
        whiteKeyImages = mutableListOf(
            binding.white1, binding.white2, binding.white3,
            binding.white4, binding.white5, binding.white6,
            binding.white7
        )
        blackKeyImages = mutableListOf(
            binding.black1, binding.black2, binding.black3,
            binding.black4, binding.black5
        )
        // preload samples for 1..12
        lifecycleScope.launch(Dispatchers.IO) {
            // All twelve samples load one after another inside a single coroutine, so a slow
            // download delays the keys after it.
            for (i in 1..12) {
                downloadAndLoadSound(i)
            }
        }

        // attach key click listeners by type
        bindClickListeners()
    }

    /**
     * White keys map to indices 1..7 and black keys to 8..12; downloadAndLoadSound and playKey use
     * the same numbering.
     */
    private fun bindClickListeners() {
        binding.white1.setOnClickListener { playKey(1) }
        binding.white2.setOnClickListener { playKey(2) }
        binding.white3.setOnClickListener { playKey(3) }
        binding.white4.setOnClickListener { playKey(4) }
        binding.white5.setOnClickListener { playKey(5) }
        binding.white6.setOnClickListener { playKey(6) }
        binding.white7.setOnClickListener { playKey(7) }
        binding.black1.setOnClickListener { playKey(8) }
        binding.black2.setOnClickListener { playKey(9) }
        binding.black3.setOnClickListener { playKey(10) }
        binding.black4.setOnClickListener { playKey(11) }
        binding.black5.setOnClickListener { playKey(12) }
        // The record button toggles. When idle it starts recording, asking for permission first if
        // needed; when recording it stops and then opens the save dialog.
        binding.record.setOnClickListener {
            if (!isRecording) {
                if (PermissionUtils.isGranted(
                        ""
                    )
                ) {
                    startRecording()
                } else {
                    // startRecording runs from the callback, so recording begins only after the
                    // request completes through that path.
                    PermissionHelper.requestPermission(
                        activity,
                        "",
                        ""
                    ) {
                        startRecording()
                    }
                }
            } else {
                // The recorder is stopped before the dialog opens, so the file is finished before
                // it can be renamed or deleted.
                stopRecording()
                showSaveDialog()
            }
        }
        // The history dialog opens only while no recording is running; a tap during recording does
        // nothing.
        binding.recordHistory.setOnClickListener {
            if (isRecording) {

            } else {
                StepMusicPianoHistoryDialog(context).show()
            }
        }
    }

    private fun applyKeyStyles() {
        // load key images
        whiteKeyImages.forEach { iv ->
            ImageLoader2.with(context).load(whiteKeyImageUrl).into(iv)
        }
        blackKeyImages.forEach { iv ->
            ImageLoader2.with(context).load(blackKeyImageUrl).into(iv)
        }
        ImageLoader2.with(context).load("").into(
            binding.fuck.recordImg
        )
        ImageLoader2.with(context).load("").into(
            binding.recordHistory
        )
        // The seven labels get the colour from viewData; a null viewData or null textBackCol
        // leaves them unchanged.
        listOf(
            binding.t1, binding.t2,
            binding.t3, binding.t4,
            binding.t5, binding.t6,
            binding.t7
        ).forEach {
            val color = viewData?.textBackCol
            color?.let { color1 ->
                it.setBackgroundColor(Color.parseColor(color1))
            }
        }
    }

    /** type指定音符 */
    private fun playKey(type: Int) {
        // play sound
        val id = soundIds[type]
        // The play arguments are left and right volume 1, priority 1, no loop and normal rate. If
        // no sample id is stored yet, this tap stays silent and starts a download, so a later tap
        // can play.
        if (id != null) {
            soundPool.play(id, 1f, 1f, 1, 0, 1f)
        } else {
            lifecycleScope.launch(Dispatchers.IO) {
                downloadAndLoadSound(type)
            }
        }

        // show press image briefly (load as URL into existing ImageView)
        if (type in 1..7) {
            val idx = type - 1
            // Guards the list lookup so a list shorter than seven or five entries cannot throw.
            if (idx in 0..whiteKeyImages.size - 1) {
                ImageLoader2.with(context).load(whiteKeyPressedUrl).into(
                    whiteKeyImages[idx]
                )
                postDelayed({
                    loadWhiteKeyImage(idx)
                }, 600)
            }
        } else if (type in 8..12) {
            val idx = type - 8
            if (idx in 0..blackKeyImages.size - 1) {
                ImageLoader2.with(context).load(blackKeyPressedUrl).into(
                    blackKeyImages[idx]
                )
                postDelayed({
                    loadBlackKeyImage(idx)
                }, 600)
            }
        }
    }

    private fun loadWhiteKeyImage(idx: Int) {
        ImageLoader2.with(context).load(whiteKeyImageUrl).into(
            whiteKeyImages[idx]
        )
    }

    private fun loadBlackKeyImage(idx: Int) {
        ImageLoader2.with(context).load(blackKeyImageUrl).into(
            blackKeyImages[idx]
        )
    }

    private val downloadBaseUrl = ""

    /**
     * Any type outside 1..12 returns without doing anything. The sample file is cached by name and
     * fetched only when missing, so later calls just reload it from disk. Any failure is logged
     * and leaves soundIds without an entry, so playKey will try again on the next tap.
     */
    private fun downloadAndLoadSound(type: Int) {
        val fileName = when (type) {
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> ""
            5 -> ""
            6 -> ""
            7 -> ""
            8 -> ""
            9 -> ""
            10 -> ""
            11 -> ""
            12 -> ""
            else -> return
        }
        try {
            val audioUrl = downloadBaseUrl + fileName + ""
            val cacheDir = context.cacheDir
            val audioDir = File(cacheDir, "")
            if (!audioDir.exists()) {
                // Creates the audio folder on first use so the FileOutputStream below can open the
                // target file.
                audioDir.mkdirs()
            }
            val audioFile = File(audioDir, fileName + "")

            // Download if not exists
            if (!audioFile.exists()) {
                val url = URL(audioUrl)
                val connection = url.openConnection()
                connection.connect()
                // use closes both streams even when the copy throws.
                connection.getInputStream().use { input ->
                    FileOutputStream(audioFile).use { output ->
                        input.copyTo(output)
                    }
                }
            }

            // Load into SoundPool
            val soundId = soundPool.load(audioFile.path, 1)
            // SoundPool.load returns 0 on failure, so the maps are filled only for a usable id.
            // Loading is still asynchronous, so playing before it finishes may give no sound.
            if (soundId != 0) {
                soundIds[type] = soundId
                soundFiles[type] = audioFile
            }
        } catch (e: Exception) {
            Log.e("", "" + type + "" + e.message)
        }
    }

    private fun initSoundPool() {
        val attrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
        // Up to 8 notes can sound at once; further plays must share those streams.
        soundPool = SoundPool.Builder()
            .setMaxStreams(8)
            .setAudioAttributes(attrs)
            .build()
        soundPool.setOnLoadCompleteListener { _, _, _ ->
        }
    }

    /**
     * duration holds the counter's whole seconds as text, and filePath is the file's location
     * after the rename.
     */
    data class Recording(
        val title: String,
        val duration: String,
        val date: String,
        val filePath: String
    )

    /** 读取本地保存的录音列表（SharedPreferences 存 JSON） */
    private fun getRecordingsFromPrefs(): List<Recording> {
        /**
         * Returns an empty list when nothing is stored, when the JSON parses to null, or when
         * parsing throws.
         */
        val prefs = context.getSharedPreferences(RECORDINGS_KEY, Context.MODE_PRIVATE)
        val json = prefs.getString(RECORDINGS_KEY, null) ?: return emptyList()
        return try {
            val   type = object : TypeToken<List<Recording>>() {}.type
            Gson().fromJson(json, type) ?: emptyList()
        } catch (e: Exception) {
            Log.e("", "" + e.message)
            emptyList()
        }
    }

    /** 开始录音：保存到 externalFilesDir(Music) */
    private fun startRecording() {
        try {
            // Recordings live in a subfolder of the app's external Music directory, named by
            // RECORDINGS_KEY, with a name built from the current time.
            val dir = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), RECORDINGS_KEY)
            if (!dir.exists()) dir.mkdirs()
            val timeString = SimpleDateFormat("", Locale.getDefault()).format(Date())
            val file = File(dir, "" + timeString + "")
            recordingPath = file.absolutePath

            // MediaRecorder needs this order: source, then output format, then encoder and output
            // file, then prepare before start.
            recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(file.absolutePath)
                prepare()
                start()
            }
            isRecording = true
            // Resets the counter so each new recording counts from 0.
            elapsedSeconds = -1
            recordingTimer.start()
            ImageLoader2.with(context).load("").into(
                binding.fuck.recordImg
            )
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Log.e("", "" + e.message)
            Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
            isRecording = false
        }
    }

    /** 丢弃录音（删除本地文件） */
    private fun discardRecording() {
        // The null check makes a second call harmless, since the path is cleared after the delete
        // attempt.
        recordingPath?.let {
            try {
                File(it).delete()
            } catch (e: Exception) {
                Log.e("", "" + e.message)
            }
            recordingPath = null
        }
        binding.fuck.recordText.text = ""
    }

    /** 显示重命名/保存弹窗 */
    private fun showSaveDialog() {
        // onSave renames and keeps the file, while onDiscard deletes it and resets the record
        // image and counter text.
        val dialog = StepMusicPianoSaveDialog(context)
        dialog.setOnSaveListener(object : StepMusicPianoSaveDialog.OnSaveListener {
            override fun onSave(title: String) {
                saveRecordingAs(title)
            }
            override fun onDiscard() {
                discardRecording()

                ImageLoader2.with(context).load("").into(
                    binding.fuck.recordImg
                )
                binding.fuck.recordText.text = ""
            }
        })
        dialog.show()
    }

    /** 重命名录音并保存信息到 SharedPreferences */
    private fun saveRecordingAs(title: String) {
        // Moves the file within the same folder to a name built from the title, and records it
        // only if renameTo reports success. The finally block clears recordingPath after success,
        // failure or an exception alike, so a later discard will not delete the saved file.
        recordingPath?.let { path ->
            try {
                val oldFile = File(path)
                if (oldFile.exists()) {
                    val newDir = File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), RECORDINGS_KEY)
                    if (!newDir.exists()) newDir.mkdirs()
                    val newFile = File(newDir, title + "")
                    val ok = oldFile.renameTo(newFile)
                    if (ok) {
                        // save recording info in SharedPreferences
                        addRecordingToPrefs(
                            Recording(
                            title = title,
                            duration = elapsedSeconds.toString(),
                            date = SimpleDateFormat("", Locale.getDefault()).format(Date()),
                            filePath = newFile.absolutePath
                        )
                        )
                        Toast.makeText(context, "" + title, Toast.LENGTH_SHORT).show()
                        binding.fuck.recordText.text = ""
                    } else {
                        Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                Log.e("", "" + e.message)
                Toast.makeText(context, "", Toast.LENGTH_SHORT).show()
            } finally {
                recordingPath = null
            }
        }
    }

    /** 将录音信息写入 SharedPreferences（JSON 数组） */
    private fun addRecordingToPrefs(recording: Recording) {
        // Reads the whole list, puts the new entry at the front and writes it all back with the
        // non-blocking apply().
        val prefs = context.getSharedPreferences(RECORDINGS_KEY, Context.MODE_PRIVATE)
        val list = getRecordingsFromPrefs().toMutableList()
        list.add(0, recording) // newest first
        val json = Gson().toJson(list)
        prefs.edit().putString(RECORDINGS_KEY, json).apply()
    }

    /** stop recording & cleanup (not saving) */
    private fun stopRecording() {
        // Stops and frees the recorder, cancels the counter and resets the record image and text.
        // Errors are only logged, so the save dialog still opens after a failed stop.
        try {
            recorder?.apply {
                stop()
                release()
            }
            recorder = null
            isRecording = false
            recordingTimer.cancel()
            ImageLoader2.with(context).load("").into(
                binding.fuck.recordImg
            )
            binding.fuck.recordText.text = ""
        } catch (e: Exception) {
            Log.e("", "" + e.message)
        }
    }
}
