/*
 * Builds as many random questions as the intent's count into a list shown by a RecyclerView. When
 * the adapter reports an answer for a row, the answer is stored in that question and only that row
 * is refreshed. The button closes the screen.
 */
package com.torrerix.component.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.torrerix.component.adapter.CommonBrainsAdapter
import com.torrerix.component.data.CommonBrains
import com.torrerix.component.databinding.ComponentActivityBrainsCommonBinding
import com.torrerix.component.util.GlideUtils
import kotlin.random.Random
import unnamed.StringDecoder

/**
 * The arithmetic lesson: as many sums as the lesson picker chose, of its kind (0 sums, 1 differences, 2 products,
 * 3 quotients), on the lesson's background; each typed answer is marked right or wrong.
 */
class ComputeQuestionActivity : BaseActivity<ComponentActivityBrainsCommonBinding>() {

    private val brains = ArrayList<CommonBrains>()
    private lateinit var adapter: CommonBrainsAdapter

    override fun inflateBinding() = ComponentActivityBrainsCommonBinding.inflate(layoutInflater)

    override fun initView() {
        val type = intent.getIntExtra(StringDecoder.decode(""), 0)
        val count = intent.getIntExtra(StringDecoder.decode(""), 0)
        GlideUtils.loadBackground(intent.getStringExtra(StringDecoder.decode("")), binding.themeView)
        // A missing count defaults to 0, which gives an empty list.
        repeat(count) { brains.add(question(type)) }
        adapter = CommonBrainsAdapter(brains) { res, pos ->
            brains[pos].myAns = res
            adapter.notifyItemChanged(pos)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.button.setOnClickListener { finish() }
    }

    private fun question(type: Int): CommonBrains {
        var first = Random.nextInt(100)
        var second = Random.nextInt(100)
        // Both operands are drawn from 0..99. Kinds other than 1, 2 and 3 fall to the else branch
        // and become sums.
        return when (type) {
            1 -> {
                // Swaps the operands so the larger comes first and no difference is negative; 12
                // and 40 give 40 - 12 = 28.
                if (second > first) first = second.also { second = first }
                CommonBrains(first.toString(), second.toString(), (first - second).toString(), "", "-")
            }
            2 -> CommonBrains(first.toString(), second.toString(), (first * second).toString(), "", "×")
            3 -> {
                // Division is built from its answer, with divisor 1..20 and quotient 0..10, so it
                // always divides exactly; 7 and 6 give 42 ÷ 7 = 6.
                val factor = Random.nextInt(1, 21)
                val ratio = Random.nextInt(11)
                CommonBrains((factor * ratio).toString(), factor.toString(), ratio.toString(), "", "÷")
            }
            else -> CommonBrains(first.toString(), second.toString(), (first + second).toString(), "", "+")
        }
    }
}
