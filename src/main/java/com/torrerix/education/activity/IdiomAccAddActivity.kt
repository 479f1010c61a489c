/*
 * Shows a form for creating or editing one idiom entry, with four text fields and three toggleable
 * use-type tags, styled from an IdiomAccViewData passed in the launching intent. initLayout reads
 * the mode flag and style data from the intent, loads the stored idiom list as JSON from MMKV,
 * applies colours and field settings, and in edit mode pre-fills the fields and tags from the
 * IdiomAccData being edited. On confirm, the fields are checked in a fixed order. The texts, tag
 * list and loaded list then go to IdiomAccViewModel's addIdiom or editIdiom. When the view model's
 * addResult or editResult emits, the result string is written back to MMKV, an event is posted on
 * EventBus2 and the screen closes.
 */
package com.torrerix.education.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.KeyEvent
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.torrerix.component.activity.BaseActivity
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.IdiomAccData
import com.torrerix.education.data.IdiomAccViewData
import com.torrerix.education.databinding.EducationActivityIdiomaccAddBinding
import com.torrerix.education.viewmodel.IdiomAccViewModel
import com.tencent.mmkv.MMKV
import unnamed.EventBus2
import unnamed.MmkvManager
import unnamed.StringDecoder

/**
 * BaseActivity is given the binding through inflateBinding and hands setup to initView. All screen
 * state lives in the fields below and is prepared in initLayout.
 */
class IdiomAccAddActivity : BaseActivity<EducationActivityIdiomaccAddBinding>() {
    /**
     * Holds the background and theme colours. All styling and listener wiring inside initLayout
     * runs within viewData?.let, so nothing there is wired while it is null.
     */
    private var viewData: IdiomAccViewData? = null
    /**
     * Assigned in initLayout before the stored list is read. The result observers also write
     * through it, and they are registered only after this assignment.
     */
    private lateinit var mmkv: MMKV

    /**
     * The lazy holder is its own field so viewModel is built on first access, which is the observe
     * call at the end of initLayout.
     */
    private val viewModelLazy = lazy { IdiomAccViewModel() }
    private val viewModel by viewModelLazy

    // Selection state of the three use-type tags
    private var firstTagSelected = false
    private var secondTagSelected = false
    private var thirdTagSelected = false
    /**
     * Slot i holds tag i's use-type value while that tag is selected and an empty string
     * otherwise. The whole three-slot list, empty slots included, is passed to the view model.
     */
    private val selectedUseTypes = mutableListOf("", "", "")

    /**
     * Replaced by the Gson result when MMKV holds non-empty JSON, otherwise stays empty. It is
     * handed to the view model together with the form values.
     */
    private var idiomList: MutableList<IdiomAccData> = ArrayList()
    /**
     * True when the intent asks to edit an existing entry. It chooses between prefill and hints,
     * sets the toolbar title, and picks editIdiom over addIdiom.
     */
    private var editMode: Boolean = false
    private var originalData: IdiomAccData? = null
    /**
     * Position of the entry being edited, read from the intent in edit mode. It is 0 when that
     * extra is absent.
     */
    private var index = 0
    override fun initView() {
        initLayout()
    }

    private fun initLayout() {
        // Both extras are read with keys from StringDecoder. editMode defaults to false when the
        // flag is missing.
        editMode = intent.getBooleanExtra(StringDecoder.decode(""), false)
        viewData = intent.getSerializableExtra(StringDecoder.decode("")) as IdiomAccViewData

        mmkv = MmkvManager.getInstance(this)
        // A missing key returns the default. An absent or empty stored value therefore leaves
        // idiomList as the empty ArrayList.
        val json = mmkv.getString(StringDecoder.decode(""), "")
        if (json != null && json.isNotEmpty()) {
            // TypeToken keeps the generic list type at runtime, so Gson builds IdiomAccData
            // elements instead of untyped maps.
            val type = object : TypeToken<List<IdiomAccData?>?>() {}.type
            idiomList = Gson().fromJson(json, type)
        }

        binding.let { binding ->
            viewData?.let { data ->
                if (data.bgImgUrl.isNotBlank()) {
                    GlideUtils.loadBackground(data.bgImgUrl, binding.root)
                } else {
                    val gradient = GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        intArrayOf(
                            Color.parseColor(data.bgColorStart ?: StringDecoder.decode("")),
                            Color.parseColor(data.bgColorEnd ?: StringDecoder.decode(""))
                        )
                    )
                    binding.root.background = gradient
                }

                // The theme colour outlines and colours the cancel control and fills the confirm
                // button. The same colour marks selected tags below.
                binding.rvCancel.setStrokeColor(Color.parseColor(data.themeColor))
                binding.addCancel.setTextColor(Color.parseColor(data.themeColor))
                binding.addSure.setBackgroundColor(Color.parseColor(data.themeColor))

                // Each tag click flips its flag. If now selected, it writes the tag's value into
                // its slot and shows the theme colour; otherwise it clears the slot and restores
                // the unselected colours. Example: two clicks on tvLike leave firstTagSelected
                // false and slot 0 empty again.
                binding.tvLike.setOnClickListener {
                    firstTagSelected = !firstTagSelected
                    if (firstTagSelected) {
                        selectedUseTypes[0] = StringDecoder.decode("")
                        binding.tvLike.setBackgroundColor(Color.parseColor(data.themeColor))
                        binding.tvLike.setTextColor(Color.WHITE)
                    } else {
                        selectedUseTypes[0] = ""
                        binding.tvLike.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        binding.tvLike.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    }
                }
                // Same toggle as tvLike, driving secondTagSelected and slot 1.
                binding.tvUse.setOnClickListener {
                    secondTagSelected = !secondTagSelected
                    if (secondTagSelected) {
                        selectedUseTypes[1] = StringDecoder.decode("")
                        binding.tvUse.setBackgroundColor(Color.parseColor(data.themeColor))
                        binding.tvUse.setTextColor(Color.WHITE)
                    } else {
                        selectedUseTypes[1] = ""
                        binding.tvUse.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        binding.tvUse.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    }
                }
                // Same toggle again, driving thirdTagSelected and slot 2.
                binding.tvRaw.setOnClickListener {
                    thirdTagSelected = !thirdTagSelected
                    if (thirdTagSelected) {
                        selectedUseTypes[2] = StringDecoder.decode("")
                        binding.tvRaw.setBackgroundColor(Color.parseColor(data.themeColor))
                        binding.tvRaw.setTextColor(Color.WHITE)
                    } else {
                        selectedUseTypes[2] = ""
                        binding.tvRaw.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
                        binding.tvRaw.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    }
                }

                // Gravity and text size give the idiom field a large centred look, while the three
                // longer fields are start-aligned at body size.
                binding.edIdiom.setGravity(Gravity.CENTER)
                binding.edScene.setGravity(Gravity.START)
                binding.edMean.setGravity(Gravity.START)
                binding.edApperception.setGravity(Gravity.START)

                binding.edIdiom.setTextSize(40f)
                binding.edScene.setTextSize(14f)
                binding.edMean.setTextSize(14f)
                binding.edApperception.setTextSize(14f)

                // Limits idiom input to four characters.
                binding.edIdiom.setMaxLength(4)
                if (editMode) {
                    // Edit mode also reads the entry and its list position from the intent and
                    // replaces the toolbar title.
                    originalData = intent.getSerializableExtra(StringDecoder.decode("")) as IdiomAccData
                    index = intent.getIntExtra(StringDecoder.decode(""), 0)
                    binding.toolbarTv.setText(StringDecoder.decode(""))
                    originalData?.let { original ->
                        binding.edIdiom.editText.setText(original.idiom)
                        binding.edMean.editText.setText(original.mean)
                        binding.edScene.editText.setText(original.scene)
                        binding.edApperception.editText.setText(original.apperception)

                        // Each stored use type is compared with the three decoded tag values. A
                        // match shows that tag as selected and sets its flag and slot, so later
                        // toggles start from the saved state. A value that matches none of the
                        // three is ignored, because the when has no else branch.
                        original.useType.forEach { type ->
                            when (type) {
                                StringDecoder.decode("") -> {
                                    binding.tvLike.setBackgroundColor(Color.parseColor(data.themeColor))
                                    binding.tvLike.setTextColor(Color.WHITE)
                                    firstTagSelected = true
                                    selectedUseTypes[0] = StringDecoder.decode("")
                                }

                                StringDecoder.decode("") -> {
                                    binding.tvUse.setBackgroundColor(Color.parseColor(data.themeColor))
                                    binding.tvUse.setTextColor(Color.WHITE)
                                    secondTagSelected = true
                                    selectedUseTypes[1] = StringDecoder.decode("")
                                }

                                StringDecoder.decode("") -> {
                                    binding.tvRaw.setBackgroundColor(Color.parseColor(data.themeColor))
                                    binding.tvRaw.setTextColor(Color.WHITE)
                                    thirdTagSelected = true
                                    selectedUseTypes[2] = StringDecoder.decode("")
                                }
                            }
                        }
                    }
                } else {
                    // Add mode gives the fields decoded text colours and hints instead of
                    // prefilled text.
                    binding.edIdiom.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    binding.edScene.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    binding.edMean.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    binding.edApperception.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    binding.edIdiom.setHint(StringDecoder.decode(""))
                    binding.edScene.setHint(StringDecoder.decode(""))
                    binding.edMean.setHint(StringDecoder.decode(""))
                    binding.edApperception.setHint(StringDecoder.decode(""))
                }

                // Cancel and back both only close the screen, without writing to MMKV.
                binding.addCancel.setOnClickListener {
                    finish()
                }

                binding.back.setOnClickListener {
                    finish()
                }

                // Checks run in a fixed order: idiom, scene, meaning, apperception, then at least
                // one tag. The first failure shows its own toast and stops. Example: a filled
                // idiom with an empty scene shows only the scene toast. Values are passed in the
                // order idiom, mean, scene, apperception.
                binding.addSure.setOnClickListener {
                    if (editMode) {
                        if (binding.edIdiom.editText.text.isNotEmpty()) {
                            if (binding.edScene.editText.text.isNotEmpty()) {
                                if (binding.edMean.editText.text.isNotEmpty()) {
                                    if (binding.edApperception.editText.text.isNotEmpty()) {
                                        if (firstTagSelected || thirdTagSelected || secondTagSelected) {
                                            // Editing also passes index, the list position read
                                            // from the intent.
                                            viewModel.editIdiom(
                                                binding.edIdiom.editText.text.toString(),
                                                binding.edMean.editText.text.toString(),
                                                binding.edScene.editText.text.toString(),
                                                binding.edApperception.editText.text.toString(),
                                                selectedUseTypes,
                                                idiomList,
                                                index
                                            )
                                        } else {
                                            ToastUtils.showShort(StringDecoder.decode(""))
                                        }
                                    } else {
                                        ToastUtils.showShort(StringDecoder.decode(""))
                                    }
                                } else {
                                    ToastUtils.showShort(StringDecoder.decode(""))
                                }
                            } else {
                                ToastUtils.showShort(StringDecoder.decode(""))
                            }
                        } else {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        }
                    } else {
                        if (binding.edIdiom.editText.text.isNotEmpty()) {
                            if (binding.edScene.editText.text.isNotEmpty()) {
                                if (binding.edMean.editText.text.isNotEmpty()) {
                                    if (binding.edApperception.editText.text.isNotEmpty()) {
                                        if (firstTagSelected || thirdTagSelected || secondTagSelected) {
                                            // Adding passes the same arguments as editing, without
                                            // an index.
                                            viewModel.addIdiom(
                                                binding.edIdiom.editText.text.toString(),
                                                binding.edMean.editText.text.toString(),
                                                binding.edScene.editText.text.toString(),
                                                binding.edApperception.editText.text.toString(),
                                                selectedUseTypes,
                                                idiomList
                                            )
                                        } else {
                                            ToastUtils.showShort(StringDecoder.decode(""))
                                        }
                                    } else {
                                        ToastUtils.showShort(StringDecoder.decode(""))
                                    }
                                } else {
                                    ToastUtils.showShort(StringDecoder.decode(""))
                                }
                            } else {
                                ToastUtils.showShort(StringDecoder.decode(""))
                            }
                        } else {
                            ToastUtils.showShort(StringDecoder.decode(""))
                        }
                    }
                }

                // Returning true consumes the editor action only when it comes from an Enter key
                // event. Actions delivered with a null event, such as soft-keyboard action
                // buttons, return false and get default handling.
                binding.edMean.editText.setOnEditorActionListener { _, _, event ->
                    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                }
                // Same Enter handling for the apperception field.
                binding.edApperception.editText.setOnEditorActionListener { v, actionId, event ->
                    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                }
                // Same Enter handling for the scene field.
                binding.edScene.editText.setOnEditorActionListener { v, actionId, event ->
                    event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
                }
            }
        }
        // Registered after all setup, with the activity as lifecycle owner. The emitted string is
        // stored under a decoded key, then a toast is shown and a BaseEventData is posted on
        // EventBus2 before the screen closes.
        viewModel.addResult.observe(this) { result ->
            mmkv.putString(StringDecoder.decode(""), result)
            ToastUtils.showShort(StringDecoder.decode(""))
            EventBus2.getDefault().post(BaseEventData(StringDecoder.decode("")))
            finish()
        }
        // The edit result is handled exactly like the add result: store, toast, post the event,
        // close.
        viewModel.editResult.observe(this) { result ->
            mmkv.putString(StringDecoder.decode(""), result)
            ToastUtils.showShort(StringDecoder.decode(""))
            EventBus2.getDefault().post(BaseEventData(StringDecoder.decode("")))
            finish()
        }
    }

    /**
     * Inflates the view binding with the activity's layout inflater and returns it to
     * BaseActivity.
     */
    override fun inflateBinding(): EducationActivityIdiomaccAddBinding {
        return EducationActivityIdiomaccAddBinding.inflate(layoutInflater)
    }
}
