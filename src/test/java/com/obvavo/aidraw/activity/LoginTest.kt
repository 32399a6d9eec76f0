/*
 * Drives LoginActivity under Robolectric against a test server that is started before each test;
 * startServer also clears MMKV, so every test begins logged out. The tests cover code login, input
 * checks, the agreement dialog, focus backgrounds, agreement links and device reporting. Each test
 * opens the screen with open(), which settles the looper. It then clicks the data-bound views and
 * polls with waitUntil for results from background calls. Outcomes are read from the SMS codes the
 * server recorded, the latest toast and the MMKV keys the app writes. The last test points
 * NetManager at a MockWebServer to script failing replies.
 */
package com.obvavo.aidraw.activity

import android.os.Looper
import com.obvavo.aidraw.AppTestSupport.settle
import com.obvavo.aidraw.AppTestSupport.startServer
import com.obvavo.aidraw.AppTestSupport.waitUntil
import com.obvavo.aidraw.R
import com.obvavo.aidraw.bean.LoginResponse
import com.obvavo.aidraw.bean.URL_PRIVACY_AGREEMENT
import com.obvavo.aidraw.bean.URL_USER_AGREEMENT
import com.obvavo.aidraw.view.LoginHelperDialog
import com.quaberel.base.net.NetManager
import com.quaberel.base.util.JsonUtils
import com.quaberel.base.util.MMKVUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AidrawServer
import java.util.concurrent.TimeUnit

/** Phone login (LoginActivity + LoginViewModel), device report. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var server: AidrawServer
    /**
     * The app accepts this number; the validation test shows that changing its leading 1 to a 2
     * makes the app reject it.
     */
    private val phone = "13912345678"

    @Before
    fun up() { server = startServer() }

    @After
    fun down() = server.stop()

    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { settle() }
    /**
     * The null default makes a missing key come back as null, so assertNull can tell it was never
     * written; the cast selects the String overload of getInformation.
     */
    private fun stored(key: String) = MMKVUtil.getInformation(key, null as String?)
    /**
     * Null until a toast has been shown; the assertions compare exact texts with it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    @Test
    fun codeLoginReportsDeviceStoresUserAndCloses() {
        val a = open()
        // The device id is written only after the report made on opening succeeds, so waiting for
        // it keeps that call from overlapping the login calls.
        assertTrue(waitUntil { stored("mmkv_device_id") != null })
        with(a.mDataBinding) {
            etPhone.setText(phone)
            checkAgreement.performClick()
            btnGetCode.performClick()
            // Both conditions must hold: the server has issued a code and the countdown has
            // disabled the button. The next line checks that the label reads as a seconds count
            // such as "59s".
            assertTrue(waitUntil { server.smsCode(phone) != null && !btnGetCode.isEnabled })
            assertTrue(btnGetCode.text.matches(Regex("\\d+s")))
            // The test types the code the server recorded for this phone, so login succeeds
            // without knowing how codes are generated.
            etVerifyCode.setText(server.smsCode(phone))
            btnLogin.performClick()
        }
        // Success shows as the activity finishing. Then the stored user JSON, the token and the
        // login flag must all match the server's reply.
        assertTrue(waitUntil { a.isFinishing })
        val user = JsonUtils.toBean(LoginResponse::class.java, stored("mmkv_user_info"))!!
        assertEquals(phone, user.userInfo.phone)
        assertEquals(user.token, stored("mmkv_user_token"))
        assertTrue(MMKVUtil.getInformation("mmkv_is_login", false))
    }

    @Test
    fun validationServerErrorAndCountdownEnd() {
        val a = open()
        with(a.mDataBinding) {
            checkAgreement.performClick()
            // The agreement is checked but the phone number is invalid, so neither button reaches
            // the server: no code is recorded and the get-code button stays enabled.
            etPhone.setText("23912345678")
            btnGetCode.performClick()
            btnLogin.performClick()
            settle()
            assertEquals("请输入正确的手机号", toast())
            assertNull(server.smsCode("23912345678"))
            assertTrue(btnGetCode.isEnabled)

            etPhone.setText(phone)
            btnLogin.performClick()
            // With a valid phone but an empty code, the check fails locally and the toast appears
            // at once, so no waitUntil is needed.
            assertEquals("请输入验证码", toast())

            btnGetCode.performClick()
            assertTrue(waitUntil { !btnGetCode.isEnabled })
            // This picks a code that always differs from the one issued: if the server issued
            // 000000, the test types 111111, otherwise it types 000000.
            etVerifyCode.setText(if (server.smsCode(phone) == "000000") "111111" else "000000")
            btnLogin.performClick()
            assertTrue(waitUntil { toast() == "验证码错误" })
            assertFalse(a.isFinishing)
            assertNull(stored("mmkv_user_info"))
            assertFalse(MMKVUtil.getInformation("mmkv_is_login", false))

            // Advancing the main looper clock by 61 seconds lets the countdown run out. After that
            // the button is enabled again and shows its original label.
            shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS)
            assertTrue(btnGetCode.isEnabled)
            assertEquals(a.getString(R.string.get_verify_code), btnGetCode.text.toString())
        }
    }

    @Test
    fun uncheckedAgreementAsksFirstAndAgreeGoesOn() {
        val a = open()
        with(a.mDataBinding) {
            etPhone.setText(phone)
            etVerifyCode.setText("123456")
            btnLogin.performClick()
            settle()
            // Logging in with the agreement unchecked shows LoginHelperDialog instead of sending
            // anything. Disagreeing closes the dialog and leaves the box unchecked.
            var d = ShadowDialog.getLatestDialog() as LoginHelperDialog
            assertTrue(d.isShowing)
            d.findViewById<android.view.View>(R.id.tv_disagree)!!.performClick()
            assertFalse(d.isShowing)
            assertFalse(checkAgreement.isChecked)

            btnLogin.performClick()
            settle()
            d = ShadowDialog.getLatestDialog() as LoginHelperDialog
            // Agreeing checks the box and continues the login. No code was requested, so the flow
            // stops at the toast that asks for a code first.
            d.findViewById<android.view.View>(R.id.tv_agree)!!.performClick()
            assertTrue(waitUntil { toast() == "请先获取验证码" })
            assertTrue(checkAgreement.isChecked)
            // Clicking the box again unchecks it, so the dialog only set the box and did not lock
            // it.
            checkAgreement.performClick()
            settle()
            assertFalse(checkAgreement.isChecked)
        }
    }

    @Test
    fun focusLinksAndBack() {
        val a = open()
        with(a.mDataBinding) {
            etVerifyCode.requestFocus()
            settle()
            // While the code field has focus, the phone container keeps its plain background;
            // focusing the phone field switches it to the focus drawable, compared by the resource
            // id Robolectric recorded.
            assertEquals(R.drawable.login_phone_bg, shadowOf(phoneLayout.background).createdFromResId)
            etPhone.requestFocus()
            settle()
            assertEquals(R.drawable.login_phone_bg_focus, shadowOf(phoneLayout.background).createdFromResId)

            val app = RuntimeEnvironment.getApplication()
            // Each agreement link must start WebMainActivity, passing its URL constant as
            // target_url and its title string as target_title.
            for ((view, url, title) in listOf(
                Triple(tvUserAgreement, URL_USER_AGREEMENT, R.string.user_agree_label),
                Triple(tvPrivacyPolicy, URL_PRIVACY_AGREEMENT, R.string.privacy_label)
            )) {
                view.performClick()
                val i = shadowOf(app).nextStartedActivity
                assertEquals(WebMainActivity::class.java.name, i.component!!.className)
                assertEquals(url, i.getStringExtra("target_url"))
                assertEquals(a.getString(title), i.getStringExtra("target_title"))
            }
            back.performClick()
            settle()
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun deviceIsReportedOnceAndServerFailuresAreShown() {
        // The mock answers in queue order: the first reply goes to the device report, the second
        // to the code request, and the third, an HTML body that is not JSON, to login.
        MockWebServer().use { mock ->
            mock.enqueue(MockResponse().setBody("""{"code":500,"msg":"设备上报失败"}"""))
            mock.enqueue(MockResponse().setBody("""{"code":429,"msg":"发送太频繁"}"""))
            mock.enqueue(MockResponse().setBody("<html>bad gateway</html>"))
            NetManager.setDefaultTargetUrl(mock.url("/").toString())
            val a = open()
            // At this point only the device report has been sent.
            assertTrue(waitUntil { mock.requestCount == 1 })
            with(a.mDataBinding) {
                etPhone.setText(phone)
                btnGetCode.performClick()
                // The server's msg is shown as the toast and no countdown starts, so the button
                // stays enabled.
                assertTrue(waitUntil { toast() == "发送太频繁" })
                assertTrue(btnGetCode.isEnabled)
                checkAgreement.performClick()
                etVerifyCode.setText("123456")
                btnLogin.performClick()
                // The unparsable reply produces a generic login-failure toast instead of the body
                // text.
                assertTrue(waitUntil { toast() == "登录失败" })
            }
            assertFalse(a.isFinishing)
            // The failed report leaves no device id, so the next opening reports again.
            assertNull(stored("mmkv_device_id"))

            // This opening goes to the real test server, so the report succeeds and the id is
            // stored before the mock is used again.
            NetManager.setDefaultTargetUrl(server.baseUrl())
            open()
            assertTrue(waitUntil { stored("mmkv_device_id") != null })
            NetManager.setDefaultTargetUrl(mock.url("/").toString())
            open()
            settle()
            // The opening after the id was stored sent nothing, so the mock still counts three
            // requests; the device is reported only while no id is stored.
            assertEquals(3, mock.requestCount)
        }
    }
}
