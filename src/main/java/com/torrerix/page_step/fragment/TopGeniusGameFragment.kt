/*
 * Builds a game-entrance screen from two JSON strings in the fragment arguments: one is parsed
 * into page settings, the other into a list of entries, and each entry becomes a TopGeniusGameView
 * added to the binding's container. initView sets up two observers before loading data. Points
 * data from the reward manager is forwarded to RewardState, and each emission of
 * TravelStore.isEmpty opens a red-packet dialog. Confirming that dialog plays a video ad, and the
 * ad's reward callback requests reward data, which then returns through the first observer.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.TopGeniusGameViewData
import com.torrerix.page_step.data.TopGeniusListData
import com.torrerix.page_step.databinding.CommonSdkFragmentGameEntranceBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.view.TopGeniusGameView
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.RewardPointsManager
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.TravelStore

/**
 * 游戏包含的游戏入口组件
 * */
class TopGeniusGameFragment : BaseFragment<CommonSdkFragmentGameEntranceBinding>() {

    /**
     * Replaced by the parsed arguments in initData; until then, its defaults supply the dialog
     * images and entry color.
     */
    private var viewData: TopGeniusGameViewData = TopGeniusGameViewData()
    private var gameList: List<TopGeniusListData> = ArrayList()
    private val viewModel = RewardPointsManager()


    /**
     * 红包弹窗
     */
    private fun showRedPacketDialog() {
        val context = requireContext()
        val imgUrl = viewData.redPacketUrl
        val themeColor = ""
        val title = viewData.conUrl
        // Runs on the dialog's confirm action. The reward request is sent with isDoubling = false,
        // and a toast is shown on both ad failure and reward.
        val listener: () -> Unit = {
            VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                override fun onAdFail() {

                    ToastHelper.show(requireContext(), StringDecoder.decode(""), 1000L)
                }

                override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                    viewModel.requestRewardData(isDoubling = false)
                    ToastHelper.show(requireContext(), StringDecoder.decode(""), 1000L)

                }

                override fun onAdShow(ecpm: Int?) {
                }

            })
        }
        val redDismiss: () -> Unit = {}
        RedPacketRewardDialog(
            context, imgUrl, themeColor, title,
            onDismiss = redDismiss, onCertain = listener
        ).show()
    }


    override fun inflateBinding(): CommonSdkFragmentGameEntranceBinding {
        return CommonSdkFragmentGameEntranceBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed;
        // postValue lets the forward run from any thread.
        viewModel.getPointsData().observe(this) {
            RewardState.rewardData.postValue(it)
        }
        TravelStore.isEmpty.observe(this) {
            showRedPacketDialog()
        }
        initData()
    }

    /**
     * 获取页面数据
     * */
    private fun initData() {
        val viewDataStr = arguments?.getString(StringDecoder.decode("")) ?: ""
        val listDataStr = arguments?.getString(StringDecoder.decode("")) ?: ""

        if (viewDataStr.isNotBlank())
            viewData = Gson().fromJson(viewDataStr, TopGeniusGameViewData::class.java)
        // viewData is parsed first so its themeColor is ready for every entry; an empty JSON array
        // adds no views.
        if (listDataStr.isNotBlank()) {
            gameList = Gson().fromJson(listDataStr, object : TypeToken<List<TopGeniusListData>>() {}.type)
            gameList.forEach { data ->
                val gameView = TopGeniusGameView(requireContext()).bindData(data)
                    .setEntranceColor(viewData.themeColor)
                binding.container.addView(gameView)
            }
        }
    }


}
