package com.obvavo.aidraw

import android.os.Looper
import com.obvavo.aidraw.bean.LoginRequest
import com.obvavo.aidraw.bean.VerifyCodeRequest
import com.quaberel.base.net.NetManager
import com.quaberel.base.util.JsonUtils
import com.quaberel.base.util.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import server.AidrawServer
import java.awt.image.BufferedImage
import java.io.File
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** Shared test support: polling the main looper, the backend stand-in, login. */
object AppTestSupport {
    /** Runs the main looper and waits for background calls until [cond] holds (false on timeout). */
    fun waitUntil(timeoutMs: Long = 5000, cond: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            if (cond()) return true
            Thread.sleep(20)
        }
        return cond()
    }

    /** Lets the main looper and background calls settle for [ms]. */
    fun settle(ms: Long = 300) = waitUntil(ms) { false }

    /** Starts the stand-in on a free port, points NetManager at it and clears stored state. */
    fun startServer(latestVersion: Int = 2): AidrawServer {
        val s = AidrawServer.start(0, latestVersion)
        NetManager.setDefaultTargetUrl(s.baseUrl())
        MMKVUtil.clearAll()
        return s
    }

    /** Logs in for real through LoginRepository and stores the user as LoginViewModel does. */
    fun login(server: AidrawServer, phone: String = "13800138000") = runBlocking {
        val repo = LoginRepository()
        check(repo.getVerifyCode(VerifyCodeRequest(phone)).isSucces)
        val data = repo.loginWithVerifyCode(LoginRequest(phone, server.smsCode(phone))).data!!
        MMKVUtil.setInformation("mmkv_user_info", JsonUtils.toJson(data))
        MMKVUtil.setInformation("mmkv_user_token", data.token)
        MMKVUtil.setInformation("mmkv_is_login", true)
        data
    }

    /** A small real PNG picture (a colour gradient) written to a temp file. */
    fun pngFile(): File {
        val img = BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 64) for (y in 0 until 48) img.setRGB(x, y, (x * 4 shl 16) or (y * 5 shl 8) or 128)
        return File.createTempFile("pick", ".png").also { ImageIO.write(img, "png", it); it.deleteOnExit() }
    }
}
