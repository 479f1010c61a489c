/*
 * Shows a floating red-packet image whose visibility follows a new-user state from
 * RewardPointsManager. Points data from the same manager is forwarded into RewardState. Tapping
 * the image opens a RedPacketRewardDialog, and confirming it plays a video ad. Whether the ad
 * shows or fails, the packet is hidden and reward data is requested. The image URLs come from a
 * JSON fragment argument parsed with Gson; blank or missing fields fall back to defaults.
 */
package com.torrerix.page_step.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.data.FloatingRedPacketData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.databinding.CommonSdkFunFragmentFloatingRedPacketBinding
import com.torrerix.page_step.dialog.RedPacketRewardDialog
import com.torrerix.page_step.utils.VideoUtils
import com.relax.game.business.ad.BusinessAdLoader
import unnamed.ImageLoader2
import unnamed.RewardPointsManager
import unnamed.RewardState
import unnamed.StringDecoder
import unnamed.ToastHelper
import unnamed.TravelStore

class FloatingRedPacketFragment : BaseFragment<CommonSdkFunFragmentFloatingRedPacketBinding>() {

    /**
     * This is replaced in initView when argument JSON is present. The click listener reads it at
     * tap time, so the dialog gets the final values.
     */
    var packetData: FloatingRedPacketData = FloatingRedPacketData()
    val redPacketHelper: RewardPointsManager = RewardPointsManager()
    /**
     * This refers to the RewardState object itself, not a new instance.
     */
    private val viewModel: RewardState = RewardState

    override fun inflateBinding(): CommonSdkFunFragmentFloatingRedPacketBinding =
        CommonSdkFunFragmentFloatingRedPacketBinding.inflate(LayoutInflater.from(requireContext()))

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored new-user flag when the fragment is destroyed.
        redPacketHelper.setNewUserFlag(requireContext(), false);
    }

    override fun initView() {
        redPacketHelper.getPointsData().observe(this, Observer { data: RewardData? ->
            viewModel.rewardData.postValue(data);
        })
        redPacketHelper.getNewUserState().observe(this, Observer{ pair: Boolean? ->
            if (pair == true || redPacketHelper.isNewUserFlagSet(requireContext())) {
                redPacketHelper.setNewUserFlag(requireContext(), true);
                binding.root.visibility = View.VISIBLE;
            } else {
                binding.root.visibility = View.GONE;
            }
        })

        TravelStore.isLoading.observe(this){
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + StringDecoder.decode(if (it) "" else ""))
            // Each change of the loading state asks for the new-user status again, but only while
            // the flag is unset. Once set, no further requests are made.
            if (!redPacketHelper.isNewUserFlagSet(requireContext())) {
                redPacketHelper.requestNewUserStatus();
            }
        }
        binding.redPackIv.setOnClickListener {
            RedPacketRewardDialog(requireContext(),
                packetData.redPacketUrl,
                packetData.titleUrl,
                packetData.conUrl,
                onDismiss = {
                },
                onCertain = {
                    VideoUtils.playVideo(
                        requireActivity(),
                        object : BusinessAdLoader.AdListener {
                            // Ad failure and ad show are handled the same way: hide the packet,
                            // request reward data without the payouts dialog, and show a 1000 ms
                            // toast. Closing the ad does nothing.
                            override fun onAdFail() {
                                binding.root.visibility =
                                    View.GONE
                                redPacketHelper.requestRewardData(showPayoutsDialog = false)
                                ToastHelper.show(requireContext(), StringDecoder.decode(""), 1000)
                            }

                            override fun onAdShow(ecpm: Int?) {
                                binding.root.visibility =
                                    View.GONE
                                redPacketHelper.requestRewardData(showPayoutsDialog = false)
                                ToastHelper.show(requireContext(), StringDecoder.decode(""), 1000)
                            }

                            override fun onAdClosed(ecpm: Int?) {
                            }
                        })

                }).show()

        }
        // A missing argument yields an empty string, which keeps the defaults assigned below.
        val json = arguments?.getString(StringDecoder.decode("")) ?: "";
        val defaultBgImgUrl = StringDecoder.decode("")
        val defaultConUrl = StringDecoder.decode("")
        val defaultRedPacketUrl = StringDecoder.decode("")
        // Defaults are assigned first so they apply when no JSON is given.
        packetData.bgImgUrl = defaultBgImgUrl
        packetData.redPacketUrl = defaultRedPacketUrl
        packetData.titleUrl = ""
        packetData.conUrl = defaultConUrl
        if (json.isNotBlank()) {
            // Gson builds a new object, discarding the defaults above. Gson can leave fields null
            // despite Kotlin's declared types, which is why each field is checked again
            // afterwards.
            packetData = Gson().fromJson(
                json,
                FloatingRedPacketData::class.java
            )
            if (packetData.redPacketUrl.isNullOrBlank()) {
                packetData.redPacketUrl =
                    defaultRedPacketUrl
            }
            if (packetData.titleUrl.isNullOrBlank()) {
                packetData.titleUrl =
                    ""
            }
            if (packetData.conUrl.isNullOrBlank()) {
                packetData.conUrl =
                    defaultConUrl
            }
            if (packetData.bgImgUrl.isBlank()) {
                packetData.bgImgUrl =
                    defaultBgImgUrl
            }
        }
        // Loads the background URL into redPackIv through the application context.
        ImageLoader2.with(requireContext().applicationContext).load(packetData.bgImgUrl)
            .into(binding.redPackIv)
    }

}
