/*
 * Runs an arithmetic puzzle: each question picks a random operator and two operands from 1 to 9,
 * shows the expected result in the answer view, and fills a 4x4 grid of number cells from which
 * the player picks two. Taps alternate between a first and a second pick through pickCount. The
 * second pick is computed with the current operator and compared with the answer text. A wrong
 * pair stays visible for 500 ms and its cells are then disabled; a right pair, or the tip button,
 * saves progress in MmkvManager and opens GoldGeniusDialog, whose next callback raises level,
 * clears state with resetState and builds a new question.
 */
package com.torrerix.education.activity

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.education.adapter.GoldGeniusMathAdapter
import com.torrerix.education.databinding.EducationActivityGoldGeniusMathBinding
import com.torrerix.education.dialog.GoldGeniusDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ImageLoader2
import unnamed.MmkvManager
import unnamed.StringDecoder

class GoldGeniusMathActivity : BaseActivity<EducationActivityGoldGeniusMathBinding>() {

    /**
     * Read from the intent in initView (default 1), shown as the title, and raised by one each
     * time the dialog's next callback runs.
     */
    private var level = 0

    /**
     * Backing list for the adapter; cells are changed in place and then pushed again with
     * setNewData or notifyItemChanged.
     */
    private var items:MutableList<Item> = mutableListOf()
    private lateinit var adapter: GoldGeniusMathAdapter

    /**
     * 点击计数，奇数为第一次选择，偶数为第二次选择
     */
    private var pickCount = 1

    /**
     * 第一个选中的位置
     */
    private var firstIndex = -1

    /**
     * 第二个选中的位置
     */
    private var secondIndex = -1

    /**
     * 防止重复点击
     */
    private var busy = false

    //运算符号，1：+，2：-，3：*
    private var operator = 1

    /**
     * 重置
     */
    private fun resetState(){
        binding.number1.text = ""
        binding.number2.text = ""
        binding.answer.text = ""

        firstIndex = -1
        secondIndex = -1
        pickCount = 1
        busy = false
    }

    /**
     * 生成一个题目
     */
    private fun generateQuestion(){
        binding.title.text = "" + level + ""


        //操作符
        operator = (1..3).random()

        when(operator){
            1->{//+
                binding.signature.text = StringDecoder.decode("")

                val num1 = (1..9).random()
                val num2 = (1..9).random()
                populateItems(num1,num2)
                binding.answer.text = "${num1 + num2}"//答案
            }
            2->{//-
                binding.signature.text = StringDecoder.decode("")
                // num2 can exceed num1, so the answer can be zero or negative, e.g. 3 and 7 give
                // -4.
                val num1 = (1..9).random()
                val num2 = (1..9).random()
                populateItems(num1,num2)
                binding.answer.text = "${num1 - num2}"//答案
            }
            3->{//*
                binding.signature.text = StringDecoder.decode("")
                val num1 = (1..9).random()
                val num2 = (1..9).random()
                populateItems(num1,num2)
                binding.answer.text = "${num1 * num2}"//答案
            }
        }


    }

    /**
     * Builds exactly 16 cells: three copies of each operand, then four decoy pairs that add up to
     * 9, all shuffled, then num2 at index 14 and num1 at index 15; the tip handler depends on
     * those two fixed positions.
     */
    private fun populateItems(num1:Int,num2:Int) {
        items.clear()

        for (i in 0 until 3){//放入3组N2和N1
            items.add(Item(num2, 1))
            items.add(Item(num1, 1))
        }

        for (i in 0 until 4){//随机生成4组和为9的数字，例如（3，6），（5，4）
            // A draw of 9 makes its partner 0, so a cell can hold 0.
            val randNum = (1..9).random()
            items.add(Item(randNum, 1))
            items.add(Item(9 - randNum, 1))
        }

        items.shuffle()
        items.add(Item(num2, 1))//最后两个位置固定为题目的N2和N1
        items.add(Item(num1, 1))
        adapter.setNewData(items)
    }

    /**
     * clickable is set to false only after a wrong pair, and only the grid click listener checks
     * it.
     */
    data class Item(var number:Int, var state:Int, var clickable: Boolean = true)//1：显示，2：提示，0：选中

    override fun inflateBinding(): EducationActivityGoldGeniusMathBinding {
        return EducationActivityGoldGeniusMathBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.back.setOnClickListener {
            finish()
        }
        // The serialized BaseJsonViewData extra is required; without it a NullPointerException is
        // thrown. It supplies the background image, the theme color, and the data passed to the
        // adapter and the dialog.
        val data = (intent.getSerializableExtra(StringDecoder.decode("")) ?: throw NullPointerException(StringDecoder.decode(""))) as BaseJsonViewData
        level = intent.getIntExtra(StringDecoder.decode(""), 1)
        ImageLoader2.with(this).load(data.bgImgUrl).into(binding.image)
        ImageLoader2.with(this).load(StringDecoder.decode("")).into(binding.back)
        // The adapter has to exist before generateQuestion, because populateItems calls setNewData
        // on it.
        adapter = GoldGeniusMathAdapter(data)

        generateQuestion()

        // Color.parseColor throws IllegalArgumentException if themeColor is not a color string it
        // can parse.
        binding.number1.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.number2.setBackgroundColor(Color.parseColor(data.themeColor))
        binding.answer.setBackgroundColor(Color.parseColor(data.themeColor))
        // Four columns lay out the 16 cells as a 4x4 grid.
        binding.recycler.layoutManager = GridLayoutManager(this,4)
        adapter.setOnItemClickListener { _, _, position ->
            if (position < 0 || position >= items.size){
                return@setOnItemClickListener
            }

            // A first pick can't be undone from the grid; the number1 view handles that.
            if (position == firstIndex){//防止重复点击相同的位置
                return@setOnItemClickListener
            }

            if (busy) {
                return@setOnItemClickListener
            }

            if (!items[position].clickable){
                return@setOnItemClickListener
            }

            // pickCount starts at 1, so an odd value means the first pick is awaited and an even
            // value means the second. For example, 1 becomes 2 after the first tap, and the second
            // tap is evaluated and then makes it 3.
            if (pickCount % 2 == 0) {
                // busy blocks further taps until this pick is settled, including the whole 500 ms
                // delay after a wrong pair.
                busy = true

                secondIndex = position

                if (firstIndex < 0 || firstIndex >= items.size ||
                        secondIndex < 0 || secondIndex >= items.size) {
                    busy = false
                    return@setOnItemClickListener
                }

                binding.number2.text = items[secondIndex].number.toString()
                items[secondIndex].state = 0

                adapter.setNewData(items)

                // The result is compared as text with the answer view; the else branch gives "0"
                // for an operator outside 1 to 3.
                val result = when(operator){
                    1->{
                        items[firstIndex].number + items[secondIndex].number
                    }
                    2->{
                        items[firstIndex].number - items[secondIndex].number
                    }
                    3->{
                        items[firstIndex].number * items[secondIndex].number
                    }
                    else->{
                        0
                    }
                }.toString()

                if (result != binding.answer.text.toString()){//选择错误的答案，重置，重新选二次
                    // The indices are copied because the coroutine runs after the delay, and the
                    // same pair must be restored then.
                    val currentFirst = firstIndex
                    val currentSecond = secondIndex
                    lifecycleScope.launch {
                        delay(500)
                        binding.number1.text = ""
                        binding.number2.text = ""

                        // Both cells of a wrong pair become unclickable, so each miss uses up two
                        // cells of the grid.
                        if (currentFirst>= 0 && currentFirst<= items.size - 1) {
                            items[currentFirst].state = 1
                            items[currentFirst].clickable = false
                        }

                        if (currentSecond>= 0 && currentSecond<= items.size - 1) {
                            items[currentSecond].state = 1
                            items[currentSecond].clickable = false
                        }

                        adapter.setNewData(items)

                        firstIndex = -1
                        secondIndex = -1
                        busy = false
                    }
                } else {

                    // The dialog gets type 2 at level 14 and type 3 at every other level.
                    val type =
                        if (level == 14) 2 else 3

                    // The stored level moves to level + 1 only if the current level is at least
                    // the stored one, and the current level is the default when nothing is stored.
                    // Example: stored 5 and level 5 writes 6, while level 3 leaves it at 5. At
                    // level 14 the value is then set to 14.
                    if (level >= MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), level)) {
                        MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), level + 1)
                    }
                    if (level == 14) {
                        MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), 14)
                    }
                    GoldGeniusDialog(this, type, data, object : GoldGeniusDialog.ActionListener {
                        override fun finish() {
                            this@GoldGeniusMathActivity.finish()
                        }

                        override fun next() {
                            level += 1
                            resetState()
                            generateQuestion()
                        }
                    }).show()

                    // firstIndex and secondIndex stay set until next() calls resetState.
                    busy = false
                }
                pickCount++
            } else {//第一次点击

                firstIndex = position
                pickCount++
                items[position].state = 0
                binding.number1.text = items[firstIndex].number.toString()

                adapter.notifyItemChanged(firstIndex)
            }
        }
        binding.recycler.adapter = adapter

        // Undoes the first pick when no evaluation is pending. The cell returns to state 1 and
        // pickCount drops back to an odd value, so the next grid tap is a first pick again.
        binding.number1.setOnClickListener {
            if (firstIndex != -1 && !busy) {
                binding.number1.text = ""

                if (firstIndex in 0..items.size - 1) {
                    items[firstIndex].state = 1
                }
                adapter.setNewData(items)

                pickCount--
                firstIndex = -1
            }
        }
        // Marks the two fixed operand cells at indices 14 and 15 as hints and fills both number
        // views with them. It then saves progress and opens the same dialog as a correct answer.
        binding.tip.setOnClickListener {
            if (items.size > 15) {
                items[14].state = 2
                items[15].state = 2
                binding.number1.text = items[15].number.toString()
                binding.number2.text = items[14].number.toString()
            }

            val type = if (level == 14) 2 else 3
            if (level >= MmkvManager.getInstance3(this).getInt(StringDecoder.decode(""), level)) {
                MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), level + 1)
            }
            if (level == 14) {
                MmkvManager.getInstance3(this).putInt(StringDecoder.decode(""), 14)
            }
            GoldGeniusDialog(this, type, data, object : GoldGeniusDialog.ActionListener {
                override fun finish() {
                    this@GoldGeniusMathActivity.finish()
                }

                override fun next() {
                    level += 1
                    resetState()
                    generateQuestion()
                }
            }).show()
        }
    }
}
