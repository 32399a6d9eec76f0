/*
 * Checks the values DeviceParamsUtils produces: the device parameters that
 * LoginRepository.initDevice posts, device name formatting and Xiaomi detection, and SIM operator
 * strings read from Robolectric's shadowed TelephonyManager and SubscriptionManager. It also
 * checks that the screen size and user agent are computed once and then cached.
 */
package com.quaberel.base.util

import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.view.WindowManager
import android.webkit.WebView
import com.obvavo.aidraw.LoginRepository
import com.quaberel.base.net.NetManager
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

/** DeviceParamsUtils, as LoginRepository.initDevice reports the device. */
@RunWith(RobolectricTestRunner::class)
class DeviceParamsUtilsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use shadows the TelephonyManager the application returns at that moment.
     */
    private val phone get() = shadowOf(app.getSystemService(TelephonyManager::class.java))

    /**
     * The posted JSON must carry the default WebView user agent, "name-code" for SIM 1, and
     * "Unknown" for SIM 2 when no subscriptions exist. The mac field must be six uppercase hex
     * pairs or empty, since the regex's second alternative is empty.
     */
    @Test fun initDeviceSendsTheDeviceParams() {
        val server = MockWebServer().apply { start() }
        try {
            server.enqueue(MockResponse().setBody("""{"code":200,"data":"dev-1"}"""))
            NetManager.setDefaultTargetUrl(server.url("/").toString())
            phone.setSimOperator("46001")
            val r = runBlocking { LoginRepository().initDevice(DeviceParamsUtils.getUserAgent()) }
            assertEquals("dev-1", r.data)
            val sent = server.takeRequest()
            assertEquals("/device/init", sent.path)
            val json = JSONObject(sent.body.readUtf8())
            assertEquals(WebView(app).settings.userAgentString, json.getString("ua"))
            assertEquals("中国联通-46001", json.getString("sim1"))
            assertEquals("Unknown", json.getString("sim2"))
            assertEquals(DeviceParamsUtils.getDeviceName(), json.getString("phoneName"))
            assertEquals(Runtime.getRuntime().availableProcessors(), json.getInt("cpuNumber"))
            assertTrue(json.getDouble("screenSize") > 0)
            assertTrue(json.getString("mac").matches(Regex("([0-9A-F]{2}:){5}[0-9A-F]{2}|")))
        } finally {
            server.shutdown()
        }
    }

    @Test fun deviceNameXiaomiAndOperators() {
        ShadowBuild.setManufacturer("acme")
        ShadowBuild.setModel("acme X1")
        // When the model starts with the manufacturer, the capitalised model is used: "acme X1"
        // gives "Acme X1". Otherwise the capitalised manufacturer is prefixed: "x1" gives "Acme
        // x1".
        assertEquals("Acme X1", DeviceParamsUtils.getDeviceName())
        assertFalse(DeviceParamsUtils.isXiaomiDevice())
        ShadowBuild.setModel("x1")
        assertEquals("Acme x1", DeviceParamsUtils.getDeviceName())
        // A model of "MI 9" counts as Xiaomi even with another manufacturer, and so does the
        // manufacturer "Xiaomi".
        ShadowBuild.setModel("MI 9")
        assertTrue(DeviceParamsUtils.isXiaomiDevice())
        ShadowBuild.setManufacturer("Xiaomi")
        ShadowBuild.setModel("Redmi")
        assertTrue(DeviceParamsUtils.isXiaomiDevice())
        // An empty operator code yields "Unknown-" with nothing after the dash.
        mapOf("46000" to "中国移动", "46006" to "中国联通", "46005" to "中国电信", "" to "Unknown").forEach { (code, name) ->
            phone.setSimOperator(code)
            assertEquals("$name-$code", DeviceParamsUtils.getSim1Info(app))
        }
        // SIM 2 is reported from the second active subscription, as its operator name joined to
        // its ICC id.
        fun sim(id: Int, mnc: String) = SubscriptionInfoBuilder.newBuilder().setId(id).setIccId("8986$id")
            .setMcc("460").setMnc(mnc).buildSubscriptionInfo()
        shadowOf(app.getSystemService(SubscriptionManager::class.java)).setActiveSubscriptionInfos(sim(1, "00"), sim(2, "01"))
        assertEquals("中国联通-89862", DeviceParamsUtils.getSim2Info(app))
    }

    @Test fun screenInchAndUserAgentAreComputedOnceThenKept() {
        // mInch is zeroed through reflection so the size is computed afresh, and zeroed again
        // afterwards so later tests start the same way.
        val inch = DeviceParamsUtils::class.java.getDeclaredField("mInch").apply { isAccessible = true }
        val savedUa = DeviceParamsUtils.ua
        try {
            inch.setDouble(null, 0.0)
            val display = shadowOf(app.getSystemService(WindowManager::class.java)!!.defaultDisplay)
            display.apply {
                setRealWidth(1080); setRealHeight(2400); setXdpi(400f); setYdpi(400f)
            }
            // 1080 and 2400 px at 400 dpi give 2.7 by 6 inches, a diagonal of about 6.58, reported
            // as 6.6.
            assertEquals(6.6, DeviceParamsUtils.getScreenInch(app), 0.0)
            display.setRealWidth(2160)
            // Doubling the width changes nothing, because the cached size is returned.
            assertEquals(6.6, DeviceParamsUtils.getScreenInch(app), 0.0)
            DeviceParamsUtils.ua = ""
            // With ua empty and no application set, getUserAgent builds a fixed fallback string
            // instead of asking WebView.
            ContextHolder.setApplication(null)
            val fallback = DeviceParamsUtils.getUserAgent()
            assertTrue(fallback.startsWith("Mozilla/5.0 (Linux; Android 10;"))
            ContextHolder.setApplication(app)
            // Restoring the application still returns the fallback, because once ua is set it is
            // kept.
            assertEquals(fallback, DeviceParamsUtils.getUserAgent())
        } finally {
            inch.setDouble(null, 0.0)
            // Restores the shared user agent and application so other tests see the original
            // state.
            DeviceParamsUtils.ua = savedUa
            ContextHolder.setApplication(app)
        }
    }
}
