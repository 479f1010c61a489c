/*
 * Runs a tap-the-odd-one-out puzzle. A square grid is filled with one target string and decoy
 * strings, both taken from a random pair in itemPairs. A correct tap grows the grid from 3 to 6
 * columns. A correct tap at 6 shows a success banner, resets to 3 and opens a chain of reward
 * dialogs. A wrong tap shows a banner and restarts at 3 with the same pair reshuffled. Reward data
 * comes back through an observed points stream, which shows a cash dialog, stores points and plays
 * a flying-coin animation.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.component.util.GlideUtils
import com.torrerix.page_step.R
import com.torrerix.page_step.adapter.SpotDifferencesAdapter
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.SpotDifferencesViewData
import com.torrerix.page_step.databinding.CommonSdkFragmentSpotDifferencesBinding
import com.torrerix.page_step.dialog.BaseRedPacketDialog
import com.torrerix.page_step.dialog.BaseScrollTurnDialog
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.dialog.GameTipDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.IdiomGuessViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DimenUtils
import unnamed.ImageLoader2
import unnamed.ItemClickListener
import unnamed.RewardPointsManager
import unnamed.StringDecoder

/**
 * 找不同
 *
 */
class SpotDifferencesFragment : BaseFragment<CommonSdkFragmentSpotDifferencesBinding>() {

    /**
     * Created in setupViews; initClickListeners and populateGrid use it, so setupViews must run
     * first.
     */
    private lateinit var adapter: SpotDifferencesAdapter
    /**
     * True while the wait after a correct tap or a result banner is running; taps are ignored
     * until a banner callback or the wait clears it.
     */
    private var isBusy = false
    /**
     * Column count and side length of the square grid, kept between 3 and 6. A correct tap at 6
     * ends the round, and every banner callback resets it to 3.
     */
    private var gridSize = 3
    private var targetItem = ""
    private var decoyItem = StringDecoder.decode("")

    /**
     * Fifty pairs where first is the item to find and second is the item that fills the other
     * cells; one index is drawn for both, so target and decoy always come from the same pair.
     */
    val itemPairs = arrayOf(
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode("")),
        Pair(StringDecoder.decode(""), StringDecoder.decode(""))
    )

    /**
     * Defaults are used unless the fragment arguments carry a non-blank JSON string; supplies the
     * tip and background image URLs.
     */
    var viewData = SpotDifferencesViewData()

    private val viewModel = IdiomGuessViewmodel()
    private val rewardViewModel: RewardPointsManager = RewardPointsManager()

    override fun inflateBinding() =
        CommonSdkFragmentSpotDifferencesBinding.inflate(LayoutInflater.from(requireContext()))

    override fun initView() {
        // 接收傳遞的參數
        val viewDataJson = arguments?.getString(StringDecoder.decode("")) ?: ""
        // A missing or blank argument keeps the default SpotDifferencesViewData instead of passing
        // an empty string to Gson.
        if (viewDataJson.isNotBlank()) {
            viewData = Gson().fromJson(viewDataJson, SpotDifferencesViewData::class.java)
        }
        setupViews()
        // Registered before any tap, so rewards requested later through the video dialog reach the
        // observer.
        observeRewards()
        // This first draw only seeds targetItem. populateGrid(true) below draws again until the
        // target differs, so the grid never starts with this pair.
        val randomIndex = itemPairs.indices.random()
        targetItem = itemPairs[randomIndex].first
        decoyItem = itemPairs[randomIndex].second
        populateGrid(shouldGenerate = true)
        initClickListeners()
    }

    private fun setupViews() {
        adapter = SpotDifferencesAdapter()
        binding.recycler.adapter = adapter
        ImageLoader2.with(requireContext())
            .load(viewData.tipImgUrl)
            .into(binding.tip)
        // The background image is loaded into the root view, so it sits behind the grid and
        // overlays.
        GlideUtils.loadImage(viewData.bgImgUrl,binding.root)
    }

    // 初始化點擊事件
    private fun initClickListeners() {
        // 提示按鈕點擊事件
        binding.tip.setOnClickListener {
            GameTipDialog(
                requireContext(),
                StringDecoder.decode("")
            ).show()
        }

        // 網格項目點擊事件
        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(
                items: BaseQuickAdapter<*, *>,
                view: View,
                position: Int,
            ) {
                // Checked before launching the coroutine, so a tap during a wait or banner does
                // nothing at all.
                if (isBusy) return  // 防止忙碌時的點擊

                // lifecycleScope cancels the delay below if the fragment's lifecycle is destroyed,
                // so a late populateGrid cannot touch a dead view.
                lifecycleScope.launch {
                    // 判斷是否點中目標
                    val isCorrect = items.getItem(position) == targetItem
                    adapter.updateSelection(position, isCorrect)

                    if (!isCorrect) {
                        // Stays true until showIncorrectAnimator's slideIn callback clears it.
                        isBusy = true
                        showIncorrectAnimator()
                    } else {
                        isBusy = true


                        // 答對後判斷是否達到最大網格大小
                        if (gridSize == 6) {
                            // isBusy is left true here; the success banner's callback clears it
                            // and starts a new 3×3 round.
                            showCorrectAnimator()
                            return@launch
                        }

                        // The 600 ms pause keeps the selection mark visible before the grid is
                        // rebuilt.
                        delay(600) // 延遲後進入下一關
                        // For example, 3 becomes 4, so the next grid has 4 columns and 16 cells.
                        gridSize++
                        isBusy = false
                        populateGrid(shouldGenerate = true)
                    }
                }
            }
        })
    }

    // 填充網格
    private fun populateGrid(shouldGenerate: Boolean) {
        // Rebuilt from scratch on every call, so nothing from the previous grid carries over.
        val gridItems = mutableListOf<String>()
        // A new GridLayoutManager is set on each call because the span count must follow gridSize.
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), gridSize)

        // 如果需要產生新目標項目，重新抽取直到與目前目標不同
        if (shouldGenerate) {
            // When shouldGenerate is false the current pair is kept, and only the cells are
            // reshuffled.
            val previousItem = targetItem
            // Redraws until the target string changes, so two rounds in a row never share a
            // target; a different pair with the same first string would also count as unchanged.
            while (previousItem == targetItem) {
                val randomIndex = itemPairs.indices.random()
                targetItem = itemPairs[randomIndex].first
                decoyItem = itemPairs[randomIndex].second
            }
        }

        // 添加目標項目
        gridItems.add(targetItem)

        // 添加干擾項目
        for (i in 1 until gridSize * gridSize) {
            // Fills the remaining gridSize² − 1 cells; at gridSize 5 that is 24 decoys plus 1
            // target.
            gridItems.add(decoyItem)
        }

        // 隨機排序網格項目
        gridItems.shuffle()

        // 設置適配器數據
        adapter.setGridSize(gridSize) // 設置網格大小
        // Grid size is passed before the list, so both match when the new items are set.
        adapter.setList(gridItems) // 更新適配器的項目
    }



    private fun showCorrectAnimator() {
        // Counts a fully cleared round (reaching 6 columns) through the view model's today
        // counter.
        viewModel.incrementTodayTime(requireContext())
        binding.judgeCorrect.visibility = View.VISIBLE
        binding.judgeCorrect.setTips(StringDecoder.decode(""))
        binding.judgeCorrect.setImageUrl(StringDecoder.decode(""))
        // Everything that resets the board waits for the banner animation to finish, and the
        // reward dialog opens only after the new 3×3 grid is in place.
        binding.judgeCorrect.slideIn {
            isBusy = false
            binding.judgeCorrect.visibility = View.GONE
            gridSize = 3
            populateGrid(shouldGenerate = true)
            showRewardDialog()
        }
    }

    /**
     * A wrong tap at any size sends the player back to 3 columns, but the same target and decoy
     * stay.
     */
    private fun showIncorrectAnimator() {
        binding.judgeCorrect.visibility = View.VISIBLE
        binding.judgeCorrect.setTips(StringDecoder.decode(""))
        binding.judgeCorrect.setImageUrl(StringDecoder.decode(""))
        binding.judgeCorrect.slideIn {
            isBusy = false
            binding.judgeCorrect.visibility = View.GONE
            gridSize = 3
            populateGrid(shouldGenerate = false)
        }
    }

    /**
     * 観察奖励的变化
     */
    private fun observeRewards() {
        // The fragment is the lifecycle owner. Each emitted RewardData opens a cash dialog, then
        // saves points and adds reward points, in that order.
        rewardViewModel.getPointsData().observe(this, Observer<RewardData> { rewards ->
            //获取对应的选项
            val optionPoints = rewardViewModel.getOptionPoints(rewards)
            // The option points value becomes the amount shown in the scroll-turn dialog.
            showCashRewardDialog(optionPoints)

            //获取积分
            val randomPoints = rewardViewModel.getPointValue(rewards)
            // 保存积分到存储
            rewardViewModel.savePointsIfAllowed(
                randomPoints,
                requireContext()
            )
            rewardViewModel.addRewardPoints(
                rewards,
                requireContext()
            )
        })
    }

    /**
     * Both dialog callbacks run showFlyView, so the coin animation plays whichever button the
     * player uses.
     */
    private fun showCashRewardDialog(cashReward: Float) {
        // 創建並顯示紅包獎勵對話框
        val redPacketDialog =
            BaseScrollTurnDialog(
                requireContext(),
                cashReward,
                R.layout.common_sdk_base_dialog_scroll_turn,
                {
                    showFlyView()
                },
                {
                    showFlyView()
                })
        redPacketDialog.show()
        // Images are loaded after show(), so the dialog's layout exists when they are applied.
        redPacketDialog.loadRedPacketImage(StringDecoder.decode(""))
            .loadCloseImage(StringDecoder.decode(""))
            .loadFingerImage(StringDecoder.decode(""))
    }

    private fun showRewardDialog() {
        // Opened after a fully cleared round. Only the first callback continues, to the video
        // prompt; the second does nothing.
        BaseRedPacketDialog(
            requireContext(),
            R.layout.common_sdk_base_dialog_red_packet,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            {
                showIsSeeVideoDialog()
            }, {
            }
        ).show()
    }

    /**
     * Saying yes plays a video; the no callback is empty, so declining ends the reward chain.
     */
    private fun showIsSeeVideoDialog() {
        // 詢問是否觀看影片
        val isSeeVideoDialog = BaseYesNoDialog(
            requireContext(),
            R.layout.common_sdk_base_dialog_is_show_video,
            {
                VideoUtils.playVideo(requireActivity(), object :
                    BusinessAdLoader.AdLoadedListenerAdapter {
                    // A reward is requested both when the ad grants its reward and when it fails
                    // to load. In both cases the result reaches the observer set up in
                    // observeRewards.
                    override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                        // 發放獎勵
                        rewardViewModel.requestRewardData(false, false)
                    }

                    override fun onEcpmReceived(ecpm: Int?) {
                        // 不需處理
                    }

                    override fun onAdFail() {
                        // 發放獎勵
                        rewardViewModel.requestRewardData(false, false)
                    }

                })
            }, {

            }
        )
        isSeeVideoDialog.show()
        isSeeVideoDialog.setLayoutImage(StringDecoder.decode(""))
            .setCloseImage(StringDecoder.decode(""))
    }

    /**
     * 開始動畫
     */
    private fun showFlyView() {
        // Posted so the view has been laid out and root width and height are not zero when the
        // coordinates are computed.
        binding.flyView.post {
            // The fly target is the horizontal centre near the top, for example x = 540 on a root
            // 1080 pixels wide.
            val targetX = binding.root.width.toFloat() / 2
            val targetY = DimenUtils.toPx(50).toFloat()
            binding.flyView.setTarget(targetX, targetY)
            binding.flyView.visibility = View.VISIBLE
            // Coins burst from the centre of the root view; the lambda runs once the burst ends.
            binding.flyView.burst(
                binding.root.width / 2f,
                binding.root.height / 2f,
                100f
            ) {
                binding.flyView.setTarget(targetX, targetY)
                // The target is set again before flying because the root may have changed size
                // since the post ran.
                binding.flyView.flyToTarget { }
            }
        }

    }

}
