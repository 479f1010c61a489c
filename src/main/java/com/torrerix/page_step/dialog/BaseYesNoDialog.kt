/*
 * Builds a confirm dialog from a caller-supplied layout and reports the user's choice through two
 * callbacks. The init block runs create(), which makes onCreate inflate the layout, size the
 * window and look up the yes, no, title, layout and close views by id. The fluent setters then
 * change those views directly, so they work before show(). Tapping yes runs yesCallback, while no
 * or close runs noCallback, and every button dismisses the dialog afterwards.
 */
package com.torrerix.page_step.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.component.view.RoundConstraintLayout
import com.torrerix.component.view.RoundTextView
import com.torrerix.page_step.R
import unnamed.ImageLoader2

/**
 * The layout passed as layoutId should contain views with the ids yes, no, title, layout and
 * close; a missing id leaves that field null, and its setter and click handler then do nothing.
 */
class BaseYesNoDialog(context: Context, private val layoutId: Int,
                      private val yesCallback : () -> Unit, private val noCallback : () -> Unit) : AppCompatDialog(context){

    private var layout : RoundConstraintLayout? = null
    private var title : TextView? = null
    private var yes : RoundTextView? = null
    private var no : RoundTextView? = null
    private var close : ImageView? = null

    init {
        // the views exist from the start, so the setters may be chained before show()
        create()
    }

    /**
     * Every setter returns this so calls can be chained, and each one uses the safe-call operator,
     * so it is a silent no-op when its view was not found.
     */
    fun setTitleText(str: String) : BaseYesNoDialog{
        title?.text = str
        return this
    }

    fun setLayoutImage(imgUrl: String) : BaseYesNoDialog{
        layout?.let { GlideUtils.loadBackground(imgUrl, it) }
        return this
    }

    fun setCloseImage(imgUrl: String) : BaseYesNoDialog{
        // The load request is built whether or not a close view exists, but it is only attached to
        // an image view when there is one.
        val request = ImageLoader2.with(context.applicationContext).load(imgUrl)
        close?.let { request.into(it) }
        return this
    }

    fun setYesText(str : String) : BaseYesNoDialog{
        yes?.text = str
        return this
    }

    /**
     * Color.parseColor accepts strings such as "#FF5722" or "#80FF5722" and throws
     * IllegalArgumentException for anything it cannot parse, so a bad value fails at the setter
     * call; the same applies to every colour setter here.
     */
    fun setYesTextColor(hexColor : String) : BaseYesNoDialog{
        yes?.setTextColor(Color.parseColor(hexColor))
        return this
    }

    fun setYesBackgroundColor(hexColor: String) : BaseYesNoDialog{
        yes?.setBackgroundColor(Color.parseColor(hexColor))
        return this
    }

    fun setNoText(str : String) : BaseYesNoDialog{
        no?.text = str
        return this
    }

    fun setNoTextColor(hexColor : String) : BaseYesNoDialog{
        no?.setTextColor(Color.parseColor(hexColor))
        return this
    }

    fun setNoBackgroundColor(hexColor: String) : BaseYesNoDialog{
        no?.setBackgroundColor(Color.parseColor(hexColor))
        return this
    }

    fun setLayoutBackgroundColor(hexColor : String) : BaseYesNoDialog{
        layout?.setBackgroundColor(Color.parseColor(hexColor))
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        applyWindowLayout()
        yes = findViewById(R.id.yes)
        no = findViewById(R.id.no)
        title = findViewById(R.id.title)
        layout = findViewById(R.id.layout)
        close = findViewById(R.id.close)
        // Closing counts as a no answer: noCallback runs first and the dialog is dismissed
        // afterwards.
        close?.setOnClickListener {
            noCallback()
            dismiss()
        }

        yes?.setOnClickListener {
            yesCallback()
            dismiss()
        }

        no?.setOnClickListener {
            noCallback()
            dismiss()
        }
    }

    private fun applyWindowLayout() {
        // The transparent background drops the default dialog frame so only the inflated layout is
        // drawn, stretched to full width, as tall as its content and centred.
        window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = window.attributes.apply {
                width = matchParentWidth()
                height = wrapContentHeight()
                gravity = centerGravity()
            }
            window.attributes = attributes
        }
    }

    private fun matchParentWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    private fun wrapContentHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun centerGravity(): Int {
        return Gravity.CENTER
    }
}
