/*
 * Collects a plan title and one of four type choices, then hands an ExcellencePlanData to the
 * caller's callback. Setup wires each button to a handler and tints the buttons with the color
 * string passed in. The four option handlers share selectedType: each clears every option's
 * highlight, highlights its own, sets the selector label and hides the option list. Submit checks
 * the title first, then the type, and only when both pass does it build the data, call certain and
 * dismiss. Every click handler ends by reporting the click to the analytics helper.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.data.ExcellencePlanData
import com.torrerix.education.databinding.EducationDialogExcellenceAddBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * Dialog for adding a plan with a title and one of four selectable types.
 */
class ExcellenceAddDialog(
    context: Context,
    private val color: String,
    private val certain: (ExcellencePlanData) -> Unit
) : BaseDialog<EducationDialogExcellenceAddBinding>(context) {

    // Index of the selected option, -1 while none is chosen
    private var selectedType: Int = -1

    override fun inflateBinding(): EducationDialogExcellenceAddBinding {
        return EducationDialogExcellenceAddBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        // Listeners are attached before theming, but neither step reads what the other sets, so
        // their order can be swapped.
        bindClickListeners()
        applyThemeColors()
    }

    // Binding all interactive components to their specific handlers
    private fun bindClickListeners() = binding.apply {
        closeImage.setOnClickListener { onCloseClick(it) }
        cancelButton.setOnClickListener(::onCancelClick)
        // The selector button opens the option list, and choosing an option closes it again.
        selectTypeButton.setOnClickListener { onInputClick(it) }
        certainButton.setOnClickListener { onSubmitClick(it) }
        // Buttons are numbered from 1 but types from 0, so option1Button gives type 0 and
        // option4Button gives type 3.
        option1Button.setOnClickListener { onSelectTypeZeroClick(it) }
        option2Button.setOnClickListener { onSelectTypeOneClick(it) }
        option3Button.setOnClickListener { onSelectTypeTwoClick(it) }
        option4Button.setOnClickListener { onSelectTypeThreeClick(it) }
    }

    // Applies the theme color and loads the icons
    private fun applyThemeColors() = binding.apply {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // color makes setup fail here.
        certainButton.setBackgroundColor(Color.parseColor(color))
        cancelBackgroundButton.setBackgroundColor(Color.parseColor(color))
        cancelButton.setTextColor(Color.parseColor(color))
        spinnerLayout.setBackgroundColor(Color.parseColor(color))

        // Both icons load through the application context rather than the dialog's own context.
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(closeImage)
        ImageLoader2.with(context.applicationContext).load(StringDecoder.decode("")).into(arrowImage)
    }

    /**
     * Closes the dialog.
     */
    @SensorsDataInstrumented
    private fun onCloseClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Dismisses keyboard and reveals the type selection list.
     */
    @SensorsDataInstrumented
    private fun onInputClick(view: View) {
        hideKeyboard()
        // The list stays visible until one of the four option handlers sets it to GONE.
        binding.spinnerLayout.visibility = View.VISIBLE
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Clears focus and hides the soft keyboard.
     */
    private fun hideKeyboard() {
        // The result is cast straight to InputMethodManager, so a service of another type would
        // throw ClassCastException.
        val imm = context.getSystemService(StringDecoder.decode("")) as InputMethodManager
        binding.workEditText.clearFocus()
        // A flags value of 0 asks for the keyboard to hide with no extra conditions.
        imm.hideSoftInputFromWindow(binding.workEditText.windowToken, 0)
    }

    /**
     * Closes the dialog.
     */
    @SensorsDataInstrumented
    private fun onCancelClick(view: View) {
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Selects type 2 and highlights its option.
     */
    @SensorsDataInstrumented
    private fun onSelectTypeTwoClick(view: View) {
        hideKeyboard()
        // Clearing all four highlights first leaves only the newly chosen option highlighted.
        resetBackgrounds()
        binding.option3Button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.selectTypeButton.text = StringDecoder.decode("")
        binding.spinnerLayout.visibility = View.GONE
        // This stored index is the type value that onSubmitClick puts into the plan data.
        selectedType = 2
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Selects type 3 and highlights its option.
     */
    @SensorsDataInstrumented
    private fun onSelectTypeThreeClick(view: View) {
        hideKeyboard()
        resetBackgrounds()
        binding.option4Button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.selectTypeButton.text = StringDecoder.decode("")
        binding.spinnerLayout.visibility = View.GONE
        selectedType = 3
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Validates user input and invokes the confirmation callback.
     */
    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        // Trimming first means a title of three spaces becomes empty, fails isBlank and shows the
        // first toast.
        val title = binding.workEditText.text.toString().trim()
        if (title.isBlank()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // Each early return still records the click, so rejected submits are tracked too.
            return
        }
        // Only reached with a non-blank title. A title with no type chosen still stops here, and
        // the dialog stays open for another try.
        if (selectedType == -1) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            return
        }

        // This toast appears before the callback runs, so it shows even if certain later throws.
        Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
        // The title and selectedType are passed on as they are. The middle long is the current
        // time in epoch milliseconds, and the two 0L values are fixed.
        val data = ExcellencePlanData(
            title,
            selectedType,
            0L,
            System.currentTimeMillis(),
            0L
        )
        // The callback runs before dismiss, so the caller gets the data while the dialog is still
        // showing.
        certain(data)
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Selects type 0 and highlights its option.
     */
    @SensorsDataInstrumented
    private fun onSelectTypeZeroClick(view: View) {
        hideKeyboard()
        resetBackgrounds()
        binding.option1Button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.selectTypeButton.text = StringDecoder.decode("")
        binding.spinnerLayout.visibility = View.GONE
        // Choosing a different option later overwrites this value, because only the last choice
        // counts.
        selectedType = 0
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Selects type 1 and highlights its option.
     */
    @SensorsDataInstrumented
    private fun onSelectTypeOneClick(view: View) {
        hideKeyboard()
        resetBackgrounds()
        binding.option2Button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        binding.selectTypeButton.text = StringDecoder.decode("")
        binding.spinnerLayout.visibility = View.GONE
        selectedType = 1
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Resets background colors of all option buttons to their default state.
     */
    private fun resetBackgrounds() = binding.apply {
        // All four buttons are reset, including the one the calling handler is about to highlight
        // again.
        option1Button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        option2Button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        option3Button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
        option4Button.setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
    }
}
