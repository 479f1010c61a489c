/*
 * Shows recordings saved as JSON in shared preferences and plays one at a time with a MediaPlayer.
 * Row clicks from the adapter go through handleItemClick, which restarts the track, pauses or
 * resumes it, or switches to another row. The player, playingPosition and progressRunnable are
 * shared state, and stopPlayback must run before a new player starts so the old one is released
 * and its row reset. While a track plays, a main-thread handler pushes its progress to the adapter
 * every 100 ms.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.adapter.StepMusicPianoHistoryAdapter
import com.torrerix.education.databinding.EducationDialogStepMusicPianoHistoryBinding
import com.torrerix.education.view.StepMusicPianoView

import unnamed.ImageLoader
import unnamed.StringDecoder

/**
 * Dialog used to display the saved step-music-piano sessions.
 */
class StepMusicPianoHistoryDialog(val dialogContext: Context) :
    BaseDialog<EducationDialogStepMusicPianoHistoryBinding>(dialogContext) {

    /**
     * Assigned in initView before loadHistory runs, because loadHistory hands recordings to it.
     */
    private lateinit var adapter: StepMusicPianoHistoryAdapter
    /**
     * Indexes match adapter positions, and startPlayback reads it by position.
     */
    private var history: List<StepMusicPianoView.Recording> = ArrayList()
    /**
     * -1 means no row is playing.
     */
    private var playingPosition: Int = -1
    private var handler = Handler(Looper.getMainLooper())
    private var player: MediaPlayer? = null
    /**
     * Kept so the repeating progress task can be removed.
     */
    private var progressRunnable: Runnable? = null

    /**
     * Inflates the layout binding for [BaseDialog].
     */
    override fun inflateBinding(): EducationDialogStepMusicPianoHistoryBinding {
        val binding = EducationDialogStepMusicPianoHistoryBinding.inflate(LayoutInflater.from(dialogContext))
        return binding
    }

    /**
     * Stops playback first so the player is released and polling stops before the dialog closes.
     */
    override fun dismiss() {
        stopPlayback()
        super.dismiss()
    }

    override fun initView() {
        ImageLoader.with(dialogContext.applicationContext).load(StringDecoder.decode("")).into(binding.back)
        binding.back.setOnClickListener {
            dismiss()
        }
        binding.recycler.layoutManager = LinearLayoutManager(dialogContext)
        adapter = StepMusicPianoHistoryAdapter(dialogContext, object : StepMusicPianoHistoryAdapter.PlaybackListener {
            override fun onPlayClick(position: Int, isRestart: Boolean) {
                handleItemClick(position, isRestart)
            }
        })
        binding.recycler.adapter = adapter
        loadHistory()
    }

    private fun loadHistory() {
        val prefs = dialogContext.getSharedPreferences(
            StringDecoder.decode(""),
            Context.MODE_PRIVATE
        )
        val json = prefs.getString(StringDecoder.decode(""), null)
        // A missing or empty value shows the empty message and skips parsing.
        if (json.isNullOrEmpty()) {
            binding.textView88.text = StringDecoder.decode("")
            return
        }
        try {
            val type = object : TypeToken<List<StepMusicPianoView.Recording>>() {}.type
            // fromJson can return null, for example for the JSON text null, so it falls back to an
            // empty list.
            history = Gson().fromJson(json, type) ?: ArrayList()
            if (history.isEmpty()) {
                binding.textView88.text = StringDecoder.decode("")
            } else {
                adapter.setRecordings(history)
            }
        } catch (e: Exception) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
        }
    }

    /**
     * Example: tapping the playing row pauses it, tapping it again resumes it, and tapping another
     * row stops the old track and starts the new one.
     */
    private fun handleItemClick(position: Int, isRestart: Boolean) {
        if (isRestart) {
            restartPlayback(position)
        } else {
            if (playingPosition == position) {
                if (player?.isPlaying == true) {
                    pausePlayback(position)
                } else {
                    resumePlayback(position)
                }
            } else {
                stopPlayback()
                startPlayback(position)
            }
        }
    }

    private fun restartPlayback(position: Int) {
        stopPlayback()
        startPlayback(position)
        adapter.resetPlayback(position)
    }

    private fun resumePlayback(position: Int) {
        player?.start()
        adapter.setPlaybackState(position, true)
        startProgressUpdates(position)
    }

    private fun pausePlayback(position: Int) {
        player?.pause()
        adapter.setPlaybackState(position, false, paused = true)
        // Removing the task stops polling while paused, and resume posts it again.
        progressRunnable?.let { handler.removeCallbacks(it) }
    }

    private fun startPlayback(position: Int) {
        // This lookup sits outside the try, so the position must be valid for history.
        val recording = history[position]
        try {
            player = MediaPlayer().apply {
                setDataSource(recording.filePath)
                // prepare blocks until the file is ready. If it fails, the catch shows a toast and
                // playingPosition is not changed.
                prepare()
                start()
                setOnCompletionListener {
                    // stopPlayback releases this player and resets the row that playingPosition
                    // held.
                    stopPlayback()
                    adapter.setPlaybackState(position, false)
                }
            }
            // Set only after start succeeds.
            playingPosition = position
            adapter.setPlaybackState(position, true)
            startProgressUpdates(position)
        } catch (e: Exception) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
            Toast.makeText(dialogContext, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        }
    }

    private fun startProgressUpdates(position: Int) {
        // Clears any earlier loop so only one polling task runs.
        progressRunnable?.let { handler.removeCallbacks(it) }
        refreshProgress(position)
        progressRunnable = object : Runnable {
            override fun run() {
                refreshProgress(position)
                // Reposts itself every 100 ms until removed. When the player is not playing,
                // refreshProgress skips the update but the loop keeps running.
                handler.postDelayed(this, 100)
            }
        }
        handler.post(progressRunnable!!)
    }

    private fun refreshProgress(position: Int) {
        // Skips the update when there is no player or it is paused.
        player?.takeIf { it.isPlaying }?.let {
            val current = it.currentPosition
            val duration = it.duration
            adapter.updateProgress(position, current, duration)
        }
    }

    private fun stopPlayback() {
        if (playingPosition != -1) {
            adapter.setPlaybackState(playingPosition, false)
            playingPosition = -1
        }
        progressRunnable?.let { handler.removeCallbacks(it) }
        progressRunnable = null
        // Release frees the player, and nulling it makes later player?. calls do nothing.
        player?.release()
        player = null
    }
}
