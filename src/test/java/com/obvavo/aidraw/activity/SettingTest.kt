/*
 * Exercises SettingActivity logged in and logged out against a fresh test server; login() stores a
 * real session in MMKV before the screen opens. confirm() opens a row's confirmation AlertDialog
 * and taps one of its buttons. The tests then check the toast, the MMKV keys, the nickname text
 * and whether the logout button is visible. Logout and account deletion clear the session only
 * when the server accepts them, and a stored user the server rejects keeps its session. One test
 * logs in while the activity is stopped and then brings it back to show the new user.
 */
package com.obvavo.aidraw.activity

import android.app.AlertDialog
import android.view.View
import com.obvavo.aidraw.AppTestSupport.login
import com.obvavo.aidraw.AppTestSupport.settle
import com.obvavo.aidraw.AppTestSupport.startServer
import com.obvavo.aidraw.AppTestSupport.waitUntil
import com.obvavo.aidraw.R
import com.obvavo.aidraw.bean.LoginResponse
import com.obvavo.aidraw.bean.UserInfo
import com.quaberel.base.util.JsonUtils
import com.quaberel.base.util.MMKVUtil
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

/** Settings (SettingActivity + SettingViewModel) with LogoutDialog and DeleteAccountDialog. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {
    private lateinit var server: AidrawServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun up() { server = startServer() }

    @After
    fun down() = server.stop()

    private fun stored(key: String) = MMKVUtil.getInformation(key, null as String?)
    /**
     * Returns the controller instead of the activity, so a test can drive the lifecycle later.
     */
    private fun open() = Robolectric.buildActivity(SettingActivity::class.java).setup()

    /** Taps [button] (R.id.btn_cancel / btn_confirm) of the confirmation dialog [row] opens. */
    private fun confirm(row: View, button: Int): AlertDialog {
        row.performClick()
        settle()
        // The cast fails the test if the latest dialog is not an AlertDialog.
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(d.isShowing)
        d.findViewById<View>(button)!!.performClick()
        return d
    }

    @Test
    fun loggedInShowsUserAndLogoutClearsIt() {
        val user = login(server)
        // A device id is stored first, so the test can see logout remove it along with the user
        // info and token.
        MMKVUtil.setInformation("mmkv_device_id", "d1")
        val a = open().get().also { settle() }
        with(a.mDataBinding) {
            assertEquals(user.userInfo.nickName, nicknameTv.text.toString())
            assertEquals(View.VISIBLE, logoutBtn.visibility)
            // When logged in, tapping the login row starts no activity.
            loginContainer.performClick()
            assertNull(shadowOf(app).nextStartedActivity)

            // Cancel closes the dialog and keeps the stored user; the confirm that follows closes
            // the dialog and logs out.
            assertFalse(confirm(logoutBtn, R.id.btn_cancel).isShowing)
            assertNotNull(stored("mmkv_user_info"))
            assertFalse(confirm(logoutBtn, R.id.btn_confirm).isShowing)
            assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "退出登录" })
            for (k in listOf("mmkv_user_info", "mmkv_user_token", "mmkv_device_id")) assertNull(stored(k))
            assertFalse(MMKVUtil.getInformation("mmkv_is_login", false))
            assertEquals("点击登录", nicknameTv.text.toString())
            assertEquals(View.GONE, logoutBtn.visibility)
        }
    }

    @Test
    fun loggedOutOffersLoginLinksAndRefusesDelete() {
        val c = open()
        val a = c.get().also { settle() }
        with(a.mDataBinding) {
            assertEquals("点击登录", nicknameTv.text.toString())
            assertEquals(View.GONE, logoutBtn.visibility)
            // Deletion while logged out is refused with a toast before any dialog appears.
            deleteAccTv.performClick()
            assertEquals("尚未登录", ShadowToast.getTextOfLatestToast())
            assertNull(ShadowDialog.getLatestDialog())

            loginContainer.performClick()
            assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
            val user = login(server)
            // The login happened while the activity was in the foreground, so it is taken through
            // pause, stop, restart, start and resume; afterwards the nickname shows the new
            // session's user.
            c.pause().stop().restart().start().resume()
            settle()
            assertEquals(user.userInfo.nickName, nicknameTv.text.toString())

            // Both rows must open WebMainActivity with their title string and a URL that starts
            // with http.
            for ((row, title) in listOf(userAgree to R.string.user_agree_label, privacyTv to R.string.privacy_label)) {
                row.performClick()
                val i = shadowOf(app).nextStartedActivity
                assertEquals(WebMainActivity::class.java.name, i.component!!.className)
                assertEquals(a.getString(title), i.getStringExtra("target_title"))
                assertTrue(i.getStringExtra("target_url")!!.startsWith("http"))
            }
            back.performClick()
            assertTrue(a.isFinishing)
        }
    }

    @Test
    fun deleteAccountAfterConfirm() {
        login(server)
        val a = open().get().also { settle() }
        with(a.mDataBinding) {
            // Cancel must leave the account alone; confirm must then delete it and clear the
            // stored user.
            assertFalse(confirm(deleteAccTv, R.id.btn_cancel).isShowing)
            assertFalse(confirm(deleteAccTv, R.id.btn_confirm).isShowing)
            assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "注销成功" })
            assertNull(stored("mmkv_user_info"))
            assertEquals("点击登录", nicknameTv.text.toString())
            assertEquals(View.GONE, logoutBtn.visibility)
        }
    }

    @Test
    fun refusedLogoutAndDeleteKeepTheSession() {
        // The server never issued this token, so both logout and deletion fail with the
        // login-expired toast and the session stays stored.
        val stale = LoginResponse("stale-token", UserInfo(nickName = "旧用户"))
        MMKVUtil.setInformation("mmkv_user_info", JsonUtils.toJson(stale))
        MMKVUtil.setInformation("mmkv_is_login", true)
        val a = open().get().also { settle() }
        confirm(a.mDataBinding.logoutBtn, R.id.btn_confirm)
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" })
        assertNotNull(stored("mmkv_user_info"))
        assertTrue(MMKVUtil.getInformation("mmkv_is_login", false))
        assertEquals("旧用户", a.mDataBinding.nicknameTv.text.toString())
        // The activity's dialog closes even though the logout failed.
        assertFalse(a.dialog.isShowing)

        // The count is taken first because the second toast has the same text as the first, so
        // only a higher count shows it is new.
        val shown = ShadowToast.shownToastCount()
        confirm(a.mDataBinding.deleteAccTv, R.id.btn_confirm)
        assertTrue(waitUntil { ShadowToast.shownToastCount() > shown })
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast())
        assertNotNull(stored("mmkv_user_info"))
        assertEquals("旧用户", a.mDataBinding.nicknameTv.text.toString())
    }
}
