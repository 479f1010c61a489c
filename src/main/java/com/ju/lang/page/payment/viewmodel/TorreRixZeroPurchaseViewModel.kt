/*
 * Reads and writes zero-purchase product lists and a counter in an MMKV store obtained through
 * MmkvManager.getInstance3, using Gson to convert lists to and from JSON. The two getters parse
 * stored JSON and fall back to an empty list or to copies of TorreRixZeroPurchaseData.productList.
 * The two savers persist the shared currentList and randomList held by TorreRixZeroPurchaseData,
 * and the decoded keys alone decide which saved value each getter reads.
 */
package com.ju.lang.page.payment.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseData
import com.ju.lang.page.payment.data.TorreRixZeroPurchaseProductData
import unnamed.MmkvManager
import unnamed.StringDecoder

// 0元购ViewModel
class TorreRixZeroPurchaseViewModel : ViewModel() {
    // 获取商品列表
    fun getPurchaseProducts(context: Context): MutableList<TorreRixZeroPurchaseProductData> {
        val mmkv = MmkvManager.getInstance3(context = context)
        val productsJson = mmkv.getString(StringDecoder.decode(""), "")

        // A null or empty stored value both give a new empty list that callers can mutate.
        return if (productsJson.isNullOrEmpty()) {
            // 如果没有保存的商品列表，返回空列表
            mutableListOf()
        } else {
            // 解析已保存的商品列表
            Gson().fromJson(productsJson, object : TypeToken<MutableList<TorreRixZeroPurchaseProductData>>() {}.type)
        }
    }

    // 保存次数
    fun saveCount(context: Context,count:Int) {
        val mmkv =  MmkvManager.getInstance3(context = context)
        mmkv.putInt(StringDecoder.decode(""), count)
    }

    // 获取保存的次数
    fun getSavedCount(context: Context): Int {
        val mmkv = MmkvManager.getInstance3(context = context)
        // Returns 0 when no count has been saved.
        return mmkv.getInt(StringDecoder.decode(""), 0)
    }

    // 获取默认商品列表
    fun getDefaultProducts(context: Context): MutableList<TorreRixZeroPurchaseProductData> {
        val mmkv = MmkvManager.getInstance3(context = context)
        val defaultProductsJson = mmkv.getString(StringDecoder.decode(""), "")
        
        return if (defaultProductsJson.isNullOrEmpty()) {
            // 如果没有保存的默认商品列表，逐项复制商品数据生成新列表
            TorreRixZeroPurchaseData.productList.map { it.copy() }.toMutableList()
        } else {
            // 解析已保存的默认商品列表
            Gson().fromJson(defaultProductsJson, object : TypeToken<MutableList<TorreRixZeroPurchaseProductData>>() {}.type)
        }
    }

    fun saveCurrentList(context: Context) {
        val gson = Gson()
        // Saves currentList as it stands at call time; later changes to the list need another
        // save.
        val currentListJson = gson.toJson(TorreRixZeroPurchaseData.currentList)
        val mmkv =  MmkvManager.getInstance3(context = context)
        mmkv.putString(StringDecoder.decode(""), currentListJson)
    }

    fun saveRandomList(context: Context) {
        val gson = Gson()
        val randomListJson = gson.toJson(TorreRixZeroPurchaseData.randomList)
        val mmkv =  MmkvManager.getInstance3(context = context)
        mmkv.putString(StringDecoder.decode(""), randomListJson)
    }
}
