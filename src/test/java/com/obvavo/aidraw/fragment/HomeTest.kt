/*
 * Drives HomeFragment inside a real MainActivity under Robolectric against a local AidrawServer.
 * It covers the version check, the six-item style grid, image upload, and the checks and server
 * answers behind the generate button. Every test first calls open, which starts the server with
 * the version it will report and can log in before the activity is built, so the fragment's first
 * requests reach that server. The @After hook shuts the server down again. The helpers simulate
 * input, then read the outcome from view model fields, view visibility or the newest toast, using
 * waitUntil because results arrive asynchronously.
 */
package com.obvavo.aidraw.fragment

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.utils.DoubleUtils
import com.permissionx.guolindev.dialog.RationaleDialog
import com.obvavo.aidraw.AppTestSupport.login
import com.obvavo.aidraw.R
import com.obvavo.aidraw.AppTestSupport.pngFile
import com.obvavo.aidraw.AppTestSupport.settle
import com.obvavo.aidraw.AppTestSupport.startServer
import com.obvavo.aidraw.AppTestSupport.waitUntil
import com.obvavo.aidraw.activity.LoginActivity
import com.obvavo.aidraw.activity.MainActivity
import com.obvavo.aidraw.adapter.DrawStyleItemHolder
import com.quaberel.base.net.NetManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.AidrawServer
import java.io.File
import java.net.InetAddress
import java.util.concurrent.TimeUnit

/** The update check, style choice, upload and generate on the home page. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * A getter, so each access reads the current Robolectric application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Set only in open; every test here calls open, so stop always finds it initialised.
     */
    private lateinit var server: AidrawServer
    private lateinit var home: HomeFragment
    /**
     * vm and b are getters, so they always follow the fragment that the latest open stored in
     * home.
     */
    private val vm get() = home.mViewModel
    private val b get() = home.mDataBinding
    /**
     * The child at index 1 of imgFileLayout is the uploaded-image preview whose visibility the
     * upload tests check.
     */
    private val preview get() = (b.imgFileLayout as ViewGroup).getChildAt(1)

    @After
    fun stop() = server.stop()

    /**
     * The version argument is what the server reports to the update check. Logging in before the
     * activity is built means the fragment sees a signed-in user from its first frame.
     */
    private fun open(version: Int = 1, loggedIn: Boolean = true) {
        server = startServer(version)
        if (loggedIn) login(server)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single() fails the test if MainActivity holds zero or several HomeFragments.
        home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        settle()
    }

    /**
     * The uri defaults to the file URI of path, so even a path that does not exist still yields a
     * URI for the picker result.
     */
    private fun upload(path: String, uri: String = Uri.fromFile(File(path)).toString()) {
        // Granting the permission up front makes the click go straight to the picker instead of
        // the permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // Resets the picker's static lastClickTime and then advances the main looper clock, so a
        // second upload in the same test is not dropped as a double click.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        shadowOf(Looper.getMainLooper()).idleFor(600, TimeUnit.MILLISECONDS)
        b.imgFileLayout.performClick()
        val media = LocalMedia().apply { realPath = path; this.path = uri }
        // Instead of driving the picker UI, hands the result straight to the listener kept in the
        // shared selector config. The click above must come first, because it opens the picker
        // that uses this config.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    /**
     * count is the toast count taken before the action. Fails unless a newer toast appears within
     * waitUntil, then returns that toast's text.
     */
    private fun toastAfter(count: Int): String? {
        assertTrue(waitUntil { ShadowToast.shownToastCount() > count })
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Records the toast count, taps generate, and returns the text of the toast that follows.
     */
    private fun generate(): String? {
        val n = ShadowToast.shownToastCount()
        b.generateBtn.performClick()
        return toastAfter(n)
    }

    @Test
    fun newerServerVersionShowsTheUpdateDialog() {
        // Version 2 makes the dialog appear and version 1 (next test) does not; neither case needs
        // a login.
        open(2, loggedIn = false)
        assertTrue(waitUntil { vm.remoteVersion.value == 2 })
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(d.isShowing)
        // The positive button must start a chooser wrapping a market details intent for this app's
        // package.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val chooser = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val market = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("market://details?id=${app.packageName}", market.dataString)
    }

    @Test
    fun sameServerVersionShowsNoUpdateDialog() {
        open(1, loggedIn = false)
        // Lets the check run to completion before asserting that no dialog was ever shown.
        settle(1000)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun styleGridOfSixSelectsTheTappedStyleType() {
        open(loggedIn = false)
        val rv = b.recyclerView
        assertEquals(6, rv.adapter!!.itemCount)
        // Here adapter position 4 carries the tapped label, and tapping it sets selectStyle to 5,
        // not 4.
        val holder = rv.findViewHolderForAdapterPosition(4) as DrawStyleItemHolder
        assertEquals("素描", holder.binding.bean!!.label)
        holder.binding.itemRoot.performClick()
        assertEquals(5, vm.selectStyle.get())
    }

    @Test
    fun uploadShowsThePreviewStoresTheUrlAndCloseHidesIt() {
        open()
        upload(pngFile().path)
        assertTrue(waitUntil { !vm.uploadUrl.get().isNullOrBlank() })
        assertEquals(View.VISIBLE, preview.visibility)
        // The stored URL points at the server's files/ path. Tapping the preview then hides it and
        // clears localPath to an empty string.
        assertTrue(vm.uploadUrl.get()!!.startsWith(server.baseUrl() + "files/"))
        preview.performClick()
        settle()
        assertEquals(View.GONE, preview.visibility)
        assertEquals("", vm.localPath.get())
    }

    @Test
    fun uploadAsksForLoginAndToastsFailures() {
        open(loggedIn = false)
        // Without a login, tapping the upload area opens LoginActivity rather than the picker.
        b.imgFileLayout.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        login(server)
        var n = ShadowToast.shownToastCount()
        b.imgFileLayout.performClick()
        settle()
        val ask = shadowOf(home.requireActivity()).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), ask.requestedPermissions)
        // The result -1 is PackageManager.PERMISSION_DENIED. It brings up the PermissionX
        // rationale dialog, whose negative button leads to the denial toast.
        home.requireActivity().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(-1))
        settle()
        (ShadowDialog.getLatestDialog() as RationaleDialog).negativeButton!!.performClick()
        assertEquals("部分权限被拒绝，无法选择图片", toastAfter(n))
        n = ShadowToast.shownToastCount()
        // createTempFile yields a zero-length file, which triggers the empty-file toast.
        upload(File.createTempFile("empty", ".png").path)
        assertEquals("上传的文件为空", toastAfter(n))
        n = ShadowToast.shownToastCount()
        // A missing file fails the upload, shows the failure toast and leaves uploadUrl as an
        // empty string.
        upload("/nonexistent/x.png")
        assertEquals("图片上传失败", toastAfter(n))
        assertEquals("", vm.uploadUrl.get())
    }

    @Test
    fun generateShowsTheWatermarkedResult() {
        open()
        upload(pngFile().path)
        assertTrue(waitUntil { !vm.uploadUrl.get().isNullOrBlank() })
        b.promptEdit.setText("一只猫")
        // Picks the style at adapter position 2 before generating.
        b.recyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        b.generateBtn.performClick()
        assertTrue(waitUntil { !vm.imgUrl.get().isNullOrBlank() })
        assertTrue(vm.imgUrl.get()!!.startsWith(server.baseUrl() + "files/gen-"))
        val result = (b.imgResult as ViewGroup).getChildAt(0)
        assertTrue(waitUntil { result.background is BitmapDrawable })
        // The expected bitmap width is the screen width minus two dp_20 margins; for example, a
        // 320 px screen with dp_20 at 20 px gives 280.
        val width = app.resources.displayMetrics.widthPixels - 2 * app.resources.getDimension(R.dimen.dp_20)
        assertEquals(width.toInt(), (result.background as BitmapDrawable).bitmap.width)
        // Once the result is shown, loading must have ended.
        assertEquals(false, vm.isLoading.value)
    }

    @Test
    fun generateChecksImageUploadPromptAndLoginInOrder() {
        open(loggedIn = false)
        // Each step fills exactly one missing input, so the next check in order is reached: image,
        // then upload URL, then prompt, then login.
        assertEquals("请选择一张图片", generate())
        vm.localPath.set(pngFile().path)
        assertEquals("之前图片可能上传失败，登录后从新尝试", generate())
        vm.uploadUrl.set(server.baseUrl() + "files/x.png")
        assertEquals("描述内容不能为空", generate())
        b.promptEdit.setText("一只猫")
        val n = ShadowToast.shownToastCount()
        b.generateBtn.performClick()
        settle()
        // With every input present but no login, generate opens LoginActivity and shows no toast.
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(n, ShadowToast.shownToastCount())
    }

    @Test
    fun generateToastsServerErrors() {
        open()
        // A separate MockWebServer on loopback replaces AidrawServer. NetManager's default target
        // is redirected to it, so the generate request goes there. The inputs are set directly on
        // the view model, which skips the upload.
        val mock = MockWebServer()
        mock.start(InetAddress.getByName("127.0.0.1"), 0)
        NetManager.setDefaultTargetUrl("http://127.0.0.1:${mock.port}/")
        vm.localPath.set(pngFile().path)
        vm.uploadUrl.set("http://127.0.0.1:${mock.port}/files/a.png")
        vm.prompt.set("一只猫")
        fun answer(json: String) = mock.enqueue(MockResponse().setBody(json).setHeader("Content-Type", "application/json"))
        // A server msg is toasted as given; a code with no msg, or a success with an empty datas
        // list, both show the default failure toast.
        answer("""{"code":500,"msg":"服务繁忙"}""")
        assertEquals("服务繁忙", generate())
        answer("""{"code":500412,"msg":"今日次数已用完"}""")
        assertEquals("今日次数已用完", generate())
        answer("""{"code":500}""")
        assertEquals("生成失败", generate())
        answer("""{"code":200,"data":{"result":{"datas":[]}}}""")
        assertEquals("生成失败", generate())
        // Code 500412 with no msg must produce no toast at all and leave imgUrl empty.
        answer("""{"code":500412}""")
        val n = ShadowToast.shownToastCount()
        b.generateBtn.performClick()
        // Waits for the fifth request and the end of loading before checking, so the toast count
        // is not read before the answer has been handled.
        assertTrue(waitUntil { mock.requestCount == 5 && vm.isLoading.value == false })
        settle()
        assertEquals(n, ShadowToast.shownToastCount())
        assertEquals("", vm.imgUrl.get())
        mock.shutdown()
    }
}
