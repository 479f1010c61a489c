/*
 * Stores three groups of string lists plus a text note and a float rating for each name, all in
 * MMKV storage obtained through MmkvManager for the given context. Each list is held as one joined
 * string. The add and remove methods read that string, split it on a decoded separator, change the
 * list, join it with ListJoiner and write the whole string back. The get methods only read and
 * split. No call order is required, since every method reads current storage before acting.
 */
package unnamed

import android.content.Context

object FootprintStore {
    //添加到已吃列表
    fun addEatenFirst(context: Context,haveEaten:String){
        val mmkv = MmkvManager.getInstance(context)
        // getString falls back to an empty-string default when nothing has been stored yet.
        val eatenList = mmkv.getString(StringDecoder.decode(""),"")!! // 已吃的美食
        val list = eatenList.split(StringDecoder.decode("")).toMutableList() //将美食字符串分开
        // The contains check stops a second copy from being added; an item that is already present
        // keeps its position instead of moving to the front.
        if(!list.contains(haveEaten)){
            // Index 0 puts the newest item first; for example, stored [a, b] plus c becomes [c, a,
            // b].
            list.add(0,haveEaten)
        }
        // The full rejoined list overwrites the previous stored string rather than appending to
        // it.
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""),ListJoiner.join(list,StringDecoder.decode("")))
    }
    //从已吃列表中删除
    fun removeEaten(context: Context,haveEaten:String){
        val mmkv = MmkvManager.getInstance(context)
        val eatenList = mmkv.getString(StringDecoder.decode(""),"")!! // 已吃的美食
        val list = eatenList.split(StringDecoder.decode("")).toMutableList() //将美食字符串分开
        if(list.contains(haveEaten)){
            // remove drops only the first equal element; an absent item leaves the list unchanged,
            // but it is still written back.
            list.remove(haveEaten)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""),ListJoiner.join(list, StringDecoder.decode("")))
    }
    //获取已吃列表
    fun getEatenList(context: Context):List<String>{
        val mmkv = MmkvManager.getInstance(context)
        val eatenList = mmkv.getString(StringDecoder.decode(""),"")!! // 已吃的美食
        // The split result is returned directly in stored order, so the most recent additions come
        // first.
        val list = eatenList.split(StringDecoder.decode("")) //将美食字符串分开
        return list
    }
    //添加到想吃列表
    fun addWantToEat(context: Context,wantToEat:String){
        val mmkv = MmkvManager.getInstance(context)
        val wantList = mmkv.getString(StringDecoder.decode(""),"")!!
        val list = wantList.split(StringDecoder.decode("")).toMutableList()
        if(!list.contains(wantToEat)){
            // The rule matches the eaten list: skip the item if present, otherwise insert it at
            // the front.
            list.add(0,wantToEat)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""),ListJoiner.join(list, StringDecoder.decode("")))
    }
    //从想吃列表中删除
    fun removeWantToEat(context: Context,wantToEat:String){
        val mmkv = MmkvManager.getInstance(context)
        val wantList = mmkv.getString(StringDecoder.decode(""),"")!!
        val list = wantList.split(StringDecoder.decode("")).toMutableList()
        if(list.contains(wantToEat)){
            // Removing an absent name only rewrites the same joined string.
            list.remove(wantToEat)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""),ListJoiner.join(list, StringDecoder.decode("")))
    }
    //获取想吃列表
    fun getWantList(context: Context):List<String>{
        val mmkv = MmkvManager.getInstance(context)
        val wantList = mmkv.getString(StringDecoder.decode(""),"")!!
        val list = wantList.split(StringDecoder.decode(""))
        return list
    }
    //添加到想去列表
    fun addWantToVisit(context: Context,wantToVisit:String){
        val mmkv = MmkvManager.getInstance(context)
        val visitList = mmkv.getString(StringDecoder.decode(""),"")!!
        val list = visitList.split(StringDecoder.decode("")).toMutableList()
        if(!list.contains(wantToVisit)){
            // Front insertion keeps the most recently added place first.
            list.add(0,wantToVisit)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""),ListJoiner.join(list, StringDecoder.decode("")))
    }
    //从想去列表中删除
    fun removeWantToVisit(context: Context,wantToVisit:String){
        val mmkv = MmkvManager.getInstance(context)
        val visitList = mmkv.getString(StringDecoder.decode(""),"")!!
        val list = visitList.split(StringDecoder.decode("")).toMutableList()
        if(list.contains(wantToVisit)){
            list.remove(wantToVisit)
        }
        MmkvManager.getInstance(context).putString(StringDecoder.decode(""),ListJoiner.join(list, StringDecoder.decode("")))
    }
    //获取想去列表
    fun getVisitList(context: Context):List<String>{
        val mmkv = MmkvManager.getInstance(context)
        val visitList = mmkv.getString(StringDecoder.decode(""),"")!!
        // This is a read-only path with no write back, unlike add and remove.
        val list = visitList.split(StringDecoder.decode(""))
        return list
    }
    //设置食物感想
    fun setFootSense(footName:String,context: Context,sense:String){
        val mmkv = MmkvManager.getInstance(context)
        // The footName is appended to a decoded prefix, so each name has its own entry and a later
        // call overwrites its earlier note.
        mmkv.putString(StringDecoder.decode("")+footName,sense)
    }
    //设置景区评分
    fun setFootRating(footName: String,context:Context,ratingValue:Float){
        val mmkv = MmkvManager.getInstance(context)
        // Ratings use the same prefix-plus-name scheme but are stored as a float entry.
        mmkv.putFloat(StringDecoder.decode("")+footName,ratingValue)
    }
    //获取食物感想
    fun getFootSense(footName: String,context: Context):String{
        val mmkv = MmkvManager.getInstance(context)
        // A name with no stored note reads back as the empty default.
        val sense = mmkv.getString(StringDecoder.decode("")+footName,"")!!
        return sense
    }
    //获取景区评分
    fun getFootRating(footName: String,context: Context):Float{
        val mmkv = MmkvManager.getInstance(context)
        // An unset rating reads back as 0f, which looks the same as a stored rating of zero.
        val rating = mmkv.getFloat(StringDecoder.decode("")+footName,0f)
        return rating
    }
}
