/*
 * Adds, edits or deletes one idiom entry in a list kept as JSON in MMKV. initView opens the store
 * first, and then initLayout reads the intent extras, parses the list and finds the entry that
 * matches the passed idiom. It then switches the screen between add mode and edit mode. Each
 * button checks the input and calls IdiomAccViewModel with the whole list. The view model's
 * LiveData results carry a JSON string, which saveAndFinish writes back before it posts an event
 * and closes the screen.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomNoteViewData
import com.torrerix.education.databinding.EducationActivityIdiomNoteBinding
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import unnamed.EventBus2
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * 成语详情页（包含：新增、编辑、删除）
 */
class IdiomNoteAddActivity : BaseActivity<EducationActivityIdiomNoteBinding>() {
    private var noteData: IdiomNoteViewData? = null
    private val viewModel: IdiomAccViewModel by lazy {
        IdiomAccViewModel()
    }
    /**
     * True selects add mode (add button shown, fields left blank); false selects edit mode, which
     * fills the fields and shows delete.
     */
    private var readOnly = false
    /**
     * Index of the last entry whose idiom equals the passed idiom; it stays 0 when nothing
     * matches, so edit mode then loads the first entry.
     */
    private var selectedIndex = 0
    /**
     * Assigned in initView before initLayout; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mmkv: MMKV
    private var idiom: String = ""
    private var scenes = mutableListOf<String>()
    private var idiomAccList = mutableListOf<IdiomAccData>()

    private fun initLayout() {
        noteData = intent.getSerializableExtra(StringDecoder.decode("")) as IdiomNoteViewData
        readOnly = intent.getBooleanExtra(StringDecoder.decode(""), false)
        idiom = intent.getStringExtra(StringDecoder.decode("")) ?: ""
        // Holds one element, the scene extra or an empty string when it is absent, and is passed
        // unchanged to both add and edit.
        scenes.add(intent.getStringExtra(StringDecoder.decode("")) ?: "")

        //获取所有成语
        val idiomAccListJson = mmkv.getString(StringDecoder.decode(""), "")
        if (idiomAccListJson?.isNotEmpty() == true) {
            val iomListType = object : TypeToken<MutableList<IdiomAccData>>() {}.type
            idiomAccList = Gson().fromJson(idiomAccListJson, iomListType)
        }

        // The loop keeps overwriting selectedIndex, so with duplicates the later index wins:
        // matches at 1 and 4 give 4.
        idiomAccList.forEachIndexed { index, idiomAccData ->
            if (idiomAccData.idiom == idiom) selectedIndex = index
        }

        noteData?.let { item ->
            if (item.bgImgUrl.isNotBlank()) {
                // 使用GlideUtils加载背景图片
                GlideUtils.loadBackground(item.bgImgUrl, binding.root)
            } else {
                binding.root.setBackgroundColor(Color.parseColor(item.themeColor))
            }

            binding.run {
                addSure.setBackgroundColor(Color.parseColor(item.themeColor))
                editSure.setBackgroundColor(Color.parseColor(item.themeColor))

                if (!readOnly) {
                    tvDelete.visibility = View.VISIBLE
                    editSure.visibility = View.VISIBLE
                    addSure.visibility = View.INVISIBLE

                    // Edit mode needs at least one stored entry; with an empty list this index
                    // access throws IndexOutOfBoundsException.
                    val bean = idiomAccList[selectedIndex]
                    toolbarTitle.text = bean.idiom
                    edTitle.setText(bean.idiom)
                    edMean.setText(bean.mean)
                    edRemark.setText(bean.scene)
                } else {
                    tvDelete.visibility = View.INVISIBLE
                    editSure.visibility = View.INVISIBLE
                    addSure.visibility = View.VISIBLE
                }

                back.setOnClickListener {
                    finish()
                }
                addSure.setOnClickListener {
                    // && binds tighter than ||, so input is rejected when all three fields are
                    // empty or when the title is not exactly four characters. A four-character
                    // title with an empty meaning and remark passes, while a three-character title
                    // fails even when the other fields are filled.
                    if (edTitle.text.toString()
                            .isEmpty() && edMean.text.toString()
                            .isEmpty() && edRemark.text.toString().isEmpty() || edTitle.text.toString().length != 4
                    ) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        return@setOnClickListener
                    }
                    viewModel.addIdiom(
                        edTitle.text.toString(),
                        edMean.text.toString(),
                        edRemark.text.toString(),
                        " ",
                        scenes,
                        idiomAccList
                    )
                }
                tvDelete.setOnClickListener {
                    // Deletes by the index found at load time, not by the text currently in the
                    // fields.
                    viewModel.removeIdiom(selectedIndex, idiomAccList)
                }
                editSure.setOnClickListener {
                    // Uses the same check as the add button, so a title that is not four
                    // characters is refused here too.
                    if (edTitle.text.toString()
                            .isEmpty() && edMean.text.toString()
                            .isEmpty() && edRemark.text.toString().isEmpty() || edTitle.text.toString().length != 4
                    ) {
                        ToastUtils.showShort(StringDecoder.decode(""))
                        return@setOnClickListener
                    }
                    // Passes selectedIndex so the view model replaces that entry in place.
                    viewModel.editIdiom(
                        edTitle.text.toString(),
                        edMean.text.toString(),
                        edRemark.text.toString(),
                        "",
                        scenes,
                        idiomAccList,
                        selectedIndex
                    )
                }

                // The three observers are registered once here, and each result goes through
                // saveAndFinish, so every successful change is stored before the screen closes.
                viewModel.addResult.observe(this@IdiomNoteAddActivity) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    saveAndFinish(it)
                }

                viewModel.editResult.observe(this@IdiomNoteAddActivity) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    saveAndFinish(it)
                }

                viewModel.removeResult.observe(this@IdiomNoteAddActivity) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    saveAndFinish(it)
                }
            }
        }
    }

    /**
     * Writes the view model's JSON over the stored list before posting the BaseEventData on
     * EventBus2, so a receiver that reads MMKV gets the new list; the screen finishes last.
     */
    private fun saveAndFinish(json: String) {
        mmkv.putString(StringDecoder.decode(""), json)
        EventBus2.getDefault().post(
            BaseEventData(StringDecoder.decode(""))
        )
        finish()
    }

    override fun inflateBinding(): EducationActivityIdiomNoteBinding {
        return EducationActivityIdiomNoteBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Must run before initLayout, which reads the idiom list from mmkv.
        mmkv = MmkvManager.getInstance(this)
        initLayout()
    }
}
