/*
 * Shows an animated image view configured from a JSON argument. On a throttled tap, it opens
 * PayoutsActivity and passes a StepViewData built from the same settings, serialized to JSON as an
 * intent extra.
 */
package com.torrerix.page_step.fragment

import android.content.Intent
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.data.WxImageAnimatorViewData
import com.torrerix.page_step.databinding.CommonSdkIdiomFragmentWxImageAnimatorBinding
import unnamed.ClickThrottleUtil
import unnamed.StringDecoder

/**
 * 微信换图动画
 * */
class WxAnimatorFragment : BaseFragment<CommonSdkIdiomFragmentWxImageAnimatorBinding>() {


    var viewData: WxImageAnimatorViewData = WxImageAnimatorViewData()

    override fun inflateBinding(): CommonSdkIdiomFragmentWxImageAnimatorBinding {
        return CommonSdkIdiomFragmentWxImageAnimatorBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun initView() {

        // The listener reads viewData at tap time rather than when it is set, so it sends the
        // values parsed below, or the defaults if parsing has not happened.
        binding.animatorView.setOnClickListener {
            if (!ClickThrottleUtil.isTapThrottled()) {
                startActivity(Intent(requireContext(), PayoutsActivity::class.java).apply {
                    putExtra(
                        StringDecoder.decode(""),
                        Gson().toJson(StepViewData().apply {
                            crashUrl=viewData.bgImgUrl
                            crashStartColor=viewData.bgColorStart
                            crashEndColor=viewData.bgColorEnd
                            redPacketUrl=viewData.redPackUrl     // 红包图片地址
                        })
                    )
                })
            }
        }
        val dataStr = arguments?.getString(StringDecoder.decode("")) ?: ""
        // A missing or blank argument keeps the default viewData and skips setData on the animator
        // view.
        if (dataStr.isNotBlank()) {
            viewData = Gson().fromJson(dataStr, WxImageAnimatorViewData::class.java)
            binding.animatorView.setData(viewData)
        }
    }

}
