/*
 * Holds LiveData for points, reward info, tasks, check-in and new-user status, and fills it from
 * RequestNetData callbacks. Flags and point totals are kept in MmkvManager storage. Each request
 * wraps a url and a params object, reads a string field from the response and parses it with Gson.
 * A blank response posts null, or false for the new-user status. The doubled flag switches point
 * writes between addRewardPoints and savePointsIfAllowed. The set methods replace whole LiveData
 * instances, so they must run before anything observes or requests through them.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.torrerix.page_step.data.ActionTypeData
import com.torrerix.page_step.data.RewardData
import com.torrerix.page_step.data.isNewUser
import com.relax.game.data.net.RequestNetData
import org.json.JSONObject

class RewardPointsManager {

    /**
     * rewardData and pointsData are vals and are never replaced. The other three are vars so the
     * set methods at the end can swap them.
     */
    private val rewardData = MutableLiveData<RewardData>()
    private val pointsData = MutableLiveData<RewardData>()
    private var newUserState = MutableLiveData<Boolean>()
    private var taskData = MutableLiveData<RewardData>()
    private var checkInData = MutableLiveData<RewardData>()

    fun getPointsData(): MutableLiveData<RewardData> {
        return pointsData
    }

    fun getRewardData(): MutableLiveData<RewardData> {
        return rewardData
    }

    fun getNewUserState(): MutableLiveData<Boolean> {
        return newUserState
    }

    fun getCheckInData(): MutableLiveData<RewardData> {
        return checkInData
    }

    fun getTaskData(): MutableLiveData<RewardData> {
        return taskData
    }

    /**
     * Divides the raw value by 10000, so a raw 25000 becomes 2.5. Null data, or a null anywhere
     * along the chain, gives 0.
     */
    fun getOptionPoints(data: RewardData?): Float {
        return (data?.data?.integral?.optionPoint ?: 0.0f) / 10000
    }

    /**
     * Same scaling as getOptionPoints, applied to point instead of optionPoint.
     */
    fun getPointValue(data: RewardData?): Float {
        return (data?.data?.integral?.point ?: 0.0f) / 10000
    }

    fun saveCountdownTime(time: Int, context: Context) {
        MmkvManager.getInstance3(context).putInt(StringDecoder.decode(""), time)
    }

    fun getCountdownTime(context: Context): Int {
        return MmkvManager.getInstance3(context).getInt(StringDecoder.decode(""), 0)
    }

    fun setNewUserFlagSet(context: Context) {
        MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode(""), true)
    }

    fun setDoubledFlagSet(context: Context) {
        MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode(""), true)
    }

    fun isDoubledFlagSet(context: Context): Boolean {
        return MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode(""), false)
    }

    fun isNewUserFlagSet(context: Context): Boolean {
        return MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode(""), false)

    }

    fun setNewUserFlag(context: Context, isNew: Boolean) {
        MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode(""), isNew)
    }

    fun isTaskFlagSet(context: Context): Boolean {
        return MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode(""), false)
    }

    fun isPayoutDialogShown(context: Context): Boolean {
        return MmkvManager.getInstance3(context).getBoolean(StringDecoder.decode(""), false)

    }

    fun setPayoutDialogShown(context: Context) {
        MmkvManager.getInstance3(context).putBoolean(StringDecoder.decode(""), true)
    }

    fun getSavedPoints(context: Context): Float {
        return MmkvManager.getInstance3(context).getFloat(StringDecoder.decode(""), 0.0f)
    }

    /**
     * Adds only while the doubled flag is set. It reads the total from getSavedPoints, adds the
     * scaled option points and writes through savePoints, so a stored 1.5 plus a raw 5000 gives
     * 2.0.
     */
    fun addRewardPoints(data: RewardData?, context: Context) {
        if (!isDoubledFlagSet(context)) return
        val optionPoints = getOptionPoints(data)
        savePoints(getSavedPoints(context) + optionPoints, context)

    }


    /**
     * Uses the opposite condition to addRewardPoints. It writes only while the doubled flag is
     * unset, so after setDoubledFlagSet this method no longer changes the total.
     */
    fun savePointsIfAllowed(totalPoint: Float, context: Context) {
        if (isDoubledFlagSet(context)) return
        MmkvManager.getInstance3(context).putFloat(StringDecoder.decode(""), totalPoint)
    }

    /**
     * Writes whatever it is given, without checking the doubled flag.
     */
    fun savePoints(totalPoint: Float, context: Context) {
        MmkvManager.getInstance3(context).putFloat(StringDecoder.decode(""), totalPoint)
    }


    /**
     * These three arguments are not sent in the request. They are copied onto the parsed
     * RewardData so that observers of pointsData receive them along with the response.
     */
    fun requestRewardData(
        showPayoutsDialog: Boolean = false,
        isDoubling: Boolean = true,
        actionTypeData: ActionTypeData? = ActionTypeData.NULL
    ) {
        val url = StringDecoder.decode("")

        // Two integer parameters, 1 and 0. requestTaskData, requestCheckInData and
        // requestRewardInfo build the same shape.
        val paramsBody = JSONObject().apply {
            put(StringDecoder.decode(""), 1)
            put(StringDecoder.decode(""), 0)

        }
        // This wrapper is what RequestNetData.postRequest receives: the url plus the params body.
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), url)
            put(StringDecoder.decode(""), paramsBody)
        }
        RequestNetData.postRequest(jsonObject, object : JsonCallback2 {
            override fun callback(obj: JSONObject) {
                // The payload arrives as a JSON string inside obj. opt returns null for a missing
                // field, which the blank check treats like an empty reply. A non-string value
                // would make the cast throw.
                val result = obj.opt(StringDecoder.decode("")) as String?

                if (result.isNullOrBlank()) {
                    // Posts null instead of skipping, so pointsData observers must handle a null
                    // RewardData.
                    getPointsData().postValue(null)
                    return
                }
                // Gson throws on malformed JSON, and then nothing is posted.
                val fromJson = Gson().fromJson(result, RewardData::class.java)
                fromJson.isDoubling = isDoubling
                fromJson.isShowPayoutsDialog = showPayoutsDialog
                fromJson.actionTypeData = actionTypeData

                // postValue is usable from any thread and delivers on the main thread. Several
                // quick posts may collapse so that only the last is seen.
                getPointsData().postValue(fromJson)
            }
        })
    }

    fun requestTaskData() {
        val url = StringDecoder.decode("")

        val paramsBody = JSONObject().apply {
            put(StringDecoder.decode(""), 1)
            put(StringDecoder.decode(""), 0)
        }

        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), url)
            put(StringDecoder.decode(""), paramsBody)
        }


        RequestNetData.postRequest(jsonObject, object : JsonCallback2 {
            override fun callback(obj: JSONObject) {

                val result = obj.opt(StringDecoder.decode("")) as String?

                if (result.isNullOrBlank()) {
                    // Goes through getTaskData, so it targets whichever LiveData setTaskData
                    // installed most recently.
                    getTaskData().postValue(null)
                    return
                }
                val fromJson = Gson().fromJson(result, RewardData::class.java)
                getTaskData().postValue(fromJson)
            }
        })
    }

    fun requestNewUserStatus() {
        val url = StringDecoder.decode("")
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), url)
            // This request sends an empty params object instead of the two integers the other
            // requests use.
            put(StringDecoder.decode(""), JSONObject())
        }



        RequestNetData.postRequest(jsonObject, object : JsonCallback2 {
            override fun callback(obj: JSONObject) {

                val result = obj.opt(StringDecoder.decode("")) as String?

                if (result.isNullOrBlank()) {

                    // A blank reply counts as not a new user, the same as a missing newUserProcess
                    // below.
                    getNewUserState().postValue(false)
                    return
                }
                val fromJson = Gson().fromJson(result, isNewUser::class.java)

                // When the nested newUserProcess object is absent, the status is posted as false.
                if (fromJson.data.newUserProcess != null)
                    getNewUserState().postValue(fromJson.data.newUserProcess.newUserProcess)
                else getNewUserState().postValue(false)

            }
        })
    }

    fun requestCheckInData() {
        val url = StringDecoder.decode("")
        val paramsBody = JSONObject().apply {
            put(StringDecoder.decode(""), 1)
            put(StringDecoder.decode(""), 0)
        }

        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), url)
            put(StringDecoder.decode(""), paramsBody)
        }

        RequestNetData.postRequest(jsonObject, object : JsonCallback2 {
            override fun callback(obj: JSONObject) {
                val result = obj.opt(StringDecoder.decode("")) as String?

                if (result.isNullOrBlank()) {
                    // Posts null here as well, and since the target is found through
                    // getCheckInData it follows any setCheckInData replacement.
                    getCheckInData().postValue(null)

                    return
                }
                val fromJson = Gson().fromJson(result, RewardData::class.java)
                getCheckInData().postValue(fromJson)

            }
        })
    }

    fun requestRewardInfo() {
        val url = StringDecoder.decode("")

        val paramsBody = JSONObject().apply {
            put(StringDecoder.decode(""), 1)
            put(StringDecoder.decode(""), 0)
        }
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(""), url)
            put(StringDecoder.decode(""), paramsBody)
        }
        RequestNetData.postRequest(jsonObject, object : JsonCallback2 {
            override fun callback(obj: JSONObject) {

                val result = obj.opt(StringDecoder.decode("")) as String?

                if (result.isNullOrBlank()) {
                    // rewardData is a val, so this always posts to the same instance that
                    // getRewardData returned earlier.
                    getRewardData().postValue(null)
                    return
                }
                val fromJson = Gson().fromJson(result, RewardData::class.java)
                getRewardData().postValue(fromJson)
            }
        })
    }


    /**
     * Replaces the LiveData object, not its value. Observers on the old instance miss later posts,
     * so call this before observing or calling requestCheckInData.
     */
    fun setCheckInData(data: MutableLiveData<RewardData>) {
        checkInData = data
    }

    /**
     * Same replacement rule as setCheckInData, applied to the new-user status that
     * requestNewUserStatus posts to.
     */
    fun setNewUserState(data: MutableLiveData<Boolean>) {
        newUserState = data
    }

    /**
     * Same replacement rule, applied to the LiveData that requestTaskData fills.
     */
    fun setTaskData(data: MutableLiveData<RewardData>) {
        taskData = data
    }
}
