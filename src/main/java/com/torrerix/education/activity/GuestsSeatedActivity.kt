/*
 * Shows the seating menu with a background, a back button and two buttons. It reads a
 * BaseJsonViewData and an int from the intent, and each button opens a child screen, one for the
 * guest list and one for the table arrangement. Both child screens receive the same view data and
 * the same int.
 */
package com.torrerix.education.activity

import android.app.Activity
import android.content.Intent

import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.databinding.EducationActivityGuestsSeatedBinding

import unnamed.StringDecoder

// 礼宾坐席
class GuestsSeatedActivity : BaseActivity<EducationActivityGuestsSeatedBinding>() {

    /**
     * Set in initView before any click listener can run, so both open methods can read it.
     */
    private lateinit var viewData: BaseJsonViewData

    override fun inflateBinding(): EducationActivityGuestsSeatedBinding =
        EducationActivityGuestsSeatedBinding.inflate(layoutInflater)

    override fun initView() {
        binding.backImage.setOnClickListener {
            finish()
        }
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as BaseJsonViewData
        // When the int extra is missing, 0 is used, and that value is forwarded to both child
        // screens.
        val diyData = intent.getIntExtra(StringDecoder.decode(""), 0)

        GlideUtils.loadImage(viewData.bgImgUrl, binding.root)
        //宾客名单的点击事件
        binding.guestButton.setOnClickListener {
            openGuestList(this, diyData)
        }
        //桌数安排的点击事件
        binding.seatsButton.setOnClickListener {
            openGuestsSeatedTable(this, diyData)
        }

    }

    private fun openGuestList(context: Activity, index: Int) {
        val intent = Intent(context, GuestsSeatedGuestActivity::class.java)
        // Both open methods put the same two extras, with keys from StringDecoder.decode, so the
        // child screens receive data in the same form as this one.
        intent.putExtra(StringDecoder.decode(""), viewData)
        intent.putExtra(StringDecoder.decode(""), index)
        context.startActivity(intent)
    }

    private fun openGuestsSeatedTable(context: Activity, index: Int) {
        val intent = Intent(context, GuestsSeatedTableActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), viewData)
        intent.putExtra(StringDecoder.decode(""), index)
        context.startActivity(intent)
    }
}
