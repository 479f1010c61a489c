/*
 * Shows a customer-service icon whose image and tap dialog both come from data parsed out of a
 * JSON string. setDataJson has to run before initView, because initView reads the lateinit data
 * both to load the icon image and to build the dialog.
 */
package com.torrerix.component.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.torrerix.component.data.CustomerServiceViewData
import com.torrerix.component.databinding.ComponentViewCustomerServiceBinding
import com.torrerix.component.dialog.CustomerServiceDialog
import unnamed.ImageLoader

/**
 * 客服
 */
class CustomerServiceView : JsonBaseView {

    /**
     * Inflated without a parent, so the layout only becomes part of this view when initView calls
     * addView.
     */
    private val binding = ComponentViewCustomerServiceBinding.inflate(LayoutInflater.from(context))
    private lateinit var data: CustomerServiceViewData
    fun reset() {

    }

    override fun setDataJson(dataJson: String) {
        data = Gson().fromJson(dataJson, CustomerServiceViewData::class.java)
    }

    override fun setDataListJson(dataListJson: String) {

    }

    override fun setViewJson(viewJson: String) {
    }

    override fun initView() {
        addView(binding.root)
        // Reading data here throws if setDataJson has not been called yet, since the property is
        // lateinit.
        ImageLoader.with(context).load(data.imgUrl).into(binding.icon)
        binding.icon.setOnClickListener {
            // A new dialog is created on every tap, using whatever data the property holds at that
            // moment.
            CustomerServiceDialog(context, data).show()
        }
    }

    override fun onRefresh() {
    }

    override fun onRelease() {

    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

}
