/*
 * Robolectric tests that take WeChat login, binding, sharing and payment round trip through the
 * stub SDK. Before each test the api in WXHolderHelp is replaced by a delegate that records each
 * request in sent. The stub answers by starting WXEntryActivity, and answer builds that activity
 * so its result handling runs. Outcomes are read from sent, from got (callback calls as state:code
 * or failed:msg) and from the latest toast. Afterwards the api and the static callback are cleared
 * so no test sees another's.
 */
package com.quaberel.project.wechat.wxapi

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import com.obvavo.aidraw.R
import com.obvavo.aidraw.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.*
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.MessageDigest

/** WXHolderHelp login/bind/share/pay and WXCustomEntryActivity's result handling (through the app's WXEntryActivity). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
class WeChatTest {
    private val app = RuntimeEnvironment.getApplication()
    private val appId = app.getString(R.string.wechat_app_id)
    private val sent = mutableListOf<BaseReq>()
    private val got = mutableListOf<String>()
    private val cb = object : ISWXSuccessCallBack {
        override fun onSuccess(state: Int, code: String?) { got += "$state:$code" }
        override fun onFailed(msg: String?) { got += "failed:$msg" }
    }

    @Before
    fun recordRequests() {
        val wx = WXAPIFactory.createWXAPI(app, appId, true)
        // Delegation sends every other IWXAPI call to the stub api unchanged; only sendReq is
        // intercepted.
        WXHolderHelp.api = object : IWXAPI by wx {
            override fun sendReq(req: BaseReq) = sent.add(req).also { wx.sendReq(req) }
        }
    }

    @After
    fun forget() {
        WXHolderHelp.api = null
        WXCustomEntryActivity.mSuccessCallBack = null
    }

    /**
     * By default it takes the next activity the app started, the stub's answer to an earlier
     * sendReq, and runs setup so the activity handles that intent on creation.
     */
    private fun answer(i: Intent = shadowOf(app).nextStartedActivity) =
        Robolectric.buildActivity(WXEntryActivity::class.java, i).setup()

    /**
     * Builds the intent WeChat would send: the response, with the given errCode, packed as
     * WXEntryActivity extras.
     */
    private fun resp(r: BaseResp, err: Int) = Intent(app, WXEntryActivity::class.java)
        .putExtras(Bundle().also { r.errCode = err; r.toBundle(it) })

    @Test
    fun loginAndBindHandTheAuthCodeToTheCallback() {
        WXHolderHelp.login(cb)
        assertTrue(answer().get().isFinishing)
        WXHolderHelp.onBind(WXHolderHelp.STATE_BINDING, cb)
        answer()
        assertEquals("snsapi_userinfo", (sent[0] as SendAuth.Req).scope)
        // The stub derives the code from the app id and the request's state string. Login and
        // binding are expected to get the same code and to differ only in the callback state, 4
        // for login and 3 for binding.
        assertTrue(got[0], got[0].matches(Regex("4:[0-9a-f]{32}")))
        assertEquals(got[0].replace("4:", "3:"), got[1])
    }

    @Test
    fun sharesCarryTheirMediaAndScene() {
        WXHolderHelp.shareText("hi", 2)
        assertTrue(answer().get().isFinishing)
        // Success toasts and finishes even though this test registers no callback.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        val bmp = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
        WXHolderHelp.shareImg(bmp, 10, 1)
        val f = File(app.cacheDir, "p.png")
        f.outputStream().use { Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        WXHolderHelp.shareImg(f.path, 8, 2)
        // A missing file must send nothing; otherwise the fourth request destructured below would
        // not be the web page.
        WXHolderHelp.shareImg(File(app.cacheDir, "missing.png").path, 8, 2)
        WXHolderHelp.shareWeb("http://127.0.0.1/a", "T", "D", 1)
        val (t, i, p, w) = sent.map { it as SendMessageToWX.Req }
        fun thumb(r: SendMessageToWX.Req) = r.message.thumbData.let { BitmapFactory.decodeByteArray(it, 0, it.size).width }
        // Scene arguments are mapped, not passed through: 2 gives WXSceneTimeline and 1 gives
        // WXSceneSession.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, t.scene)
        assertEquals("hi", (t.message.mediaObject as WXTextObject).text)
        assertEquals(SendMessageToWX.Req.WXSceneSession, i.scene)
        // Sharing a bitmap is expected to recycle it, and the 40-pixel image gets a thumbnail of
        // the requested 10 pixels.
        assertTrue(bmp.isRecycled)
        assertEquals(10, thumb(i))
        assertEquals(f.path, (p.message.mediaObject as WXImageObject).imagePath)
        assertEquals(8, thumb(p))
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, p.scene)
        assertEquals("http://127.0.0.1/a", (w.message.mediaObject as WXWebpageObject).webpageUrl)
        assertEquals("T" to "D", w.message.title to w.message.description)
    }

    @Test
    fun payIsSignedAndReportsExtData() {
        // The pay result reports this static state as its state and extData as its code, so state
        // 0 makes the expected entry 0:order-9.
        WXCustomEntryActivity.state = 0
        WXHolderHelp.pay("partner", "prepay1", cb)
        val r = sent.single() as PayReq
        assertEquals(listOf(appId, "partner", "prepay1", "Sign=WXPay"), listOf(r.appId, r.partnerId, r.prepayId, r.packageValue))
        // timeStamp is in seconds; the 5-second window allows for the time between sending and
        // checking.
        assertTrue(Math.abs(r.timeStamp.toLong() - System.currentTimeMillis() / 1000) < 5)
        assertTrue(r.nonceStr.matches(Regex("[0-9a-fA-F]{32}")))
        // The sign is expected to be the lowercase hex SHA-256 of appId, timeStamp, nonceStr and
        // prepayId, each followed by a newline, then Base64 of that hex text with DEFAULT flags,
        // which wrap lines and end with a newline.
        val src = "$appId\n${r.timeStamp}\n${r.nonceStr}\nprepay1\n"
        val hex = MessageDigest.getInstance("SHA-256").digest(src.toByteArray()).joinToString("") { "%02x".format(it) }
        assertEquals(Base64.encodeToString(hex.toByteArray(), Base64.DEFAULT), r.sign)
        // The response is built here with extData order-9 rather than taken from the stub's
        // answer.
        assertTrue(answer(resp(PayResp().apply { extData = "order-9" }, BaseResp.ErrCode.ERR_OK)).get().isFinishing)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("0:order-9"), got)
    }

    @Test
    fun cancelReportsFailureAndDenialJustCloses() {
        WXCustomEntryActivity.mSuccessCallBack = cb
        // With no response extras there is nothing to handle, and the activity is expected to stay
        // open until a result arrives through newIntent.
        val c = answer(Intent(app, WXEntryActivity::class.java))
        assertFalse(c.get().isFinishing)
        c.newIntent(resp(SendAuth.Resp(), BaseResp.ErrCode.ERR_USER_CANCEL))
        assertTrue(c.get().isFinishing)
        // A cancel toasts, closes and reports failed:取消. A denial closes too, but since got ends
        // with one entry, it reports nothing.
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast())
        assertTrue(answer(resp(SendAuth.Resp(), BaseResp.ErrCode.ERR_AUTH_DENIED)).get().isFinishing)
        assertEquals(listOf("failed:取消"), got)
    }
}
