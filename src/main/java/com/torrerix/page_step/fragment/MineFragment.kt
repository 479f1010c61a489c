/*
 * Builds a profile-style screen: setup labels four menu rows and wires them to AppInfoHelper
 * calls, sets up a record button that opens an external intent, and loads an image into a payouts
 * button, then parses a JSON argument into MineData to style the title, avatar, record row,
 * background gradient and setting row. The mineData field is shared state: loadArguments replaces
 * it, and the payouts click later copies its background and red-packet fields into a StepViewData
 * sent as JSON to PayoutsActivity. onResume refreshes the points total each time the fragment
 * resumes, apart from the one-time setup.
 */
package com.torrerix.page_step.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import com.google.gson.Gson
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.R
import com.torrerix.page_step.activity.PayoutsActivity
import com.torrerix.page_step.data.MineData
import com.torrerix.page_step.data.StepViewData
import com.torrerix.page_step.databinding.CommonSdkBaseFragmentMineBinding
import unnamed.AppInfoHelper
import unnamed.ImageLoader2
import unnamed.RewardPointsManager
import unnamed.StringDecoder
import unnamed.UrlRouter

class MineFragment : BaseFragment<CommonSdkBaseFragmentMineBinding>() {
    /**
     * Starts as a default MineData so the payouts click still has an object to read when no
     * argument is supplied; loadArguments overwrites it when the argument is non-blank.
     */
    private var mineData = MineData()
    private val screenHelper = RewardPointsManager()
    override fun initView() {
        setupViews()
    }

    override fun inflateBinding(): CommonSdkBaseFragmentMineBinding {
        return CommonSdkBaseFragmentMineBinding.inflate(LayoutInflater.from(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        // Read on every resume rather than once, so points changed on another screen show when the
        // user comes back; converted to Double to match the format pattern.
        val saveMoney = screenHelper.getSavedPoints(requireContext())
        binding.totalMoney.setText(String.format(StringDecoder.decode(""), saveMoney.toDouble()))
    }

    private fun setupViews() {
        binding.itemPrivacy.apply {
            setIcon(R.mipmap.common_sdk_ic_mine_privacy_policy)
            setTitle(StringDecoder.decode(""))
            setOnClickListener {
                AppInfoHelper.sendOverrideInfo(requireContext())
            }
        }

        binding.itemAgreement.apply {
            setIcon(R.mipmap.common_sdk_ic_mine_user_agreement)
            setTitle(StringDecoder.decode(""))
            setOnClickListener {
                AppInfoHelper.sendCustomInfo(requireContext())
            }
        }
        binding.itemFeedback.apply {
            setIcon(R.mipmap.common_sdk_ic_mine_feedback)
            // The first title is used only when both the API base URL and the channel id equal
            // their decoded constants; if either differs, the second title is used.
            if (UrlRouter.getApiBaseUrl() == StringDecoder.decode("") && UrlRouter.getChannelId() == StringDecoder.decode("")) {
                setTitle(StringDecoder.decode(""))
            } else {
                setTitle(StringDecoder.decode(""))
            }
            setOnClickListener {
                AppInfoHelper.sendPlainInfo(requireContext())
            }
        }
        binding.itemSetting.apply {
            setIcon(R.mipmap.common_sdk_ic_mine_setting)
            setTitle(StringDecoder.decode(""))
            setOnClickListener {
                AppInfoHelper.sendBaseInfo(requireContext())
            }
        }

        // The same two-part check hides the record button; the listener below is still attached,
        // but a gone view cannot be tapped.
        if (UrlRouter.getApiBaseUrl() == StringDecoder.decode("") && UrlRouter.getChannelId() == StringDecoder.decode("")) {
            binding.btnRecord.visibility = View.GONE
        }

        binding.btnRecord.setOnClickListener {
            // Start the activity only if some app can handle the intent
            val intent = Intent(
                StringDecoder.decode(""),
                Uri.parse(StringDecoder.decode(""))
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            // Without this check startActivity would throw ActivityNotFoundException on a device
            // with no matching handler.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        }


        ImageLoader2.with(requireContext().applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.payoutsBt)

        binding.payoutsBt.setOnClickListener {
            // Fields are copied at click time, so they reflect whatever loadArguments last stored;
            // the whole object travels as one Gson string extra that the receiving activity has to
            // parse back.
            val intent = Intent(requireContext(), PayoutsActivity::class.java)
            val data = StepViewData()
            data.crashUrl = mineData.bgImgUrl
            data.crashStartColor = mineData.bgColorStart
            data.crashEndColor = mineData.bgColorEnd
            data.redPacketUrl = mineData.redPackUrl
            intent.putExtra(
                StringDecoder.decode(""),
                Gson().toJson(data)
            )
            startActivity(intent)
        }
        // Runs after the default wiring above, so its visibility and colour changes override it,
        // such as hiding the setting row or recolouring the record button.
        loadArguments()
    }

    private fun loadArguments() {

        // A missing bundle or key becomes "", and a blank value skips all styling, leaving the
        // layout defaults.
        val sRandomUser = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (sRandomUser.isNotBlank()) {
            // Gson throws JsonSyntaxException on malformed JSON, which this call does not catch.
            val mineData: MineData = Gson().fromJson(sRandomUser, MineData::class.java)
            this.mineData = mineData
            mineData?.apply {
                binding.tvTitle.text = StringDecoder.decode("")
                ImageLoader2.with(requireContext())
                    .load(this.icon)
                    .placeholder(R.mipmap.common_sdk_ic_mine_avatar_default)
                    .into(binding.ivAvatar)
                // The record row is shown only for a non-blank recordNumber; otherwise it keeps
                // its layout visibility.
                if (recordNumber.isNullOrBlank().not()) {
                    binding.itemRecord.visibility = View.VISIBLE
                    binding.tvRecord.text = "${recordNumber}"
                }

                // The gradient is applied only when both colours are non-blank; Color.parseColor
                // throws IllegalArgumentException for values it cannot parse, while a form such as
                // "#RRGGBB" is accepted.
                if (this.startColour.isNullOrBlank().not() && this.endColour.isNullOrBlank().not()) {
                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(startColour), Color.parseColor(endColour)

                        )
                    )
                    binding.root.background = gradientDrawable
                }
                // Only a showSetting of exactly 1 shows the row; 0, 2 or any other value hides it.
                binding.itemSetting.visibility = if (showSetting == 1) View.VISIBLE else View.GONE
                binding.btnRecord.setBackgroundColor(Color.parseColor(themeColor))
            } ?: kotlin.run {
                binding.tvTitle.text = StringDecoder.decode("")
                binding.ivAvatar.setImageResource(R.mipmap.common_sdk_ic_mine_avatar_default)
                val gradientDrawable = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode(""))

                    )
                )
                binding.root.background = gradientDrawable
                binding.itemSetting.visibility = View.VISIBLE

            }


        }
    }
}
