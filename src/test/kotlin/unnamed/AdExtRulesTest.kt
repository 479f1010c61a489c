/*
 * Tests two behaviours of the ad extension code, with the SDK initialised before each test. The
 * first is how an array request turns a raw body into either a JSONArray or a VolleyError. The
 * second is how the risk query resets a stored daily count. Results are read back from collecting
 * lists, or from the same preference store the helper writes.
 */
package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.android.volley.ParseError
import com.android.volley.VolleyError
import com.ju.lang.ad.TorreRixAdSdk
import com.talratra.guang.base.net.YGServerError
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

/** The ad SDK's array requests accept only the server's success envelope; the reward-video count starts anew each day. */
@RunWith(RobolectricTestRunner::class)
class AdExtRulesTest {

    private lateinit var app: Application

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val sdk = TorreRixAdSdk.instance
        sdk.initSdk(app, sdk.buildParams { })
    }

    /** An array request whose answers land in [arrays] and [errors]. */
    private fun request(arrays: MutableList<JSONArray>, errors: MutableList<VolleyError>) =
        JsonArrayNetTask.JsonStringRequest(1, "http://127.0.0.1/", JSONObject(), "{}",
            { arrays.add(it) }, { errors.add(it) }, 0)

    @Test
    fun anArrayRequestPassesOnTheDataOfASuccessEnvelopeOnly() {
        val arrays = mutableListOf<JSONArray>()
        val errors = mutableListOf<VolleyError>()

        request(arrays, errors).deliverResponse("""{"code":0,"data":[{"indicatorValue":3}]}""")
        assertEquals(3, arrays.single().getJSONObject(0).getInt("indicatorValue"))

        // A non-zero code must become a YGServerError whose errorCode is the code and whose
        // message is the msg text.
        request(arrays, errors).deliverResponse("""{"code":401,"msg":"expired"}""")
        val refused = errors.single() as YGServerError
        assertEquals(401, refused.errorCode)
        assertEquals("expired", refused.message)

        // An object under data and a body that is not JSON must both land in errors, so arrays
        // keeps its single entry.
        request(arrays, errors).deliverResponse("""{"code":0,"data":{"indicatorValue":3}}""")
        request(arrays, errors).deliverResponse("not json")
        assertEquals(1, arrays.size)
        // errors[1] comes from the object-valued data and errors[2] from the unparseable text, in
        // delivery order.
        assertTrue(errors[1] !is YGServerError)
        assertTrue(errors[2] is ParseError)
    }

    @Test
    fun theRewardVideoCountOfTodayIsResetOnTheFirstRiskQueryOfTheDay() {
        val store = PrefsStore2(app, "SceneAdExt_SP")
        store.putInt(AppStartup.dateTag, 5)
        // A last query time of now keeps the query within the same day, so the stored count of 5
        // must survive.
        store.putLong("ext_last_query_time", System.currentTimeMillis())
        SceneAdExtHelper(app).queryRiskInfo(false)
        assertEquals(5, store.getInt(AppStartup.dateTag))

        // Moving the last query back one day makes the next query the first of a new day. The
        // count drops to 0 and the time is rewritten to at least before.
        store.putLong("ext_last_query_time", System.currentTimeMillis() - TimeUnit.DAYS.toMillis(1))
        val before = System.currentTimeMillis()
        SceneAdExtHelper(app).queryRiskInfo(false)
        assertEquals(0, store.getInt(AppStartup.dateTag))
        assertTrue(store.getLong("ext_last_query_time") >= before)
    }
}
