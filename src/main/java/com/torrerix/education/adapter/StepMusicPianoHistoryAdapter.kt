/*
 * Lists piano recordings, each row showing its title, date, a time label, a progress bar and a
 * play button. Playback state is kept apart from the recordings in playStates, keyed by adapter
 * position, and setRecordings resets both. Outside callers drive playback through
 * setPlaybackState, updateProgress, setPaused and resetPlayback, which edit that map. All of them
 * except setPaused then rebind the row. onBindViewHolder reads the state to choose between showing
 * progress and showing the duration, and button presses go back out through PlaybackListener.
 */
package com.torrerix.education.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torrerix.education.R
import com.torrerix.education.view.StepMusicPianoView

import unnamed.ImageLoader2
import unnamed.StringDecoder

class StepMusicPianoHistoryAdapter(
    val context: Context,
    private val playbackListener: PlaybackListener,
) : RecyclerView.Adapter<StepMusicPianoHistoryAdapter.ViewHolder>() {

    /**
     * Creates the row's state if it is missing, but rebinds only while isPlaying is set. Progress
     * that arrives before setPlaybackState(position, true) is stored without being drawn.
     */
    fun updateProgress(position: Int ,currentPosition: Int, totalDuration: Int) {
        val state = playStates.getOrPut(position) { PlaybackState() }
        state.currentPosition = currentPosition
        state.totalDuration = totalDuration
        
        // 正在播放时通知刷新进度
        if (state.isPlaying) {
            notifyItemChanged(position)
        }
    }

    interface PlaybackListener {
        /**
         * isResume is true only when the row is paused and not playing, as worked out in
         * onBindViewHolder.
         */
        fun onPlayClick(position: Int, isResume: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.education_item_music_piano, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return recordings.size
    }
    private var recordings: MutableList<StepMusicPianoView.Recording> = mutableListOf()
    
    // 每个条目的播放状态
    data class PlaybackState(
        var isPlaying: Boolean = false,
        var isPaused: Boolean = false,
        var currentPosition: Int = 0,
        var totalDuration: Int = 0
    )
    
    /**
     * Keyed by position rather than by recording, so an entry belongs to whatever row sits at that
     * index.
     */
    private val playStates = mutableMapOf<Int, PlaybackState>()

    fun setRecordings(newRecordings: List<StepMusicPianoView.Recording>) {
        recordings.clear()
        recordings.addAll(newRecordings)
        // Positions now point into the new list, so old states would land on the wrong rows.
        playStates.clear() // 清除所有播放状态
        notifyDataSetChanged()
    }

    fun resetPlayback(position: Int) {
        // Rewinds progress and clears the paused flag, but leaves isPlaying as it was. A position
        // with no entry is still rebound.
        playStates[position]?.apply {
            currentPosition = 0
            isPaused = false
        }
        notifyItemChanged(position)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val recording = recordings[position]
        // The fallback object is never put in the map, so a row without an entry binds as stopped.
        val state = playStates[position] ?: PlaybackState()
        
        holder.nameView.text = recording.title
        holder.dateView.text = recording.date
        
        // 根据播放状态更新UI
        when {
            state.isPlaying -> {
                // 正在播放状态 - 显示播放进度
                val currentSeconds = state.currentPosition / 1000
                val minutes = currentSeconds / 60
                val seconds = currentSeconds % 60
                holder.timerView.text = String.format(StringDecoder.decode(""), minutes, seconds)
                
                // 显示进度条并更新进度
                holder.progressBar.max = state.totalDuration
                holder.progressBar.progress = state.currentPosition
                holder.progressBar.visibility = View.VISIBLE
                
                // 更新播放按钮图标
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(holder.playButton)
            }
            else -> {
                // 未播放状态 - 显示录音时长
                val durationInSeconds = recording.duration.toInt()
                val minutes = durationInSeconds / 60
                val seconds = durationInSeconds % 60
                holder.timerView.text = String.format(StringDecoder.decode(""), minutes, seconds)
                
                // 隐藏进度条
                holder.progressBar.visibility = View.INVISIBLE
                
                // 更新播放按钮图标
                ImageLoader2.with(context)
                    .load(StringDecoder.decode(""))
                    .into(holder.playButton)
            }
        }
        
        // The lambda reads the captured state when the button is clicked. setPaused does not
        // rebind, yet it still changes isResume if the entry already existed at bind time.
        holder.playButton.setOnClickListener {
            val isResume = !state.isPlaying && state.isPaused
            playbackListener.onPlayClick(position, isResume)
        }
    }

    fun setPaused(position: Int, paused: Boolean) {
        playStates[position]?.apply {
            isPaused = paused
        }
    }

    /**
     * Sets both flags together and rebinds the row, so the when block switches between the
     * progress display and the duration display.
     */
    fun setPlaybackState(position: Int, playing: Boolean, paused: Boolean = false) {
        playStates.getOrPut(position) { PlaybackState() }.apply {
            isPlaying = playing
            isPaused = paused
        }
        notifyItemChanged(position)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = itemView.findViewById(R.id.piano_name)
        val dateView: TextView = itemView.findViewById(R.id.piano_date)
        val playButton: ImageView = itemView.findViewById(R.id.piano_button)
        val timerView: TextView = itemView.findViewById(R.id.piano_timer)
        val progressBar: ProgressBar = itemView.findViewById(R.id.piano_progress)
    }
}
