/*
 * Shows one editable row per string item and keeps the adapter's data in step with typing. Each
 * bind labels the row from code and its position, fills the edit field, adds a TextWatcher that
 * writes edits back into data, and replaces the field's filters with one that drops non-matching
 * characters. getTexts reads the results afterwards.
 */
package com.torrerix.education.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torrerix.education.R
import com.torrerix.education.databinding.EducationItemJianLiSkillAndHobbyBinding
import unnamed.StringDecoder

/**
 * code picks the label set; any value other than 1 or 2 leaves the label and hint as the layout
 * defines them.
 */
class JianLiSkillAndHobbyAdapter(val code: Int):BaseQuickAdapter<String,JianLiSkillAndHobbyAdapter.ViewHolder>(R.layout.education_item_jian_li_skill_and_hobby) {
    class ViewHolder(view: View):BaseViewHolder(view){
       val binding=EducationItemJianLiSkillAndHobbyBinding.bind(view)
    }

    override fun convert(holder: ViewHolder, item: String) {
        val binding=holder.binding
        when(code){
            1 ->{
                // Row numbers are one-based: layoutPosition 0 shows 1.
                binding.container.text=StringDecoder.decode("")+(holder.layoutPosition+1)
                binding.edit.hint=StringDecoder.decode("")
            }
            2 ->{
                binding.container.text=StringDecoder.decode("")+(holder.layoutPosition+1)
                binding.edit.hint=StringDecoder.decode("")
            }
        }
        binding.edit.setText(item)
        binding.edit.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Writes the edited text back into the adapter's data
            override fun afterTextChanged(s: Editable?) {
                // The position is read at edit time, so a recycled holder writes to the row it now
                // shows; -1 means no row, and the edit is dropped.
                val p=holder.adapterPosition
                if(p!=-1){
                    data[p] =s?.toString() ?:""
                }
            }

        })
        binding.edit.filters= arrayOf()
        // Assigning a new array on each bind leaves a recycled holder with a single filter instead
        // of accumulating them.
        binding.edit.filters= arrayOf(object :InputFilter{
            private val regex= StringDecoder.decode("").toRegex()
            // Keeps only the typed characters that match the pattern
            override fun filter(
                source: CharSequence?,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                if (source==null){
                    return null
                }
                val sb= StringBuilder()
                for (i in start until end){
                    val c=source[i]
                    // Each character is matched alone, so the pattern must accept single
                    // characters.
                    if (regex.matches(c.toString())){
                        sb.append(c)
                    }
                }
                // null keeps the input unchanged; e.g. pasting three characters where one fails
                // returns the two that pass.
                if (sb.length!=(end-start)){
                    return sb.toString()
                }
                return null
            }
        })
    }
    // Reads the current text of each row's edit field, or the row's kept text when it is not laid out
    fun getTexts():List<String>{
        val list= mutableListOf<String>()
        val count=itemCount
        if (count>0){
            for (i in 0 until count){
                // Off-screen rows have no holder, so data, kept current by the watcher, supplies
                // their text.
                val viewHolder=recyclerView.findViewHolderForAdapterPosition(i) as ViewHolder?
                list.add(viewHolder?.binding?.edit?.text?.toString() ?: data[i])
            }
        }
        return list
    }
}
