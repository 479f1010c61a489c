/*
 * Persists per-project luggage lists, a running numeric id with its issued ids, and a title list,
 * all as JSON strings in the store returned by MmkvManager.getInstance3. Each luggage list sits
 * under the project id plus "_luggage" and is read, changed and rewritten whole, with items
 * matched by luggageName. nextId keeps "id" and "idList" in step, while saveIdList and
 * saveTitleList overwrite their stored lists outright.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.page.travel.bean.LuggageItemBean

object TravelLuggageStore {
    /**
     * Removes the first stored entry whose luggageName equals the given item's; later entries with
     * the same name stay.
     */
    fun removeLuggage(context: Context, travelProjectId: String, luggageItemBean: LuggageItemBean) {
        val trJson = MmkvManager.getInstance3(context).getString("${travelProjectId}_luggage", "")
        if (TextUtils.isEmpty(trJson)) {
            val arrayList = mutableListOf<LuggageItemBean>(luggageItemBean)
            val json = try {
                GsonUtils.toJson(arrayList)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
                    MmkvManager.getInstance3(context).putString("${travelProjectId}_luggage", json)
        } else {
            // A parse failure leaves list null, so the write below stores an empty JSON array.
            val list = try {
                GsonUtils.fromJson<List<LuggageItemBean>>(trJson ?: "", object :
                    com.google.gson.reflect.TypeToken<List<LuggageItemBean>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.toMutableList()
            list?.indexOfFirst {
                TextUtils.equals(it.luggageName, luggageItemBean.luggageName)
            }.apply {
                // indexOfFirst gives -1 when no name matches, which the this>=0 check turns into
                // no removal.
                if (this != null && list != null && list.isNotEmpty() && this>=0) {
                    list.removeAt(this)
                }
            }
            val json = try {
                GsonUtils.toJson(list?: ArrayList<LuggageItemBean>())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            MmkvManager.getInstance3(context).putString("${travelProjectId}_luggage", json)
        }
    }

    /**
     * Replaces the entry with the same luggageName, or adds the item if absent, always placing it
     * last: stored [A, B, C] with a new B gives [A, C, B].
     */
    fun upsertLuggage(context: Context, travelProjectId: String, luggageItemBean: LuggageItemBean) {
        val trJson = MmkvManager.getInstance3(context).getString("${travelProjectId}_luggage", "")
        // With no stored list yet, the item alone becomes the list.
        if (TextUtils.isEmpty(trJson)) {
            val arrayList = mutableListOf<LuggageItemBean>(luggageItemBean)
            val json = try {
                GsonUtils.toJson(arrayList)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
                    MmkvManager.getInstance3(context).putString("${travelProjectId}_luggage", json)
        } else {
            val list = try {
                GsonUtils.fromJson<List<LuggageItemBean>>(trJson ?: "", object :
                    com.google.gson.reflect.TypeToken<List<LuggageItemBean>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.toMutableList()
             list?.indexOfFirst {
                TextUtils.equals(it.luggageName, luggageItemBean.luggageName)
            }.apply {
                if (this != null && list != null && list.isNotEmpty() && this>=0) {
                    list.removeAt(this)
                }
            }
            list?.add(luggageItemBean)
            val json = try {
                GsonUtils.toJson(list?: ArrayList<LuggageItemBean>())
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            MmkvManager.getInstance3(context).putString("${travelProjectId}_luggage", json)
        }
    }
    fun getIdList(context: Context):List<Int>{
        val idJson = MmkvManager.getInstance3(context).getString("idList","")
        // A blank or missing value yields an empty list.
        val idList : MutableList<Int> = if(idJson.isNullOrBlank()){
            ArrayList()
        }else{
            Gson().fromJson(idJson, object : TypeToken<MutableList<Int>>(){}.type)
        }
        return idList
    }
    fun saveIdList(context: Context,idList:List<Int>){
        val idJson = Gson().toJson(idList)
        MmkvManager.getInstance3(context).putString("idList", idJson)
    }
    /**
     * A missing key and unparsable JSON both give an empty list.
     */
    fun getLuggageList(context: Context, travelProjectId: String): List<LuggageItemBean> {
        val trJson = MmkvManager.getInstance3(context).getString("${travelProjectId}_luggage", "")
        if (TextUtils.isEmpty(trJson)) {
            return arrayListOf()
        } else {
            return try {
                GsonUtils.fromJson<List<LuggageItemBean>>(trJson ?: "", object :
                    com.google.gson.reflect.TypeToken<List<LuggageItemBean>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }?.toMutableList() ?: arrayListOf()
        }
    }
    /**
     * The counter under "id" reads -1 when absent, so the first call returns 0; with 4 stored it
     * returns 5, appends 5 to idList and stores 5 as the new counter.
     */
    fun nextId(context: Context):Int{
        var id = MmkvManager.getInstance3(context).getInt("id",-1)
        val idJson = MmkvManager.getInstance3(context).getString("idList","")
        val idList : MutableList<Int> = if(idJson.isNullOrBlank()){
            ArrayList()
        }else{
            Gson().fromJson(idJson, object : TypeToken<MutableList<Int>>(){}.type)
        }
        val nextId = if(id!=-1) id+1 else 0
        idList.add(nextId)
        val nextJson = Gson().toJson(idList)
        MmkvManager.getInstance3(context).putString("idList",nextJson)
        MmkvManager.getInstance3(context).putInt("id",nextId)
        return nextId
    }
    /**
     * Returns a newly parsed mutable list, so changes to it are not saved until addTitle or
     * saveTitleList writes.
     */
    fun getTitleList(context: Context):MutableList<String>{
        val titleJson = MmkvManager.getInstance3(context).getString("titleList","")
        val titleList : MutableList<String> = if(titleJson.isNullOrBlank()){
            ArrayList()
        }else{
            Gson().fromJson(titleJson, object : TypeToken<MutableList<String>>(){}.type)
        }
        return titleList
    }
    /**
     * Appends to the end, duplicates included, and rewrites the whole stored list.
     */
    fun addTitle(context: Context,title:String){
        val titleList = getTitleList(context)
        titleList.add(title)
        val titleJson = Gson().toJson(titleList)
        MmkvManager.getInstance3(context).putString("titleList",titleJson)
    }
    /**
     * Replaces the stored titles entirely with the given list.
     */
    fun saveTitleList(context: Context,title:List<String>){
        val titleJson = Gson().toJson(title)
        MmkvManager.getInstance3(context).putString("titleList",titleJson)
    }
}
