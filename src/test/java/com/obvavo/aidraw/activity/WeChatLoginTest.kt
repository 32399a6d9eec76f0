/*
 * Tests WeChat login from LoginActivity through WXEntryActivity, with a test server started before
 * each test. tapWeChat opens the login screen and taps the WeChat button, with or without checking
 * the agreement first. It returns the intent started for WXEntryActivity. The tests feed that
 * intent to a new WXEntryActivity as WeChat's reply, sometimes after changing extras to give a
 * cancel or an empty token. Success shows as the login screen finishing with the user, token and
 * login flag stored.
 */
package com.obvavo.aidraw.activity

import android.content.Intent
import com.obvavo.aidraw.AppTestSupport.settle
import com.obvavo.aidraw.AppTestSupport.startServer
import com.obvavo.aidraw.AppTestSupport.waitUntil
import com.obvavo.aidraw.R
import com.obvavo.aidraw.bean.LoginResponse
import com.obvavo.aidraw.view.LoginHelperDialog
import com.obvavo.aidraw.wxapi.WXEntryActivity
import com.quaberel.base.util.JsonUtils
import com.quaberel.base.util.MMKVUtil
import com.quaberel.project.wechat.wxapi.WXHolderHelp
import com.tencent.mm.opensdk.modelbase.BaseResp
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

/** WeChat login from the login screen through WXEntryActivity to the stored user. */
@RunWith(RobolectricTestRunner::class)
class WeChatLoginTest {
    private lateinit var server: AidrawServer

    @Before
    fun up() {
        server = startServer()
        // Clears the static api in WXHolderHelp so no instance from an earlier test carries over.
        WXHolderHelp.api = null
    }

    @After
    fun down() = server.stop()

    private fun stored(key: String) = MMKVUtil.getInformation(key, null as String?)

    /** Taps the WeChat button on a new login screen; returns it and WeChat's answer. */
    private fun tapWeChat(checked: Boolean): Pair<LoginActivity, Intent> {
        val a = Robolectric.buildActivity(LoginActivity::class.java).setup().get().also { settle() }
        if (checked) a.mDataBinding.checkAgreement.performClick()
        a.mDataBinding.btnWechat.performClick()
        settle()
        // When the box is unchecked, the helper dialog comes first; agreeing checks the box and
        // continues to WeChat.
        if (!checked) (ShadowDialog.getLatestDialog() as LoginHelperDialog).findViewById<android.view.View>(R.id.tv_agree)!!.performClick()
        settle()
        val i = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The started intent names WXEntryActivity itself, which lets the test reuse it as
        // WeChat's reply.
        assertEquals(WXEntryActivity::class.java.name, i.component!!.className)
        return a to i
    }

    @Test
    fun agreeThenWeChatLogsInAndStoresTheUser() {
        val (a, answer) = tapWeChat(checked = false)
        assertTrue(a.mDataBinding.checkAgreement.isChecked)
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        // WXEntryActivity finishes as soon as it has handled the reply, while the login continues
        // in the background.
        assertTrue(entry.isFinishing)
        assertTrue(waitUntil { a.isFinishing })
        val user = JsonUtils.toBean(LoginResponse::class.java, stored("mmkv_user_info"))!!
        // A WeChat login must store a user that has a WeChat openid.
        assertNotNull(user.userInfo.wxOpenid)
        assertEquals(user.token, stored("mmkv_user_token"))
        assertTrue(MMKVUtil.getInformation("mmkv_is_login", false))
    }

    @Test
    fun cancelAndRefusedAuthStoreNothing() {
        var (a, answer) = tapWeChat(checked = true)
        // The error code extra is set to user-cancel, which must produce the cancel toast.
        answer.putExtra("_wxapi_errcode", BaseResp.ErrCode.ERR_USER_CANCEL)
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        settle()
        assertEquals("取消", ShadowToast.getTextOfLatestToast())

        tapWeChat(checked = true).let { a = it.first; answer = it.second }
        // An empty auth token must give the invalid-authorisation toast, leave the login screen
        // open and store nothing.
        answer.putExtra("_wxapi_sendauth_resp_token", "")
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "微信授权无效，请重新授权" })
        assertFalse(a.isFinishing)
        assertNull(stored("mmkv_user_info"))
        assertFalse(MMKVUtil.getInformation("mmkv_is_login", false))
    }
}
