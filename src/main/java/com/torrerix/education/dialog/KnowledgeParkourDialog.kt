/*
 * Shows a confirm/cancel dialog with an avatar, title and optional body text, created through the
 * nested `Builder`. The dialog keeps its state in private fields, and `updateViews` copies all of
 * them into the binding. It does this on `initView` and again after every public setter, so a
 * change made after construction shows up at once. A null text hides its view. When `viewData` is
 * present, its theme color styles the cancel outline, the cancel text and the confirm background.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import androidx.core.view.isVisible

import com.torrerix.component.data.BaseJsonViewData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.component.util.GlideUtils
import com.torrerix.education.data.KnowledgeParkourViewData
import com.torrerix.education.databinding.EducationDialogKnowledgeParkourAnswerBinding

import unnamed.ImageLoader2
import unnamed.StringDecoder

/**
 * The constructor is private, so instances come from `Builder.build`.
 */
class KnowledgeParkourDialog private constructor(
    private val context: Context,
    private var avatar: Any? = null,
    private var title: String = "",
    private var content: String? = StringDecoder.decode(""),
    private var confirmText: String? = StringDecoder.decode(""),
    private var cancelText: String? = StringDecoder.decode(""),
    private var confirmCallback: (() -> Unit)? = null,
    private var cancelCallback: (() -> Unit)? = null,
    private var viewData: BaseJsonViewData? = null,
) : BaseDialog<EducationDialogKnowledgeParkourAnswerBinding>(context) {

    /**
     * Holds the same fields as the dialog plus `cancelable`, which the dialog constructor does not
     * take.
     */
    class Builder(private val context: Context) {

        private var avatar: Any? = null
        private var title: String = ""
        private var content: String? = StringDecoder.decode("")
        private var confirmText: String? = StringDecoder.decode("")
        private var cancelText: String? = StringDecoder.decode("")
        private var confirmCallback: (() -> Unit)? = null
        private var cancelCallback: (() -> Unit)? = null
        /**
         * Dialogs built without calling `setCancelable` keep this default of true.
         */
        private var cancelable = true
        private var viewData: BaseJsonViewData? = null


        fun setTitle(title: String) = apply {
            this.title = title
        }

        fun setContent(content: String?) = apply {
            this.content = content
        }

        fun setConfirmText(confirmText: String?) = apply {
            this.confirmText = confirmText
        }

        fun setAvatar(avatar: Any) = apply {
            this.avatar = avatar
        }

        fun setCancelText(cancelText: String?) = apply {
            this.cancelText = cancelText
        }

        fun setCancelable(cancelable: Boolean) = apply {
            this.cancelable = cancelable
        }

        fun setConfirmCallback(confirmCallback: (() -> Unit)) = apply {
            this.confirmCallback = confirmCallback
        }

        fun setCancelCallback(cancelCallback: (() -> Unit)) = apply {
            this.cancelCallback = cancelCallback
        }

        fun setViewData(viewData: BaseJsonViewData?) = apply {
            this.viewData = viewData
        }

        /**
         * Forwards every collected value by name, so argument order does not matter.
         */
        fun build() = KnowledgeParkourDialog(
            context = context,
            avatar = avatar,
            title = title,
            content = content,
            confirmText = confirmText,
            cancelText = cancelText,
            confirmCallback = confirmCallback,
            cancelCallback = cancelCallback,
            viewData = viewData,
        ).apply {
            // Applies the builder's cancelable flag after construction, because it is not a
            // constructor parameter.
            setCancelable(cancelable)
        }
    }

    /**
     * The click listeners are reattached on every call, and each replacement reads the current
     * callback fields. Each button runs its callback if one is set and then dismisses, so a null
     * callback still closes the dialog.
     */
    private fun updateViews() {
        ImageLoader2.with(context).load(avatar).into(binding.avatar)
        binding.confirm.text = confirmText
        binding.cancel.text = cancelText
        binding.confirm.setOnClickListener {
            confirmCallback?.invoke()
            dismiss()
        }
        binding.cancel.setOnClickListener {
            cancelCallback?.invoke()
            dismiss()
        }
        binding.title.text = title
        binding.text.text = content
        // Visibility depends only on null: an empty string keeps its view visible, while `reset`
        // hides the cancel button, the confirm button and the body text.
        binding.cancel.isVisible = cancelText != null
        binding.confirm.isVisible = confirmText != null
        binding.text.isVisible = content != null
        // Without `viewData` no color is set here, so the colors already on the views stay.
        viewData?.let { viewData ->
            Color.parseColor(viewData.themeColor).run {
                binding.cancelContainer.setStrokeColor(this)
                binding.cancel.setTextColor(this)
                binding.confirm.setBackgroundColor(this)
            }
        }
    }

    override fun inflateBinding(): EducationDialogKnowledgeParkourAnswerBinding {
        return EducationDialogKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(context))
    }

    override fun initView() {
        updateViews()
    }

    /**
     * Each runtime setter writes the field and then calls `updateViews`, which applies that field
     * again along with the rest.
     */
    fun setTitle(title: String) {
        this.title = title
        binding.title.text = title
        updateViews()
    }

    fun setContent(content: String?) {
        this.content = content
        binding.text.text = content
        updateViews()
    }


    fun setConfirmText(confirmText: String?) {
        this.confirmText = confirmText
        binding.confirm.text = confirmText
        updateViews()
    }

    fun setCancelText(cancelText: String?) {
        this.cancelText = cancelText
        binding.cancel.text = cancelText
        updateViews()
    }

    fun setCancelCallback(cancelCallback: (() -> Unit)?) {
        this.cancelCallback = cancelCallback
        updateViews()
    }

    /**
     * Accepts only a `KnowledgeParkourViewData`, although the stored field is typed as
     * `BaseJsonViewData`.
     */
    fun setViewData(viewData: KnowledgeParkourViewData?) {
        this.viewData = viewData
        updateViews()
    }

    fun setConfirmCallback(confirmCallback: (() -> Unit)?) {
        this.confirmCallback = confirmCallback
        updateViews()
    }

    fun setAvatar(avatar: Any?) {
        this.avatar = avatar
        ImageLoader2.with(context).load(avatar).into(binding.avatar)
        updateViews()
    }

    /**
     * Clears the content, both button texts, both callbacks and the avatar, but leaves the title
     * and the theme `viewData` unchanged. Each of the six setters calls `updateViews`, so the
     * views are redrawn once per call.
     */
    fun reset() {
        setContent(null)
        setCancelText(null)
        setConfirmText(null)
        setCancelCallback(null)
        setConfirmCallback(null)
        setAvatar(null)
    }


    init {
        inflateBinding()
    }
}
