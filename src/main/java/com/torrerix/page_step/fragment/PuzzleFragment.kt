/*
 * Shows puzzle images taken from a JSON list in the fragment arguments and, each time a puzzle is
 * finished, opens a reward dialog. Images are drawn in random order without repeats until every
 * one has been shown, then a fresh shuffle starts. The dialog offers two actions: one moves
 * straight to the next puzzle, the other plays a rewarded video. A granted reward asks the points
 * manager for new data. The observer set up in initView then resets the image and republishes that
 * data through the shared reward state.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.PuzzleListData
import com.torrerix.page_step.data.PuzzleViewData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.databinding.CommonSdkFragmentPuzzleBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.RewardPointsManager
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.ToastHelper

class PuzzleFragment : BaseFragment<CommonSdkFragmentPuzzleBinding>() {

    /**
     * The full parsed list, set once in initView. It stays empty when the argument is missing or
     * blank.
     */
    private var puzzleList: List<PuzzleListData> = ArrayList()
    /**
     * Puzzles not yet shown in the current round. With three puzzles, three calls empty it and the
     * fourth reshuffles, so the last image of one round may open the next.
     */
    private var remainingList: MutableList<PuzzleListData> = mutableListOf()

    // Shows the next puzzle image, reshuffling the full list once every puzzle has been used
    private fun loadNextPuzzleImage() {
        if (puzzleList.isNotEmpty()) {
            if (remainingList.isEmpty()) {
                remainingList = puzzleList.shuffled().toMutableList()
            }
            // A null puzzleUrl becomes an empty string rather than being passed on as null.
            binding.puzzleView.setImgUrl(remainingList[0].puzzleUrl ?: "")
            remainingList.removeAt(0)
        } else {
            // Used only when no puzzles were parsed.
            binding.puzzleView.setImgUrl(StringDecoder.decode("") )
        }
    }

    private val viewModel: RewardPointsManager = RewardPointsManager()

    private var viewData = PuzzleViewData()
    override fun initView() {
        val rewardBtUrl = StringDecoder.decode("")
        // Bound to the fragment's lifecycle. Every new points result replaces the image and
        // forwards the data to RewardState.
        viewModel.getPointsData().observe(this) { data: RewardData? ->
            binding.puzzleView.setImgUrl(StringDecoder.decode(""))
            RewardState.rewardData.postValue(data)
        }
        // Null arguments fall back to an empty string, which leaves puzzleList empty.
        val dataListStr = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (dataListStr.isNullOrBlank().not()) {
            puzzleList =
                Gson().fromJson(dataListStr, object : TypeToken<List<PuzzleListData>>() {}.type)
        }
        loadNextPuzzleImage()


        // The dialog is built when the callback fires. By then the field viewData already holds
        // the defaults filled in at the end of initView.
        binding.puzzleView.setFinishCallBack {
            val mDialog = RedPacketRewardDialog(requireContext(), viewData.redPacketUrl
            ,viewData.titleUrl
            ,"", rewardBtUrl,  {
                loadNextPuzzleImage()
                ToastHelper.show(
                    requireContext(),
                    StringDecoder.decode(""),
                    1000
                )
            }, {
                VideoUtils.playVideo(requireActivity(),object :BusinessAdLoader.RewardAdListener {
                    override fun onAdFailed(errorCode: Int?) {
                        super.onAdFailed(errorCode)
                    }

                    override fun onAdFail() {
                        super.onAdFail()
                    }

                    override fun onAdSkipped() {

                    }

                    // Requests new points data without the payouts dialog; the result arrives
                    // through the observer above.
                    override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                        viewModel.requestRewardData(showPayoutsDialog = false)
                        ToastHelper.show(
                            requireContext(),
                            StringDecoder.decode(""),
                            1000
                        )
                    }

                    override fun onAdPrice(ecpm: Int?) {

                    }

                    override fun onAdShow(ecpm: Int?) {
                        super.onAdShow(ecpm)
                    }

                },object :VideoUtils.AdCallback{
                    override fun onReward(isReward: Boolean) {

                    }

                    // Closing the video moves on to the next puzzle.
                    override fun onAdDismissed() {
                        loadNextPuzzleImage()
                        ToastHelper.show(
                            requireContext(),
                            StringDecoder.decode(""),
                            1000
                        )
                    }

                    // A failed video load still requests points data, the same as the reward path.
                    override fun onLoadFailed() {
                        viewModel.requestRewardData(showPayoutsDialog = false)
                        ToastHelper.show(
                            requireContext(),
                            StringDecoder.decode(""),
                            1000
                        )
                    }
                })
            })
            mDialog.show()
        }
        val titleUrl = StringDecoder.decode("")
        val redPacketUrl = StringDecoder.decode("")
        // This local string shadows the field, which is why the field is reached through this.
        val viewData = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (viewData.isNullOrBlank().not()) {
            this.viewData = Gson().fromJson(viewData,
                PuzzleViewData::class.java)
        }
        // Defaults are applied only to blank fields, so values supplied in the JSON are kept.
        if (this.viewData.titleUrl.isNullOrBlank()) {
            this.viewData.titleUrl = titleUrl
        }
        if (this.viewData.redPacketUrl.isNullOrBlank()) {
            this.viewData.redPacketUrl = redPacketUrl
        }
    }

    override fun inflateBinding(): CommonSdkFragmentPuzzleBinding {
        // Inflates without a parent view group.
        return CommonSdkFragmentPuzzleBinding.inflate(LayoutInflater.from(requireContext()))
    }
}
