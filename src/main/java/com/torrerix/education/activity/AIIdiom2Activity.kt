/*
 * Runs one timed idiom-chain game against the computer. The player's starting idiom comes in the
 * launching intent, and the computer answers from an idiom list loaded from an asset file.
 * usedIdioms holds every idiom played, in order, and findComputerIdiom chains from its last entry,
 * so each player idiom is added before the computer looks for a reply. A 30-second CountDownTimer
 * restarts after each accepted entry. A timeout, a rejected entry, the back button or the computer
 * having no reply each open AIIdiomEndActivity with an integer code and close this screen.
 */
package com.torrerix.education.activity

import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.AIIdiomViewData
import com.torrerix.education.data.IdiomList
import com.torrerix.education.data.IdiomListData
import com.torrerix.education.databinding.EducationActivityAiIdiom2Binding
import com.page.travel.util.GlideUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ImageLoader
import unnamed.StringDecoder
import unnamed.TextHelper

class AIIdiom2Activity : BaseActivity<EducationActivityAiIdiom2Binding>() {
    private val timer = object : CountDownTimer(30000, 1000) {
        override fun onTick(l: Long) {
            // Remaining milliseconds are rounded up to whole seconds, so 29400 gives 29 + 1 = 30;
            // values below 10 get a leading zero, so 5 shows as "05S".
            val msec = l / 1000 + 1
            if (msec != 31L && msec != 32L) {
                binding.timer.text = (if (msec >= 10) "$msec" else "0$msec") + "S"
            }
        }

        // A timeout sends code 3, the same code as a rejected entry.
        override fun onFinish() {
            startActivity(
                Intent(this@AIIdiom2Activity, AIIdiomEndActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), 3)
                }
            )
            finish()
        }
    }

    private var idiomList: List<IdiomListData> = arrayListOf()
    private val usedIdioms = mutableListOf<String>() // 用于存储已经使用的成语
    /**
     * Starts at 1, goes up once per accepted player entry, and is sent only with the back-button
     * result.
     */
    private var round = 1
    private lateinit var viewData: AIIdiomViewData

    override fun initView() {
        // The cast throws if the extra is absent, so the launcher must supply an AIIdiomViewData.
        viewData =
            (intent.getSerializableExtra(StringDecoder.decode(""))
                ?: throw NullPointerException(StringDecoder.decode(""))) as AIIdiomViewData
        ImageLoader.with(this).load(viewData.frontImgUrl).into(binding.image)

        GlideUtils.loadBackground(viewData.bgImgUrl, binding.root)

        idiomList = TextHelper.loadJsonAsset(
            this, StringDecoder.decode(""),
            IdiomList::class.java
        )

        val idiom = intent.getStringExtra(StringDecoder.decode(""))
        binding.player.text = idiom

        // The starting idiom must not be null and goes first in usedIdioms, so the computer's
        // first reply chains from it.
        usedIdioms.add(idiom!!)

        val response = findComputerIdiom()

        // The reply is null when the starting idiom is not in idiomList or no other entry's first
        // matches its last; the game then ends with code 2.
        if (response == null) {
            startActivity(
                Intent(this, AIIdiomEndActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), 2)
                }
            )
            finish()
        }

        binding.ai.text = response

        binding.back.setOnClickListener {

            startActivity(
                Intent(this, AIIdiomEndActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), 1)
                    // Only this result carries the round count.
                    putExtra(StringDecoder.decode(""), round)
                }
            )
            finish()
        }

        timer.start()

        binding.continues.setOnClickListener {
            val player = binding.editText.text.toString()

            //判断接龙失败
            if (player.isBlank() || player.length != 4
                || isValidIdiom(player)
            ) {
                startActivity(
                    Intent(this, AIIdiomEndActivity::class.java).apply {
                        putExtra(StringDecoder.decode(""), viewData)
                        putExtra(StringDecoder.decode(""), 3)
                    }
                )
                finish()
            } else {
                binding.player.text = player
                usedIdioms.add(player)//用户
                round++
                timer.cancel()
                AIMove()
                timer.start()
                binding.editText.text.clear()
            }
        }
    }

    override fun inflateBinding() =
        EducationActivityAiIdiom2Binding.inflate(layoutInflater)

    private fun AIMove() {
        // AI出词逻辑
        val idiom = findComputerIdiom()
        if (idiom == null) {
            // AI无法接龙
            startActivity(
                Intent(this, AIIdiomEndActivity::class.java).apply {
                    putExtra(StringDecoder.decode(""), viewData)
                    putExtra(StringDecoder.decode(""), 2)
                }
            )
            finish()
        } else {
            // The reply is shown after 500 ms with the tip hidden meanwhile, and it joins
            // usedIdioms only at that point.
            lifecycleScope.launch {
                binding.tip.visibility = View.INVISIBLE
                delay(500)
                binding.ai.text = idiom
                usedIdioms.add(idiom) // 将 AI 出的成语加入已使用列表
                binding.tip.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns the first idiomList entry whose first equals the last of the latest played idiom,
     * skipping that idiom and any already used, so list order decides the reply; returns null when
     * the latest idiom is not in the list.
     */
    private fun findComputerIdiom(): String? {
        val currentIdiom = usedIdioms.last() // 获取最后一个成语
        val firstPlayerIdiom = idiomList.firstOrNull { it.idiom == currentIdiom }
        if (firstPlayerIdiom == null) return null

        // 寻找以 currentIdiom 的结尾字开头的成语
        return idiomList.firstOrNull { it.first == firstPlayerIdiom.last && it.idiom != currentIdiom && !usedIdioms.contains(it.idiom) }?.idiom
    }

    // 成语不在词库中或已被使用时返回 true
    private fun isValidIdiom(idiom: String): Boolean {
        // Returns false only when the idiom is in the list and has not been played yet.
        idiomList.firstOrNull { it.idiom == idiom }?.let {
            if (!usedIdioms.contains(idiom)) return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling prevents onFinish from starting AIIdiomEndActivity after this screen is
        // destroyed.
        timer.cancel()
    }
}
