/*
 * Edits one text field of the stored person record: the comment when mode is 0, the
 * self-evaluation when mode is 1, with the mode taken from an int intent extra. initView reads the
 * required view data, loads the person through JianLiViewModel and sets the mode before wiring
 * listeners and filling the editor, because both of those branch on mode. Save writes the trimmed
 * text into the matching field, persists it through a new JianLiViewModel and closes the page.
 * Delete clears that field, refreshes and persists, but leaves the page open. A text watcher keeps
 * the count label in step with typing.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import com.torrerix.component.activity.BaseActivity
import com.torrerix.education.data.JianLiViewData
import com.torrerix.education.data.PersonData
import com.torrerix.education.databinding.EducationActivityJianLiSelfBinding
import com.torrerix.education.dialog.NormalDeleteDialog
import com.torrerix.education.viewmodel.JianLiViewModel
import unnamed.StringDecoder
import unnamed.ToastHelper

/**
 * 简历评语 / 自我评价编辑页面
 */
class JianLiSelfActivity : BaseActivity<EducationActivityJianLiSelfBinding>() {

    // 传递进来的页面数据
    private lateinit var viewData: JianLiViewData

    // 当前页面的内容模式：0-评语，1-自我评价
    private var mode = 0

    // 简历
    private lateinit var personData: PersonData

    /**
     * 初始化数据
     */
    override fun initView() {
        // With no such extra, initView throws NullPointerException and the page fails to open; the
        // cast on the next line throws ClassCastException if the extra holds another Serializable
        // type.
        val serializableExtra = intent.getSerializableExtra(StringDecoder.decode(""))
                ?: throw NullPointerException(StringDecoder.decode(""))
        viewData = serializableExtra as JianLiViewData

        val model = JianLiViewModel()
        personData = model.loadPerson(context = this)
        // Color.parseColor throws IllegalArgumentException when themeColor is not a parsable color
        // string.
        binding.save.setBackgroundColor(Color.parseColor(viewData.themeColor))

        // A missing extra falls back to 0, the comment mode; any other value matches no branch
        // here, in refreshContent or on save, so title and hint stay unset and save does nothing.
        mode = intent.getIntExtra(StringDecoder.decode(""), 0)

        bindClickListeners()
        // Runs before the watcher below is attached, so the first count label comes from
        // refreshContent rather than afterTextChanged.
        refreshContent()

        // 根据数据进行页面模式修改
        when (mode) {
            0 -> {
                // 评语
                binding.run {
                    title.text = StringDecoder.decode("")
                    text.text = StringDecoder.decode("")
                    edit.hint = StringDecoder.decode("")
                }
            }
            1 -> {
                // 自我评价
                binding.run {
                    title.text = StringDecoder.decode("")
                    text.text = StringDecoder.decode("")
                    edit.hint = StringDecoder.decode("")
                }
            }

        }

        /**
         * 监听输入框文字数量变化
         */
        binding.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                binding.run {
                    // Counts the trimmed text, so typing "  ab " shows 2 even though the field
                    // holds five characters.
                    val length = s.toString().trim().length
                    size.text = "${length}${StringDecoder.decode("")}"
                }
            }
        })
    }

    /**
     * 刷新内容
     */
    private fun refreshContent() {
        // 根据数据进行页面模式修改
        when (mode) {
            0 -> {
                binding.edit.setText(personData.comment)
                // Counts the stored text as is; values written by save are already trimmed, so
                // this count matches the watcher's count for the same text.
                binding.size.text = "${personData.comment.length}${StringDecoder.decode("")}"
            }
            1 -> {
                binding.edit.setText(personData.self)
                binding.size.text = "${personData.self.length}${StringDecoder.decode("")}"
            }
        }
    }

    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        binding.run {
            back.setOnClickListener {
                finish()
            }

            save.setOnClickListener {
                // 保存
                val text = binding.edit.text.toString().trim()
                // Whitespace-only input is rejected here with a toast, and the page stays open, so
                // a field can only be emptied through the delete button.
                if (text.isBlank()) {
                    // 输入框中的内容为空
                    ToastHelper.show(this@JianLiSelfActivity, StringDecoder.decode(""), 600L)
                    return@setOnClickListener
                }

                when (mode) {
                    0 -> {
                        // 评语数据保存
                        personData.comment = text

                        val model = JianLiViewModel()
                        model.savePerson(this@JianLiSelfActivity, personData)

                        finish()
                    }
                    1 -> {
                        // 自我评价数据保存
                        personData.self = text

                        val model = JianLiViewModel()
                        model.savePerson(this@JianLiSelfActivity, personData)

                        finish()
                    }
                }
            }

            del.setOnClickListener {
                // 清空当前内容
                NormalDeleteDialog(dialogContext = this@JianLiSelfActivity, viewData = viewData) {

                    when (mode) {
                        0 -> {
                            // 评语
                            personData.comment = ""
                        }
                        1 -> {
                            // 自我评价
                            personData.self = ""
                        }
                    }

                    // The refresh runs before saving, so the editor and counter already show the
                    // cleared field; setText also fires the watcher, which writes the same zero
                    // count.
                    refreshContent()
                    val model = JianLiViewModel()
                    model.savePerson(this@JianLiSelfActivity, personData)
                }.show()
            }
        }
    }

    /**
     * 初始化数据绑定
     */
    override fun inflateBinding() =
        EducationActivityJianLiSelfBinding.inflate(layoutInflater)

}
