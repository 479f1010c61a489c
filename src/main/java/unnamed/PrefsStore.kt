/*
 * Persists the SDK's small settings, counters, strings and timestamps in an MMKV key-value store.
 * Every member fetches the store through MmkvManager.getMmkv with LingDongSdk's application, and
 * takes its key from StringDecoder.decode. The object holds no state of its own, and its methods
 * need no call order. Most members are one-line writers, or readers that return a fixed default
 * when nothing is stored. Two records, BlankClickAreaData and LingDongWakePopWindowDataBean, are
 * kept as Gson JSON strings. getTodayCount combines a stored display time with a stored counter
 * and may reset that counter while reading.
 */
package unnamed

import com.google.gson.Gson
import com.valmefen.dong.LingDongSdk
import com.valmefen.dong.data.BlankClickAreaData
import com.valmefen.dong.data.LingDongWakePopWindowDataBean
import com.valmefen.dong.widget.LingDongWidgetModule
import com.relax.game.utils.util.DateTimeUtil

/**
 * Stateless singleton: each method looks up the store anew through MmkvManager.getMmkv and keeps
 * nothing between calls, so members can be called from anywhere in any order.
 */
object PrefsStore {
    /**
     * Stores the string unchanged; no format or emptiness check is done here.
     */
    fun saveTime(time: String) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putString(StringDecoder.decode(""), time)
    }

    /**
     * Gives an empty string when nothing is stored; the !! turns a null from getString into a
     * NullPointerException instead of a null return.
     */
    fun loadTime(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""), "")!!
    }
    /**
     * Writes the caller's value as given; unlike the mark methods, which read
     * System.currentTimeMillis themselves, the time here is chosen by the caller.
     */
    fun saveShownAt(shownAt: Long) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putLong(StringDecoder.decode(""), shownAt)
    }

    fun saveIndex(index: Int) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putInt(StringDecoder.decode(""), index)
    }

    /**
     * Records the wall-clock time in milliseconds since the epoch, so later comparisons against it
     * move if the device clock is changed.
     */
    fun markCurrentTime(){
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    /**
     * Yields 0L when the key was never written, so a caller computing now minus this value gets
     * the whole epoch span on first use, e.g. 1,700,000,000,000 ms rather than a small gap.
     */
    fun getSavedTimestamp(): Long {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getLong(StringDecoder.decode(""), 0L)

    }

    /**
     * Returns 0 when nothing has been stored, which cannot be told apart from a stored 0.
     */
    fun getSavedCount(): Int {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getInt(StringDecoder.decode(""),0)
    }

    /**
     * Defaults to false, so an unset flag reads the same as one explicitly saved as false.
     */
    fun getStoredFlag(): Boolean {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getBoolean(StringDecoder.decode(""), false)
    }

    /**
     * Rebuilds BlankClickAreaData from stored JSON with a new Gson instance on each call, so every
     * call returns a separate object.
     */
    fun getBlankClickArea(): BlankClickAreaData?{
        // The elvis operator maps a null from getString to an empty string, so the blank check
        // below covers both the missing and the empty case.
        val dataStr = MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getString(
            StringDecoder.decode(""),
            ""
        )?:""
        // Missing, empty or whitespace-only text gives null without calling Gson; any other text
        // goes to fromJson, which throws JsonSyntaxException on malformed JSON rather than
        // returning null.
        return if(dataStr.isNotBlank()){
            Gson().fromJson(dataStr,BlankClickAreaData::class.java)
        }else{
            null
        }
    }

    fun getSavedIndex(): Int {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getInt(StringDecoder.decode(""),0)
    }

    /**
     * Stamps the current time in milliseconds; calling it again overwrites the earlier stamp, so
     * only the latest launch is kept.
     */
    fun markLaunchTime(){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    fun saveDate(time: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putString(StringDecoder.decode(""),time)
    }

    fun saveSelectedPosition(position: Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putInt(StringDecoder.decode(""),position)
    }

    fun markShownTime(){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    /**
     * Stores whatever Long the caller passes, including 0 or negative values, without checking it.
     */
    fun saveTimestamp(time: Long){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putLong(StringDecoder.decode(""),time)
    }

    fun saveData(data: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putString(StringDecoder.decode(""),data)
    }

    /**
     * Reads back 0L when unset, the same default the other Long getters here use unless noted.
     */
    fun getCachedTimestamp(): Long {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getLong(StringDecoder.decode(""), 0L)
    }

    /**
     * The elvis fallback gives an empty string even if getString returns null, where several other
     * String getters here use !! and would throw instead.
     */
    fun getCachedText(): String {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""), "") ?: ""
    }

    fun saveCurrentPosition(position: Int) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putInt(StringDecoder.decode(""),position)
    }

    /**
     * The key and the default both come from StringDecoder.decode, so an unset entry returns the
     * decoder's output, which need not be an empty string.
     */
    fun getStoredLabel(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""),StringDecoder.decode(""))!!
    }

    fun getStoredUrl(): String {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""), "")!!
    }

    fun getStoredToken(): String {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""), "")!!
    }

    /**
     * A Boolean write replaces any earlier value under the key; there is no method here that
     * removes the entry.
     */
    fun saveEnabled(value : Boolean){
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putBoolean(StringDecoder.decode(""),value)
    }

    fun getStoredCounter(): Int{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getInt(StringDecoder.decode(""),0)
    }

    fun saveHasFlag(has : Boolean){
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putBoolean(StringDecoder.decode(""),has)
    }

    fun getStoredDuration(): Long{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getLong(StringDecoder.decode(""),0)
    }

    /**
     * With no stored count, the default is the size of the widget config's enabled-name list at
     * call time. For example, three enabled names and nothing stored gives 3. The config lookup
     * runs on every call, even when a stored value makes it unused.
     */
    fun getWidgetCount(): Int{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getInt(StringDecoder.decode(""),
                LingDongWidgetModule.instance.getWidgetConfig().getEnabledWidgetNames().size)
    }

    fun getLastPopupTime():Long{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getLong(StringDecoder.decode(""),0L)
    }

    /**
     * Read by getTodayCount to decide whether the stored count still belongs to today; 0L when
     * nothing was stored.
     */
    fun getLastDisplayTime(): Long {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getLong(StringDecoder.decode(""), 0L)
    }

    fun saveFlagValue(value: Boolean) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putBoolean(StringDecoder.decode(""),value)
    }

    fun getStoredLevel():Int{
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getInt(StringDecoder.decode(""),0)
    }

    fun saveContent(data:String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putString(StringDecoder.decode(""),data)
    }

    fun getStoredContent():String{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""),"")!!
    }

    fun getStoredName():String{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""),"")?:""
    }

    /**
     * Stores the Long as given; the getter below returns 0 when this was never called.
     */
    fun saveDelay(time: Long) {
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putLong(StringDecoder.decode(""), time)
    }

    fun getStoredDelay(): Long{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getLong(
            StringDecoder.decode(""), 0
        )
    }

    fun saveVisibleFlag(value : Boolean){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putBoolean(
             StringDecoder.decode(""), value
         )
    }

    fun saveFullScreen(isFullScreen: Boolean) {
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putBoolean(
            StringDecoder.decode(""), isFullScreen
        )
    }

    fun saveCount(count: Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""), count
        )
    }

    fun getStoredCreatedAt(): Long{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getLong(
              StringDecoder.decode(""),0
         )
    }

    fun markAccessTime(){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    fun saveStyle(style: Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""), style
        )
    }

    /**
     * Returns the stored count only while getLastDisplayTime falls on today per
     * DateTimeUtil.isToday. Otherwise it writes 0 through saveCounter and returns 0, so a read can
     * change stored state. Example: display time yesterday and a stored 5 gives 0, and every call
     * repeats this branch until the display time is moved to today.
     */
    fun getTodayCount(): Int {
        // With no display time stored, isToday receives 0L, the start of the epoch.
        return if (!DateTimeUtil.isToday(getLastDisplayTime())) {
            saveCounter(0)
            0
        } else {
            // Same-day branch: reads the count with 0 as default and writes nothing.
            MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getInt(
                StringDecoder.decode(""), 0
            )
        }
    }

    fun getStoredKey(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getString(
            StringDecoder.decode(""), "")!!
    }

    fun getStoredAlias(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getString(
            StringDecoder.decode(""), "")!!
    }

    fun saveAlias(data: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
            StringDecoder.decode(""),data
        )
    }

    /**
     * Also used by getTodayCount to reset to 0; any Int is accepted, negatives included, with no
     * bounds check.
     */
    fun saveCounter(count:Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""),count
        )
    }

    fun getStoredPath(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""), "")!!
    }

    fun saveLastIndex(index: Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""),index
        )
    }

    fun saveStyleName(style: String) {
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
            StringDecoder.decode(""),style
        )
    }

    fun saveNeedFlag(need: Boolean){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putBoolean(
            StringDecoder.decode(""),need
        )
    }

    fun saveActiveFlag(value: Boolean) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putBoolean(StringDecoder.decode(""), value)
    }

    /**
     * The default is the clock at call time, so an unset entry reads as now and elapsed-time
     * checks against it start near zero. Two reads before anything is stored return different
     * values.
     */
    fun getStoredTimeOrNow(): Long {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getLong(
            StringDecoder.decode(""), System.currentTimeMillis()
        )
    }

    /**
     * Defaults to false when the key is absent.
     */
    fun getStoredSwitch(): Boolean {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getBoolean(
            StringDecoder.decode(""), false
        )
    }

    fun saveMode(mode: Int) {
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""), mode
        )
    }

    fun saveValue(data: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
            StringDecoder.decode(""),data
        )
    }

    fun saveMinValue(min: Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""), min
        )
    }

    fun savePageIndex(index : Int) {
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
               StringDecoder.decode(""), index
        )
    }

    fun saveText(data: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
             StringDecoder.decode(""), data
         )
    }

    fun saveMinCount(min: Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""), min
        )
    }

    fun saveSwitch(value:Boolean){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putBoolean(
            StringDecoder.decode(""), value
        )
    }

    fun getStoredBool(): Boolean {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getBoolean(
              StringDecoder.decode(""), false
        )
    }

    fun getStoredValue(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getString(
            StringDecoder.decode(""), "")!!
    }

    fun getStoredCode(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getString(
            StringDecoder.decode(""), "")!!
    }

    /**
     * Serializes the whole object to JSON with a fresh Gson and replaces any earlier value; the
     * parameter is non-null, so this cannot clear the entry.
     */
    fun saveBlankClickArea(blankClickAreaData: BlankClickAreaData){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
            StringDecoder.decode(""), Gson().toJson(blankClickAreaData)
        )
    }

    /**
     * Stamps the current time in milliseconds, overwriting the previous stamp under its key.
     */
    fun markRefreshTime(){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    fun saveNote(data: String) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putString(StringDecoder.decode(""),data)
    }

    fun saveDateTime(time: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putString(StringDecoder.decode(""),time)
    }

    fun markUpdateTime(){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    /**
     * Returns 180 rather than 0 when nothing is stored.
     */
    fun getStoredAngle(): Int {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getInt(
            StringDecoder.decode(""), 180
        )
    }

    /**
     * Defaults to 1, not 0, when the key is absent.
     */
    fun getStoredStep(): Int {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getInt(
            StringDecoder.decode(""),
            1
        )
    }

    /**
     * Rebuilds LingDongWakePopWindowDataBean from stored JSON, or gives null when none is stored.
     */
    fun getWakePopData(): LingDongWakePopWindowDataBean? {
        val json =  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getString(StringDecoder.decode(""),"")

        // Only null or empty text is skipped here; unlike getBlankClickArea, whitespace-only text
        // still reaches Gson.
        if (json.isNullOrEmpty()) return null

        // Malformed JSON makes fromJson throw JsonSyntaxException instead of returning null, so
        // callers see an exception, not an empty result.
        return Gson().fromJson(json, LingDongWakePopWindowDataBean::class.java)
    }

    fun saveWakeTime(time: Long) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putLong(StringDecoder.decode(""),time)
    }

    /**
     * Defaults to false when nothing is stored.
     */
    fun getStoredToggle(): Boolean {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getBoolean(
            StringDecoder.decode(""),
            false
        )
    }

    fun markSyncTime() {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    /**
     * Returns 0L when the key was never written, so on first use an elapsed time measured from it
     * spans the whole epoch.
     */
    fun getStoredSyncTime(): Long {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getLong(StringDecoder.decode(""), 0L)
    }

    fun getStoredInterval(): Long {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getLong(StringDecoder.decode(""),0)
    }

    fun getStoredRetry(): Int {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getInt(StringDecoder.decode(""),0)
    }

    fun saveHint(value: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
            StringDecoder.decode(""),value
        )
    }

    fun getStoredOffset(): Long {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getLong(
            StringDecoder.decode(""),0
        )
    }

    /**
     * Defaults to 1 when unset, like getStoredSlot below.
     */
    fun getStoredVersion(): Int {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getInt(StringDecoder.decode(""),1)
    }

    fun getStoredLimit(): Long {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getLong(StringDecoder.decode(""),0)
    }

    fun getStoredSlot(): Int {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .getInt(StringDecoder.decode(""),1)
    }

    fun getStoredEnabled(): Boolean {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getBoolean(
            StringDecoder.decode(""), false
        )
    }

    /**
     * Key, default and null fallback all come from StringDecoder.decode, so this never returns
     * null, even if getString yields null.
     */
    fun getStoredTag(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getString(
            StringDecoder.decode(""), StringDecoder.decode("")) ?: StringDecoder.decode("")
    }

    fun saveTag(data: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
            StringDecoder.decode(""),data
        )
    }

    /**
     * Stores the index as given; getStoredSlot returns 1 while the key is unset.
     */
    fun saveSlot(index: Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""), index
        )
    }

    fun getStoredStartTime(): Long {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getLong(
            StringDecoder.decode(""), 0
        )
    }

    /**
     * Defaults to false, so an unset entry reads as off.
     */
    fun isStoredAutoShow(): Boolean {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getBoolean(
                StringDecoder.decode(""), false
            )
    }

    fun isStoredAutoStart(): Boolean {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getBoolean(
            StringDecoder.decode(""), false
        )
    }

    /**
     * Returns 15 when nothing has been stored.
     */
    fun getStoredIntervalMinutes(): Int {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getInt(
              StringDecoder.decode(""), 15
        )
    }

    fun getStoredTimeout(): Long{
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getLong(StringDecoder.decode(""),
            0
        )
    }

    /**
     * The only Boolean getter here that defaults to true, so an unset entry reads as enabled until
     * saveShowEnabled(false) or another write changes it.
     */
    fun isStoredShowEnabled(): Boolean {
        return  MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getBoolean(
             StringDecoder.decode(""), true
         )
    }

    fun saveShowEnabled(show: Boolean) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putBoolean(
             StringDecoder.decode(""), show
         )
    }

    /**
     * Empty string when unset; the !! throws NullPointerException if getString returns null.
     */
    fun getStoredIdentifier(): String {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getString(
           StringDecoder.decode( ""), "")!!
    }

    fun markLastUsedTime(){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
            .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    /**
     * Defaults to false when the key is absent.
     */
    fun isStoredActive(): Boolean {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getBoolean(
             StringDecoder.decode(""),
            false
        )
    }

    fun markLastOpenTime() {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication())
             .putLong(StringDecoder.decode(""), System.currentTimeMillis())
    }

    /**
     * Writes the string exactly as passed; nothing in this method transforms or parses it.
     */
    fun saveRawData(data : String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
           StringDecoder.decode( ""),data
        )
    }

    fun saveSource(data: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
            StringDecoder.decode(""),data
        )
    }

    fun saveModel(model : Int) {
         MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
             StringDecoder.decode(""),model
         )
    }

    /**
     * Stores the caller's Long as given, without reading the clock.
     */
    fun saveTimeValue(time: Long){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putLong(
           StringDecoder.decode( ""),time
        )
    }

    /**
     * Writes the string as passed, with no transformation in this method.
     */
    fun saveCredential(data: String){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putString(
            StringDecoder.decode(""),data
        )
    }

    /**
     * Returns 0 when nothing has been stored.
     */
    fun getStoredPriority(): Int {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getInt(
            StringDecoder.decode(""), 0
        )
    }

    fun saveLayoutStyle(style: Int){
        MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).putInt(
            StringDecoder.decode(""), style
        )
    }

    /**
     * Returns 0 when nothing has been stored, which matches a stored 0.
     */
    fun getStoredRank(): Int {
        return MmkvManager.getMmkv(LingDongSdk.Companion.getApplication()).getInt(
            StringDecoder.decode(""),0
        )
    }
}
