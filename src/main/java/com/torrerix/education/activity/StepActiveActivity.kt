/*
 * Runs a one-minute tap game in which notes fall in a view and get faster over time, each tapped
 * note playing one of twelve sounds. The screen reads its settings from the launching intent,
 * starts the countdown, and loads the sounds in the background. The sounds are downloaded into the
 * cache, loaded into a shared SoundPool, and played from the note-click callback. When the
 * countdown ends, a dialog shows how many notes were checked and either restarts the screen with
 * the same settings or closes it.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.graphics.Color
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.StepActiveViewData
import com.torrerix.education.databinding.EducationActivityStepActiveBinding
import com.torrerix.education.dialog.StepActiveDialog
import com.torrerix.education.view.NoteFallingView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.StringDecoder
import java.io.File
import java.net.URL

class StepActiveActivity : BaseActivity<EducationActivityStepActiveBinding>() {
    /**
     * Read from the intent in initView before the timer starts, because the timer's finish handler
     * and initData both use it.
     */
    private lateinit var viewData: StepActiveViewData

    private lateinit var soundPool: SoundPool
    /**
     * Sixty-second countdown that ticks once per second on the main thread.
     */
    private val timer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(p0: Long) {
            // The remaining milliseconds are rounded up to whole seconds, so the first tick (about
            // 59999 ms) shows 60 and the last one never shows 0.
            val timeLeft: Int = (p0 / 1000).toInt() + 1
            if (timeLeft == 61 || timeLeft == 62) return
            // Speeds up at 54, 48, …, 6 seconds, which is at most nine steps if no tick is
            // skipped. Nine steps take fallSpeed from 6 to 24 and spawnFrequency from 650 to 110.
            if (timeLeft != 60 && timeLeft % 6 == 0) {
                fallSpeed += 2f
                spawnFrequency -= 60
                binding.noteFallingView.setFallSpeed(fallSpeed)
                binding.noteFallingView.setSpawnFrequency(spawnFrequency)
            }
            binding.timeView.setText(timeLeft.toString())
        }

        override fun onFinish() {
            // Lights every note and clears the clock text before the result dialog takes over.
            binding.noteFallingView.setAllLit(true)
            binding.timeView.setText(StringDecoder.decode(""))
            StepActiveDialog(this@StepActiveActivity, viewData, binding.noteFallingView.getCheckedNumber(), object : StepActiveDialog.StepActiveListener {
                override fun onAction() {
                    finish()
                    // Restarting launches a fresh instance with the same settings, so the speed
                    // and spawn values go back to their starting values.
                    startActivity(Intent(this@StepActiveActivity, StepActiveActivity::class.java).apply {
                        putExtra(StringDecoder.decode(""), viewData)
                    })
                }

                override fun onFinish() {
                    finish()
                }
            }).show()
        }
    }

    private fun initData() {
        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)
        // Color.parseColor throws IllegalArgumentException if themeColor is not a valid color
        // string.
        binding.timeView.setTextColor(Color.parseColor(viewData.themeColor))
        ImageLoader2.with(this).load(viewData.clockImgUrl).into(binding.image)
    }

    /**
     * Maps a sound type (1 to 12) to its SoundPool sample id. It only holds types whose load call
     * returned a non-zero id.
     */
    private val soundIds = mutableMapOf<Int, Int>()
    private val soundFiles = mutableMapOf<Int, File>()
    private val lookupKey = StringDecoder.decode("")
    /**
     * Starting values, which the timer raises (speed) and lowers (spawn interval) every six
     * seconds.
     */
    private var fallSpeed = 6f
    private var spawnFrequency = 650L
    private fun playSound(type: Int) {
        // A sound plays at full volume with priority 1, no loop and normal rate. If it is not yet
        // loaded, the tap stays silent and a background load is started for it.
        soundIds[type]?.let { key ->
            soundPool.play(key, 1f, 1f, 1, 0, 1f)
        } ?: run {
            lifecycleScope.launch(Dispatchers.IO) {
                loadSound(type)
            }
        }
    }

    /**
     * 下载音频到缓存目录（若不存在）并载入 soundPool
     */
    private fun loadSound(type: Int) {
        try {
            val name: String
            val url: String
            // Only types 1 to 12 have a sound. Any other tag returns without doing anything.
            when (type) {
                1 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                2 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                3 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                4 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                5 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                6 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                7 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                8 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                9 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                10 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                11 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                12 -> {
                    name = StringDecoder.decode("")
                    url = StringDecoder.decode("")
                }

                else -> return
            }

            val soundDir = File(cacheDir, StringDecoder.decode(""))
            if (!soundDir.exists()) soundDir.mkdirs()

            val file = File(soundDir, name + StringDecoder.decode(""))
            // A file already in the cache is reused, so each sound is downloaded at most once
            // across sessions.
            if (!file.exists()) {
                val conn = URL(url).openConnection()
                conn.connect()
                conn.getInputStream().use { input ->
                    file.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }

            // SoundPool.load returns a non-zero id as soon as loading starts, before the
            // load-complete callback fires. An id of 0 means failure and is not recorded, so a
            // later tap will try again.
            val soundId = soundPool.load(file.path, 1)
            if (soundId != 0) {
                soundIds[type] = soundId
                soundFiles[type] = file
            }
        } catch (e: Exception) {
            // Any download or load error is logged with the sound type and message, and is
            // otherwise ignored.
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + type + StringDecoder.decode("") + e.message)
        }
    }


    private fun initSoundPool() {
        val audioAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        soundPool = SoundPool.Builder()
            .setMaxStreams(8)
            .setAudioAttributes(audioAttrs)
            .build()

        soundPool.setOnLoadCompleteListener { soundPool, i, i2 -> onSoundLoaded(soundPool, i, i2) }
    }

    override fun inflateBinding(): EducationActivityStepActiveBinding {
        return EducationActivityStepActiveBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks do not touch the views or show the dialog after the
        // screen is gone.
        timer.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends the session instead of pausing it.
        finish()
    }

    override fun initView() {
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as StepActiveViewData
        timer.start()
        binding.noteFallingView.setFallSpeed(fallSpeed)
        binding.noteFallingView.setSpawnFrequency(spawnFrequency)
        binding.noteFallingView.addImagePair(viewData.unImgUrl1, viewData.imgUrl1)
        binding.noteFallingView.addImagePair(viewData.unImgUrl2, viewData.imgUrl2)
        binding.noteFallingView.addImagePair(viewData.unImgUrl3, viewData.imgUrl3)
        binding.noteFallingView.addImagePair(viewData.unImgUrl4, viewData.imgUrl4)

        // The pool must exist before the loading coroutine below and before any note click,
        // because both use soundPool.
        initSoundPool()

        lifecycleScope.launch(Dispatchers.IO) {
            // Loads the sounds one after another on the IO dispatcher, so each one becomes
            // playable as soon as its own download and load call finish.
            for (i in 1..12) {
                loadSound(i)
            }
        }
        binding.noteFallingView.setOnClickListener(object : NoteFallingView.OnNoteClickListener {
            override fun onNoteClick(tag: Int) {
                playSound(tag)
            }
        })
        initData()
    }

    private fun onSoundLoaded(soundPool: SoundPool, sampleId: Int, status: Int) {
    }
}
