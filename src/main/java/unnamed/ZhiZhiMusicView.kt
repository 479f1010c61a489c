/*
 * Shows a horizontally paged music picker with a shared play/pause bar. Data JSON supplies the
 * theme and icons; initialize then requests the track list, builds a ViewPager2 whose pages hold
 * item adapters that report taps, and restores the last played track into the bar without starting
 * it. One player is created lazily on the first play and is shared by item taps and the bar
 * button. Its listener drives the playing highlight in the current item adapter and the toggle
 * icon. setDataJson must run before initialize, because setupView reads viewData.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.gson.Gson
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.Music
import com.torrerix.education.data.ZhiZhiMusicData
import com.torrerix.education.data.ZhiZhiMusicViewData
import com.torrerix.education.databinding.EducationItemZhizhiMusicBinding
import com.torrerix.education.databinding.EducationViewZhizhiMusicBinding
import com.torrerix.education.viewmodel.JsonEducationViewModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlinx.coroutines.launch

class ZhiZhiMusicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : JsonBaseView(context, attrs) {

    /**
     * Inflated without a parent; init attaches the root to this view.
     */
    private val binding = EducationViewZhizhiMusicBinding.inflate(LayoutInflater.from(context))

    /**
     * Reading this before setDataJson throws UninitializedPropertyAccessException, so setupView
     * and updateToggleIcon depend on that order.
     */
    private lateinit var viewData: ZhiZhiMusicViewData
    private var musicDataList: List<ZhiZhiMusicData> = listOf()
    private lateinit var pagerAdapter: ZhiZhiMusicViewPagerAdapter
    private var musicPlayer: ExoPlayer? = null
    private var currentMusic: Music? = null
    private var itemAdapter: ZhiZhiMusicItemAdapter? = null
    /**
     * Set whenever a new source is prepared, so that the next STATE_READY marks the item as
     * playing; that READY event clears it again.
     */
    private var autoPlayPending = false

    init {
        addView(binding.root)
    }

    override fun setDataJson(dataJson: String) {
        viewData = Gson().fromJson(dataJson, ZhiZhiMusicViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) = Unit

    override fun setViewJson(viewJson: String) = Unit

    override fun initView() {
        loadMusicList()
        setupView()
    }

    override fun onShow() = Unit

    override fun onHide() = Unit

    /**
     * After release, the next play request goes through createPlayer, which builds a fresh player
     * and attaches the listener again.
     */
    override fun onRelease() {
        musicPlayer?.release()
        musicPlayer = null
    }

    private fun setupView() {
        // The bar stays hidden until updateMusicInfo shows it for a chosen or restored track.
        binding.container.visibility = View.INVISIBLE
        applyThemeBackground()
        binding.button.setOnClickListener { 
            handleContainerClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Runs on every non-empty list the observer receives, and each run replaces the pager's
     * adapter.
     */
    private fun setupPager() {
        pagerAdapter = ZhiZhiMusicViewPagerAdapter(
            viewData,
            onMusicPlay = { music, adapter, _ -> playMusicItem(music, adapter) }
        )
        pagerAdapter.setList(musicDataList)
        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    }

    /**
     * Does nothing until a track is current. Without a known item adapter, it first looks up the
     * visible page's adapter, retrying as needed, and then runs itself again.
     */
    private fun handleContainerClick() {
        val music = currentMusic ?: return
        if (itemAdapter == null) {
            withCurrentAdapter {
                itemAdapter = it
                handleContainerClick() // 重新调用一次，确保新 adapter 上生效
            }
            return
        }

        if (musicPlayer == null) {
            createPlayer()
        }

        val player = musicPlayer

        // ENDED reloads the track from position 0, and IDLE loads the track into a new or reset
        // player; both set autoPlayPending so that READY updates the UI. Any other state simply
        // toggles playback.
        when (player?.playbackState) {
            Player.STATE_ENDED -> {
                player?.seekTo(0)
                player?.setMediaItem(MediaItem.fromUri(music.url))
                player?.prepare()
                player?.playWhenReady = true
                autoPlayPending = true
            }

            Player.STATE_IDLE -> {
                player?.setMediaItem(MediaItem.fromUri(music.url))
                player?.prepare()
                player?.playWhenReady = true
                autoPlayPending = true
            }

            else -> {
                // For example, if isPlaying is true, playWhenReady becomes false and playback
                // pauses; if it is paused, playback resumes.
                player?.playWhenReady = !(player?.isPlaying ?: false)
            }
        }
    }

    private fun createPlayer() {
        musicPlayer = ExoPlayer.Builder(context).build()
        musicPlayer?.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                updatePlayingState(isPlaying)
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                // STATE_ENDED clears the highlight. STATE_READY reports playing only right after a
                // load, so later READY transitions of a track that is already loaded do not set
                // the highlight again.
                if (playbackState == Player.STATE_ENDED) {
                    updatePlayingState(false)
                } else if (playbackState == Player.STATE_READY && autoPlayPending) {
                    autoPlayPending = false
                    updatePlayingState(true)
                }
            }
        })
    }

    /**
     * A blank URL shows a toast and changes no state.
     */
    private fun playMusicItem(music: Music, adapter: ZhiZhiMusicItemAdapter) {
        if (music.url.isBlank()) {
            Toast.makeText(context, "该音频暂不可用", Toast.LENGTH_SHORT).show()
            return
        }

        if (musicPlayer == null) {
            createPlayer()
        }

        // The same track is recognised by its URL, so tapping it again toggles playback, or
        // restarts it if it has ended, instead of reloading it.
        if (currentMusic?.url == music.url) {
            when (musicPlayer?.playbackState) {
                Player.STATE_ENDED -> {
                    musicPlayer?.seekTo(0)
                    musicPlayer?.playWhenReady = true
                }

                Player.STATE_IDLE -> {
                    autoPlayPending = true
                    musicPlayer?.setMediaItem(MediaItem.fromUri(music.url))
                    musicPlayer?.prepare()
                    musicPlayer?.playWhenReady = true
                }

                else -> {
                    musicPlayer?.playWhenReady = !(musicPlayer?.isPlaying ?: false)
                }
            }
        } else {
            // Must run before currentMusic and itemAdapter are replaced, because it reads them to
            // clear the old row, which may be on another page.
            clearPreviousPlaying()
            currentMusic = music.copy()
            itemAdapter = adapter
            autoPlayPending = true
            musicPlayer?.setMediaItem(MediaItem.fromUri(music.url))
            musicPlayer?.prepare()
            musicPlayer?.playWhenReady = true

            // Stored so that restoreLastPlayHistory can find this track on the next initialize.
            MusicHistoryStore.saveLastPlayed(context, music)
        }

        // Runs on both branches, so the bar always shows the tapped track.
        updateMusicInfo()
    }

    private fun updateMusicInfo() {
        currentMusic?.let { music ->
            binding.container.visibility = View.VISIBLE
            ImageLoader2.with(binding.image.context).load(music.imgUrl).into(binding.image)
            binding.nameText.text = music.name
        }
    }

    private fun loadMusicList() {
        val viewModel = JsonEducationViewModel()
        viewModel.zhiZhiMusics.observe(this@ZhiZhiMusicView) {
            // Null or empty results are ignored, which leaves the pager without an adapter and
            // skips the restore step.
            if (!it.isNullOrEmpty()) {
                musicDataList = it
                setupPager()

                restoreLastPlayHistory()
            }
        }
        this@ZhiZhiMusicView.lifecycleScope.launch {
            JsonEducationViewModel().requestSplitData(
                "zhiZhiMusicData",
                1,
                1000,
                ZhiZhiMusicData::class.java,
                viewModel.zhiZhiMusics
            )
        }
    }

    private fun restoreLastPlayHistory() {
        val lastPlayed = MusicHistoryStore.loadLastPlayed(context) ?: return
        if (musicDataList.isEmpty()) return

        var targetPosition: Pair<Int, Music>? = null
        // Every page is scanned and a later match overwrites an earlier one; if the URL appears on
        // pages 0 and 2, page 2 is chosen.
        musicDataList.forEachIndexed { index, data ->
            data.items.find { it.url == lastPlayed.url }?.let {
                targetPosition = index to it.copy()
            }
        }

        if (targetPosition != null) {
            val (page, music) = targetPosition!!
            // Jumps without animation. The page view may not exist yet, so the adapter is fetched
            // through withCurrentAdapter.
            binding.viewPager.setCurrentItem(page, false)

            withCurrentAdapter { adapter ->
                currentMusic = music
                itemAdapter = adapter
                updateMusicInfo()
                // Shows the start icon only; no player is created until the user presses play.
                updateToggleIcon(false) // 默认不播放
            }
        }
    }


    /**
     * Finds the visible page by the tag "page_<index>", so currentItem 3 looks for "page_3". Until
     * that page and its item adapter exist, it retries every 100 ms, and the callback runs once a
     * lookup succeeds.
     */
    private fun withCurrentAdapter(callback: (ZhiZhiMusicItemAdapter) -> Unit) {
        val pageIndex = binding.viewPager.currentItem
        val pageTag = "page_$pageIndex"

        val pageView = binding.viewPager.findViewWithTag<View>(pageTag)
        if (pageView != null) {
            val recycler = EducationItemZhizhiMusicBinding.bind(pageView).recycler
            val adapter = recycler.adapter as? ZhiZhiMusicItemAdapter
            if (adapter != null) {
                callback(adapter)
                return
            }
        }

        // 页面还没创建好，延迟重试
        binding.root.postDelayed({ withCurrentAdapter(callback) }, 100)
    }

    private fun updateToggleIcon(isPlaying: Boolean) {
        // pauseImgUrl is shown while playing and starImgUrl otherwise.
        val url = if (isPlaying) viewData.pauseImgUrl else viewData.starImgUrl
        // Loads the image at the button's current measured size.
        ImageLoader2.with(binding.button.context).load(url).override(binding.button.width, binding.button.height).into(binding.button)
    }

    /**
     * Returns early without an adapter or a current track. The row is cleared and refreshed only
     * when the old track is in the old adapter's list.
     */
    private fun clearPreviousPlaying() {
        itemAdapter ?: return
        val current = currentMusic ?: return
        val list = itemAdapter?.data ?: return
        val index = list.indexOfFirst { it.url == current.url }
        if (index != -1) {
            itemAdapter?.playingUrl = null
            itemAdapter?.notifyItemChanged(index)
        }
    }

    private fun updatePlayingState(isPlaying: Boolean) {
        val current = currentMusic ?: return
        val adapter = itemAdapter
        if (adapter != null) {
            // The highlight URL is set while playing and cleared otherwise; only the matching row
            // is redrawn.
            adapter.playingUrl = if (isPlaying) current.url else null
            val index = adapter.data.indexOfFirst { it.url == current.url }
            if (index != -1) {
                adapter.notifyItemChanged(index)
            }
        }

        // The icon is updated even when no item adapter is known.
        updateToggleIcon(isPlaying)
    }

    private fun applyThemeBackground() {
        // A theme colour that cannot be parsed falls back to a fixed colour.
        val startColor = try {
            Color.parseColor(viewData.themeColor)
        } catch (e: Exception) {
            Color.parseColor("#FF5A5F")
        }
        // The end colour is the start colour with each RGB channel raised by 20%.
        val endColor = adjustColorBrightness(startColor, 0.2f)
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(startColor, endColor)
        )
        gradient.cornerRadius = dpToPx(20f).toFloat()
        binding.container.background = gradient
    }

    /**
     * Scales each channel by (1 + percent) and clamps it to 0–255, keeping alpha. With 0.2, red
     * 200 becomes 240 and 230 becomes 276, which clamps to 255. A negative percent darkens the
     * colour.
     */
    private fun adjustColorBrightness(color: Int, percent: Float): Int {
        val alpha = Color.alpha(color)
        val red = (Color.red(color) * (1 + percent)).coerceIn(0f, 255f)
        val green = (Color.green(color) * (1 + percent)).coerceIn(0f, 255f)
        val blue = (Color.blue(color) * (1 + percent)).coerceIn(0f, 255f)
        return Color.argb(alpha, red.toInt(), green.toInt(), blue.toInt())
    }

    /**
     * Rounds to the nearest pixel: 20 dp at density 2.75 gives 55 + 0.5, which truncates to 55.
     */
    private fun dpToPx(dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

}
