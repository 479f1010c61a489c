/*
 * Shows a round of eight arithmetic problems in a list and lets the user type answers. setDataJson
 * parses the settings, then initView builds the adapter, fills problems for the configured type
 * and applies the theme colour. The brains list is shared by the adapter and every fill method. A
 * button press keeps answered rows and replaces unanswered ones with new problems. Once all eight
 * hold an answer, it starts a fresh round, and editing an answer locks the button for two seconds.
 */
package com.torrerix.education.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.torrerix.component.adapter.CommonBrainsAdapter
import com.torrerix.component.data.CommonBrains
import com.torrerix.component.databinding.ComponentActivityBrainsCommonBinding
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.data.FastComputeViewData
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BackgroundBinder
import unnamed.StringDecoder

class FastComputeView: JsonBaseView {
    /**
     * Backing list for the adapter; the fill methods change it in place and then call updateData,
     * so it holds eight problems between rounds.
     */
    private val brains = ArrayList<CommonBrains>()
    private lateinit var adapter: CommonBrainsAdapter
    /**
     * Inflated without a parent and attached as the only child in the constructor.
     */
    val binding = ComponentActivityBrainsCommonBinding.inflate(LayoutInflater.from(context))
    var data = FastComputeViewData()

    constructor(context: Context): this(context, null)
    constructor(context: Context, attributeSet: AttributeSet? = null): super(context, attributeSet) {
        addView(binding.root)
    }

    /**
     * Order matters: initLayout assigns the lateinit adapter that showByType and applyTheme both
     * use. All three read data, so setDataJson must run earlier for its values to apply.
     */
    override fun initView() {
        initLayout()
        showByType()
        applyTheme()
    }

    private fun initLayout() {
        // Row callback: stores the typed text as that problem's answer and redraws only that row.
        adapter = CommonBrainsAdapter(brains){ res, pos ->
            brains[pos].myAns = res
            adapter.notifyItemChanged(pos)
        }
        adapter.setOnEditListener(object : CommonBrainsAdapter.OnEditListener{
            override fun onEdit() {
                // Disable the button for two seconds after an answer is edited
                binding.button.isEnabled = false
                // The two-second wait runs on the IO dispatcher, and re-enabling switches back to
                // Main because views must be changed there.
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(2000)
                    withContext(Dispatchers.Main){
                        binding.button.isEnabled = true
                    }
                }
            }

        })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        // With problems on screen, a press only swaps out unanswered rows rather than starting
        // over.
        binding.button.setOnClickListener {
            showByType()
        }
        binding.hintView.visibility = View.GONE
        binding.titleText.visibility = View.GONE
        binding.placeholder.visibility = View.INVISIBLE
        binding.button.setRadius(100)
        binding.button.setTextColor(Color.parseColor(StringDecoder.decode("")))
    }

    private fun applyTheme() {
        val view = binding.themeView
        BackgroundBinder.bindBackground(data, view)
        // parseColor throws if themeColor is not a colour string it accepts.
        binding.button.setBackgroundColor(Color.parseColor(data.themeColor))
        adapter.setThemeColor(data.themeColor)
    }

    private fun showByType() {
        // A null type falls back to 0; any value outside 0 to 3 matches no branch, so nothing is
        // filled.
        when(data.type?.toInt() ?: 0) {
            0 -> {
                binding.titleText.text = StringDecoder.decode("")
                fillSumProblems()
            }
            1 -> {
                binding.titleText.text = StringDecoder.decode("")
                fillDifferenceProblems()
            }
            2 -> {
                binding.titleText.text = StringDecoder.decode("")
                fillProductProblems()
            }
            3 -> {
                binding.titleText.text = StringDecoder.decode("")
                fillFactorProblems()
            }
        }
    }

    private fun fillFactorProblems() {
        if (brains.isNotEmpty()) {
            refreshFactorProblems()
            return
        }
        repeat(8) {
            // The divisor is 1 to 20, the quotient 0 to 10, and the shown dividend is their
            // product, so every division is exact. For example, factor 7 and ratio 9 show 63 and 7
            // with answer 9, and ratio 0 gives 0 and 7 with answer 0.
            val factor = arrayListOf(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20).shuffled().take(1)[0]
            val ratio = Random.nextInt(11)
            val product = factor * ratio
            brains.add(CommonBrains(firstNum = product.toString(), secondNum = factor.toString(), answer = ratio.toString(), myAns = "", sign = StringDecoder.decode("")))
        }
        adapter.updateData(brains)
    }

    private fun refreshFactorProblems() {
        // Counts rows that already hold an answer; each blank row gets a new problem instead.
        var fullCount = 0
        for(i in brains.indices) {
            if (brains[i].myAns.isBlank()) {
                val factor = arrayListOf(1,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20).shuffled().take(1)[0]
                val ratio = Random.nextInt(11)
                val product = factor * ratio
                brains[i] = CommonBrains(firstNum = product.toString(), secondNum = factor.toString(), answer = ratio.toString(), myAns = "", sign = StringDecoder.decode(""))
            } else {
                fullCount++
            }
        }
        // All answered: start a new round
        if (fullCount == 8) {
            // Clearing first sends showByType down the generation path, which adds eight new
            // problems; updateData below then publishes that same list again.
            brains.clear()
            showByType()
        }
        adapter.updateData(brains)
    }

    private fun fillProductProblems() {
        if (brains.isNotEmpty()) {
            fillAnswersBySign(StringDecoder.decode(""))
            return
        }
        repeat(8) {
            // Operands are 0 to 99, so products reach at most 9801.
            val first = Random.nextInt(100)
            val second = Random.nextInt(100)
            val answer = first * second
            brains.add(CommonBrains(firstNum = first.toString(), secondNum = second.toString(), answer = answer.toString(), myAns = "", sign = StringDecoder.decode("")))
        }
        adapter.updateData(brains)
    }

    private fun fillDifferenceProblems() {
        if (brains.isNotEmpty()) {
            fillAnswersBySign(StringDecoder.decode(""))
            return
        }
        repeat(8) {
            var first = Random.nextInt(100)
            var second = Random.nextInt(100)
            // Putting the larger number first keeps the answer non-negative, e.g. 12 and 40 become
            // 40 minus 12, answer 28.
            if (second >= first) {
                val temp = first
                first = second
                second = temp
            }
            val answer = first - second
            brains.add(CommonBrains(firstNum = first.toString(), secondNum = second.toString(), answer = answer.toString(), myAns = "", sign = StringDecoder.decode("")))
        }
        adapter.updateData(brains)
    }

    private fun fillSumProblems() {
        if (brains.isNotEmpty()) {
            fillAnswersBySign(StringDecoder.decode(""))
            return
        }
        repeat(8) {
            // Operands are 0 to 99, so sums reach at most 198.
            val first = Random.nextInt(100)
            val second = Random.nextInt(100)
            val answer = first + second
            brains.add(CommonBrains(firstNum = first.toString(), secondNum = second.toString(), answer = answer.toString(), myAns = "", sign = StringDecoder.decode("")))
        }
        adapter.updateData(brains)
    }

    /**
     * Shared refresh for the sum, difference and product types. The sign the caller passes picks
     * how each new answer is computed and is also stored on the new row.
     */
    private fun fillAnswersBySign(sign: String) {
        var emptyAns = 0
        for(i in brains.indices) {
            if (brains[i].myAns.isBlank()) {
                var first = Random.nextInt(100)
                var second = Random.nextInt(100)
                // The branches add, multiply, or subtract after ordering the operands; a sign
                // matching none yields answer 0 with the random operands.
                val answer = when(sign) {
                    StringDecoder.decode("") -> {
                        first + second
                    }

                    StringDecoder.decode("") -> {
                        first * second
                    }

                    StringDecoder.decode("") -> {
                        if (second >= first) {
                            val temp = first
                            first = second
                            second = temp
                        }
                        first - second
                    }

                    else -> {
                        0
                    }
                }
                brains[i] = CommonBrains(firstNum = first.toString(), secondNum = second.toString(), answer = answer.toString(), myAns = "", sign = sign)
            } else {
                // Incremented for each row that already has an answer, so reaching 8 means every
                // problem was answered.
                emptyAns++
            }
        }
        // All answered: start a new round
        if (emptyAns == 8) {
            brains.clear()
            showByType()
        }
        adapter.updateData(brains)
    }

    override fun onRelease() {

    }

    /**
     * Ignores its input, as does setDataListJson; only setDataJson changes state.
     */
    override fun setViewJson(viewJson: String) {

    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setDataJson(dataJson: String) {
        // Blank input keeps the current data; otherwise the whole object is replaced by the parsed
        // one.
        if (dataJson.isNotBlank()) {
            data = Gson().fromJson(dataJson, FastComputeViewData::class.java)
        }
    }

    override fun onShow() {

    }

    override fun onHide() {

    }

}
