/*
 * Supplies the activity's payment ad from TorreRixPaymentAdHelper and inflates
 * JlZeroPurchaseThirdDialogBinding as its view binding, leaving every other BaseActivity hook with
 * an empty body.
 */
package com.ju.lang.page.payment

import android.view.LayoutInflater
import com.ju.lang.page.payment.data.TorreRixPaymentAd
import com.ju.lang.page.payment.handler.TorreRixPaymentAdHelper
import com.ju.lang.payment.databinding.JlZeroPurchaseThirdDialogBinding

class TestActivity : BaseActivity<JlZeroPurchaseThirdDialogBinding>() {

    override fun createPaymentAd(): TorreRixPaymentAd = TorreRixPaymentAdHelper.getAdForSourceType()

    override fun inflateBinding(): JlZeroPurchaseThirdDialogBinding {
        // Inflates with no parent view, using this activity as the context for the LayoutInflater.
        return JlZeroPurchaseThirdDialogBinding.inflate(LayoutInflater.from(this))
    }

    override fun setupAds() {

    }

    override fun onAdsFinished() {

    }

    override fun initView() {

    }

    override fun onReward(onSuccess: () -> Unit) {
    }

    override fun onClose(onFail: () -> Unit) {
    }

    override fun onClick(onClick: () -> Unit) {
    }

    override fun onShow(onShow: () -> Unit) {
    }

}
