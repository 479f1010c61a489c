/*
 * Inflates a layout binding and attaches its root in initView. The JSON callbacks, onRelease,
 * loadData and saveData all have empty bodies, so this view shows only static layout content and
 * keeps no state.
 */
package com.torrerix.education.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.torrerix.component.view.JsonBaseView
import com.torrerix.education.databinding.EducationViewHyxTestBinding

class HYXTestView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JsonBaseView(context, attrs) {

    /**
     * Inflated with no parent and attached later by addView.
     */
    private val binding = EducationViewHyxTestBinding.inflate(LayoutInflater.from(context))

    override fun initView() {
        addView(binding.root)
    }

    override fun setViewJson(viewJson: String) {
    }

    override fun setDataJson(dataJson: String) {
    }

    override fun setDataListJson(dataListJson: String) {
    }

    override fun onRelease() {
    }

    fun loadData() {
    }

    fun saveData() {
    }
}
