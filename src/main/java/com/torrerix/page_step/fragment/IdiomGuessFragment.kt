/*
 * Runs a picture-guessing idiom game in which the player taps characters from a five-column grid
 * to fill four answer slots for the pictured idiom. Questions are read from a JSON asset, and each
 * round mixes the answer's characters with those of three random other questions. A fourth tap
 * locks input while a slide-in judge view plays; its callback either reshuffles the grid or moves
 * to the next question. Every fifth correct answer offers a red-packet dialog that leads to a
 * rewarded video. The reward request's result, observed on the fragment's lifecycle, shows a cash
 * dialog and a flying-coin animation.
 */
package com.torrerix.page_step.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.fragment.BaseFragment
import com.torrerix.page_step.R
import com.torrerix.page_step.adapter.IdiomGuessAdapter
import com.torrerix.page_step.data.IdiomGuessData
import com.torrerix.page_step.data.IdiomGuessViewData
import com.torrerix.page_step.databinding.CommonSdkIdiomFragmentIdiomGuessBinding
import com.torrerix.page_step.databinding.CommonSdkIdiomIncludeItemBinding
import com.torrerix.page_step.dialog.BaseRedPacketDialog
import com.torrerix.page_step.dialog.BaseScrollTurnDialog
import com.torrerix.page_step.dialog.BaseYesNoDialog
import com.torrerix.page_step.dialog.GameTipDialog
import com.torrerix.page_step.utils.VideoUtils
import com.torrerix.page_step.viewmodel.IdiomGuessViewmodel
import com.relax.game.business.ad.BusinessAdLoader
import java.io.InputStreamReader
import unnamed.BackgroundBinder
import unnamed.ClickThrottleUtil
import unnamed.DimenUtils
import unnamed.ImageLoader2
import unnamed.ItemClickListener
import unnamed.RewardPointsManager
import unnamed.StringDecoder

class IdiomGuessFragment : BaseFragment<CommonSdkIdiomFragmentIdiomGuessBinding>() {
    /**
     * The slot set must be filled before initData and refreshSlots run, because both iterate it;
     * mutableSetOf keeps insertion order, so idiom1 to idiom4 map to typed positions 0 to 3.
     */
    override fun initView() {
        slotBindings = mutableSetOf(
            binding.idiom1,
            binding.idiom2,
            binding.idiom3,
            binding.idiom4
        )
        setupViews()
        initData()
        observeReward()
    }

    private val adapter = IdiomGuessAdapter()
    /**
     * Grid contents in adapter order, so an adapter click position indexes straight into this
     * list.
     */
    private var candidateChars = mutableListOf<Char>()
    private var questions = listOf<IdiomGuessData>()
    private val rewardHelper = RewardPointsManager()

    private var questionIndex = 0
    private var typedText = ""
    private var slotBindings = mutableSetOf<CommonSdkIdiomIncludeItemBinding>()
    /**
     * Set from the fourth tap until the judge animation finishes, so taps during feedback are
     * ignored.
     */
    private var isAnswering = false
    private var viewData = IdiomGuessViewData()

    /**
     * Reset only when the red-packet dialog's confirm action runs, so any correct answer after
     * that keeps the count at five or more and shows the dialog again.
     */
    private var correctCount = 0
    //记录答对的题目数量，达到5题弹出红包弹窗

    private val guessViewModel = IdiomGuessViewmodel()


    override fun inflateBinding(): CommonSdkIdiomFragmentIdiomGuessBinding {
        return CommonSdkIdiomFragmentIdiomGuessBinding.inflate(
            LayoutInflater.from(requireContext())
        )
    }

    private fun initData() {
        // The first round is built only when the list is non-empty, because setupQuestion would
        // fail on removeAt for an empty list.
        val reader = InputStreamReader(requireContext().assets.open(StringDecoder.decode("")))
        questions = Gson().fromJson(reader, object : TypeToken<List<IdiomGuessData>>() {}.type)
        if (questions.isNotEmpty()) setupQuestion()

        //绑定tips图片
        ImageLoader2.with(requireContext().applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.tips)

        ImageLoader2.with(requireContext().applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.iv1)

        ImageLoader2.with(requireContext().applicationContext)
            .load(StringDecoder.decode(""))
            .into(binding.iv2)

        //绑定ViewData控制的顶部和底部背景
        val viewDataString = arguments?.getString(StringDecoder.decode("")) ?: ""
        if (viewDataString.isNotBlank()) {
            viewData =
                Gson().fromJson(viewDataString, IdiomGuessViewData::class.java)

            //绑定顶部背景
            BackgroundBinder.bindBackground(viewData, binding.topLayout)

            //底部布局
            BackgroundBinder.bindBackground(viewData, binding.boLayout)

            // A null tipsUrl gives null == true, which is false, so it is not treated as blank and
            // takes the else branch.
            if (viewData.tipsUrl?.isBlank() == true) {
                //隐藏ViewData控制的tips图片和嘉位置
                binding.topMargin.visibility = View.GONE
                binding.tips.visibility = View.GONE
            } else {
                //绑定tips图片
                ImageLoader2.with(requireContext().applicationContext)
                    .load(viewData.tipsUrl)
                    .into(binding.tips)
            }
        }


        // Gives every answer slot the same background image.
        slotBindings.forEach {
            ImageLoader2.with(requireContext().applicationContext)
                .load(StringDecoder.decode(""))
                .into(it.imageView)
        }

    }

    private fun setupViews() {
        binding.recycler.layoutManager = GridLayoutManager(requireContext(), 5)
        binding.recycler.adapter = adapter

        adapter.setOnItemClickListener(object : ItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Taps are dropped while feedback plays or when a throttle window of 200 for the
                // recycler's id is still open.
                if (isAnswering) return
                if (ClickThrottleUtil.isThrottled(200, binding.recycler.id)) {
                    return
                }

                // The tapped character is appended, shown in the slots, then its grid cell is
                // blanked and disabled so it reads as used.
                typedText += candidateChars[position]
                refreshSlots()
                clearSlot(position)

                if (typedText.length == 4) checkAnswer()
            }
        })

        binding.tips.setOnClickListener {
            GameTipDialog(requireContext(), StringDecoder.decode("")).show()
        }
    }


    /**
     * Builds a round from the current question and up to three others. For example, four
     * 4-character idioms give 16 characters, and take(15) drops the last one before the shuffle.
     * The answer's characters are added first, so they always survive the cut.
     */
    private fun setupQuestion() {
        typedText = ""
        // Wraps back to the first question after the last one, so the questions cycle endlessly.
        if (questionIndex >= questions.size) {
            questionIndex = 0
        }

        candidateChars.clear()
        // The current question is removed from the copy so it cannot also appear among the
        // distractors; with fewer than four questions, take(3) returns fewer distractors.
        val questionList = questions.map { it.copy() }.toMutableList()
        questionList.removeAt(questionIndex)

        val others = questionList.shuffled().take(3)
        questions[questionIndex].resName?.let { candidateChars.addAll(it.toMutableList()) }
        others.forEach { other -> other.resName?.let { candidateChars.addAll(it.toMutableList()) } }
        candidateChars = candidateChars.take(15).toMutableList().apply { shuffle() }

        ImageLoader2.with(requireContext().applicationContext)
            .load(questions[questionIndex].resUrl)
            .into(binding.idiomIv)

        adapter.setList(candidateChars)
    }

    /**
     * Compares the whole typed string with resName, so the characters must match in exact order.
     */
    private fun checkAnswer() {
        isAnswering = true
        if (typedText == questions[questionIndex].resName)
            showCorrectFeedback()
        else showIncorrectFeedback()
    }

    private fun showIncorrectFeedback() {
        binding.judgeCorrect.visibility = View.VISIBLE
        binding.judgeCorrect.setTips(StringDecoder.decode(""))
        binding.judgeCorrect.setImageUrl(StringDecoder.decode(""))

        // Keeps the same characters for a wrong answer, but reorders them and resets the grid and
        // slots so the player can try the same question again.
        binding.judgeCorrect.slideIn {
            isAnswering = false
            binding.judgeCorrect.visibility = View.GONE
            candidateChars.shuffle()
            adapter.setList(candidateChars)
            typedText = ""
            refreshSlots()
        }
    }

    private fun showVideoDialog() {
        //弹出是否看视频弹窗
        val dialog = BaseYesNoDialog(
            requireContext(),
            R.layout.common_sdk_base_dialog_is_show_video, {
                // Both ad failure and ad reward send the same reward request, so the player gets
                // reward data whatever the ad outcome.
                VideoUtils.playVideo(requireActivity(), object : BusinessAdLoader.AdListener {
                    override fun onAdFail() {
                        rewardHelper.requestRewardData(false, false)
                    }

                    override fun onAdReward(ecpm: Int?, sameResource: Boolean?, adType: Int?) {
                        rewardHelper.requestRewardData(false, false)
                    }

                    override fun onAdEcpm(ecpm: Int?) {

                    }

                })
            }
        ) {
        }
        // The images are set after show(), following the dialog's own call order.
        dialog.show()
        dialog.setLayoutImage(StringDecoder.decode(""))
            .setCloseImage(StringDecoder.decode(""))
    }

    private fun showCorrectFeedback() {
        //答案正确累计游戏时长
        guessViewModel.incrementTodayTime(requireContext())

        binding.judgeCorrect.visibility = View.VISIBLE
        binding.judgeCorrect.setTips(StringDecoder.decode(""))
        binding.judgeCorrect.setImageUrl(StringDecoder.decode(""))

        // The callback runs after the judge animation, moves to the next question and clears the
        // slots. setupQuestion already empties typedText, so the reset on the following line
        // repeats it.
        binding.judgeCorrect.slideIn {
            isAnswering = false
            binding.judgeCorrect.visibility = View.GONE
            questionIndex++
            correctCount++
            setupQuestion()
            typedText = ""
            refreshSlots()

            if (correctCount >= 5) showRewardDialog()
        }
    }

    private fun showRewardDialog() {
        //弹出是否看视频领取现金
        BaseRedPacketDialog(
            requireContext(),
            R.layout.common_sdk_base_dialog_red_packet,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""), {
                // The correct count is reset only on this confirm action, not when the dialog
                // closes in any other way.
                showVideoDialog()
                correctCount = 0
            }
        ) {

        }.show()
    }

    private fun observeReward() {
        // Runs on each emission of reward data while the fragment is active: it shows the option
        // amount in the cash dialog, saves the point value when the manager allows it, then adds
        // the reward points.
        rewardHelper.getPointsData().observe(this) {
            val opt = rewardHelper.getOptionPoints(it)
            showCashRewardDialog(opt)

            val pointVal = rewardHelper.getPointValue(it)
            rewardHelper.savePointsIfAllowed(pointVal, requireContext())

            rewardHelper.addRewardPoints(it, requireContext())
        }
    }

    /**
     * 展示领取现金滚动弹窗
     */
    private fun showCashRewardDialog(option: Float) {
        // Both collecting and dismissing the dialog start the coin animation.
        val dialog = BaseScrollTurnDialog(
            requireContext(),
            option,
            R.layout.common_sdk_base_dialog_scroll_turn,
            onReward = {
                showFlyView()
            }, onDismiss = {
                showFlyView()
            })
        dialog.show()
        dialog.loadRedPacketImage(StringDecoder.decode(""))
            .loadCloseImage(StringDecoder.decode(""))
            .loadFingerImage(StringDecoder.decode(""))
    }

    private fun showFlyView() {
        // Posting waits until the root view has been laid out, so its width and height are not
        // zero when the positions are computed.
        binding.flyView.post {
            val center = binding.root.width / 2f
            val y = DimenUtils.toPx(50).toFloat()

            // The target is the horizontal center, 50 converted to pixels down from the top. Coins
            // burst from the screen center, and the target is set again before they fly to it.
            binding.flyView.setTarget(center, y)
            binding.flyView.visibility = View.VISIBLE
            binding.flyView.burst(
                binding.root.width / 2f,
                binding.root.height / 2f,
                100f
            ) {
                binding.flyView.setTarget(center, y)
                binding.flyView.flyToTarget { }
            }
        }
    }

    private fun clearSlot(index: Int) {
        // Returns null for a position with no laid-out holder, and the safe calls then skip the
        // update.
        val child = binding.recycler.findViewHolderForAdapterPosition(index)
        child?.itemView?.findViewById<TextView>(R.id.item_tv)
            ?.setText("")
        child?.itemView?.setEnabled(false)
    }

    private fun refreshSlots() {
        for ((index, slot) in slotBindings.withIndex()) {
            // Slot i shows typedText[i] only when i < length; for example, typed "ab" fills slots
            // 0 and 1 and blanks slots 2 and 3.
            if (typedText.length - 1 >= index) {
                slot.textView.setText("" + typedText[index])
            } else {
                slot.textView.setText("")
            }
        }
    }
}
