/*
 * Packet page whose buttons open the lucky-draw dialog, play a quick-earn ad that is then
 * rewarded, or show the rules. The quick-earn reward and both startup fetches end in showPoint.
 * showPoint reads the total from the shared TorreRixPacketDataManager instance and formats it as
 * money.
 */
package com.ju.lang.web.page

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ju.lang.red.packet.R
import com.ju.lang.web.page.data.TorreRixPacketDataManager
import com.ju.lang.web.page.dialog.TorreRixPacketLuckDrawDialog
import com.ju.lang.web.page.dialog.TorreRixPacketTxRuleDialog
import com.ju.lang.web.page.viewmodel.TorreRixPacketViewModel

class TorreRixPacketActivity : AppCompatActivity(R.layout.jl_activity_packet) {

    val viewModel = TorreRixPacketViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireViewById<TextView>(R.id.btn_luck_draw).setOnClickListener {
            // The draw result is handed to the view model together with this activity; the dialog
            // itself does not refresh the points shown.
            TorreRixPacketLuckDrawDialog(this) { viewModel.handleLuckResult(this, it) }.show()
        }
        requireViewById<TextView>(R.id.btn_quick_earn).setOnClickListener {
            viewModel.playQuickCompAd(this, false) { adResult ->
                viewModel.addRewards(1, adResult?.adPlaform, adResult?.adType, adResult?.ecpm) { showPoint() }
            }
        }
        requireViewById<TextView>(R.id.btn_rule).setOnClickListener { TorreRixPacketTxRuleDialog(this).show() }
        // Both fetches start at once and each redraws the points when it is done, in whatever
        // order they finish.
        viewModel.fetchInitData { showPoint() }
        viewModel.fetchCashList { showPoint() }
        // Renders the current shared total right away, before either fetch returns.
        showPoint()
    }

    private fun showPoint() {
        val data = TorreRixPacketDataManager.instance
        requireViewById<TextView>(R.id.tv_point).text = data.pointFormatMoney(data.userTotalPoint)
    }
}
