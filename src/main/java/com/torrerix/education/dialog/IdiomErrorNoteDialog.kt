/*
 * Shows the outcome of an answer. When it is correct, confirming removes the row matching data
 * from a table in SkillIdiomDataBase, posts an event on EventBus2 and finishes. When it is wrong,
 * confirming asks the listener to retry. The cancel button finishes in both cases, and each button
 * closes the dialog.
 */
package com.torrerix.education.dialog

import android.content.Context
import android.view.LayoutInflater
import com.torrerix.component.data.BaseEventData
import com.torrerix.component.dialog.BaseDialog
import com.torrerix.education.database.SkillIdiom.SkillIdiomDataBase
import com.torrerix.education.databinding.EducationDialogKnowledgeParkourAnswerBinding
import unnamed.EventBus2
import unnamed.ImageLoader2
import unnamed.StringDecoder

class IdiomErrorNoteDialog(
    val dialogContext: Context,
    val correct: Boolean,
    val data :String,
    val click: ErrorNoteListener
) : BaseDialog<EducationDialogKnowledgeParkourAnswerBinding>(dialogContext) {

    override fun initView() {
        binding.cancel.text = StringDecoder.decode("")
        binding.cancel.setOnClickListener {
            click.onFinish()
            dismiss()
        }
        if (correct) {
            binding.title.text = StringDecoder.decode("")
            binding.text.text = StringDecoder.decode("")
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.avatar)
            binding.confirm.text = StringDecoder.decode("")
            binding.confirm.setOnClickListener {
                //delete it in table
                val sqliteDataBase = context.let { SkillIdiomDataBase(it).writableDatabase }
                val whereClause = StringDecoder.decode("")
                // data goes in whereArgs, which SQLite binds to the clause's placeholders instead
                // of reading it as SQL text.
                val whereArgs = arrayOf(data)
                sqliteDataBase.delete(StringDecoder.decode(""), whereClause, whereArgs)
                // The event is posted only after delete has returned, so subscribers that reload
                // the table see the row already gone.
                EventBus2.getDefault().post(BaseEventData(StringDecoder.decode("")))
                sqliteDataBase.close()
                dismiss()
                // On this path onFinish runs after dismiss, while the retry path below notifies
                // its listener before dismissing.
                click.onFinish()
            }
        } else {
            binding.title.text = StringDecoder.decode("")
            binding.text.text = StringDecoder.decode("")
            ImageLoader2.with(context).load(StringDecoder.decode("")).into(binding.avatar)
            binding.confirm.text = StringDecoder.decode("")
            binding.confirm.setOnClickListener {
                click.onRetry()
                dismiss()
            }
        }
    }

    interface ErrorNoteListener {
        fun onRetry()
        fun onFinish()
    }

    override fun inflateBinding(): EducationDialogKnowledgeParkourAnswerBinding {
        return EducationDialogKnowledgeParkourAnswerBinding.inflate(LayoutInflater.from(dialogContext))
    }

}
