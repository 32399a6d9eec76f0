/*
 * Tests the image preview flow against a test server started before each test. upload() logs in
 * and posts a generated PNG through HomeRepository, which yields a served URL. Tapping the result
 * image on HomeFragment opens ImagePreviewActivity with that URL. download() taps the preview's
 * second child and waits for a new toast. Saving is checked through Robolectric's content resolver
 * shadow: the values of the recorded insert and the bytes written to a registered output stream.
 */
package com.obvavo.aidraw.activity

import android.app.Application
import android.content.ContentUris
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.ViewGroup
import android.widget.ImageView
import com.obvavo.aidraw.AppTestSupport.login
import com.obvavo.aidraw.AppTestSupport.pngFile
import com.obvavo.aidraw.AppTestSupport.settle
import com.obvavo.aidraw.AppTestSupport.startServer
import com.obvavo.aidraw.AppTestSupport.waitUntil
import com.obvavo.aidraw.R
import com.obvavo.aidraw.adapter.loadImage
import com.obvavo.aidraw.fragment.HomeFragment
import com.obvavo.aidraw.viewmodel.HomeRepository
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.AidrawServer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** The result opens the image preview, whose download saves the picture to MediaStore. */
@RunWith(RobolectricTestRunner::class)
class PreviewTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: AidrawServer

    @Before
    fun start() { server = startServer(1) }

    @After
    fun stop() = server.stop()

    /**
     * Opens the preview directly from an intent that carries EXTRA_IMG_URL, bypassing the home
     * screen.
     */
    private fun preview(url: String): ImagePreviewActivity {
        val intent = Intent(app, ImagePreviewActivity::class.java).putExtra(ImagePreviewActivity.EXTRA_IMG_URL, url)
        return Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get().also { settle() }
    }

    private fun download(a: ImagePreviewActivity): String? {
        // The toast count is taken before the tap, so the wait also notices a new toast whose text
        // matches an earlier one; the method returns that toast's text.
        val n = ShadowToast.shownToastCount()
        (a.mDataBinding.root as ViewGroup).getChildAt(1).performClick()
        assertTrue(waitUntil { ShadowToast.shownToastCount() > n })
        return ShadowToast.getTextOfLatestToast()
    }

    /** Logs in and uploads [png] to the stand-in; returns its URL. */
    private fun upload(png: File): String {
        login(server)
        val part = MultipartBody.Part.createFormData("file", "a.png", png.asRequestBody("image/png".toMediaType()))
        // data is the URL the server returned for the upload; the !! fails the test if there is
        // none.
        return runBlocking { HomeRepository().uploadFile(part) }.data!!
    }

    @Test
    fun resultOpensThePreviewAndDownloadSavesIt() {
        val png = pngFile()
        val url = upload(png)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Setting imgUrl on the view model fills in the result, so imgResult can be tapped without
        // running a drawing request.
        home.mViewModel.imgUrl.set(url)
        settle()
        home.mDataBinding.imgResult.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(url, started.getStringExtra("img_url"))

        val a = Robolectric.buildActivity(ImagePreviewActivity::class.java, started).setup().get()
        assertEquals(a.getString(R.string.image_preview_title), a.mDataBinding.toolBarLayout.title.text)
        val image = (a.mDataBinding.root as ViewGroup).getChildAt(0)
        // The preview shows the loaded picture as the background of child 0, so the wait ends once
        // that background is a BitmapDrawable.
        assertTrue(waitUntil { image.background is BitmapDrawable })
        val cr = shadowOf(a.contentResolver)
        val saved = ByteArrayOutputStream()
        // The stream is registered for id 1 under the external images URI, the URI the first
        // insert is expected to return, so the saved bytes land in saved.
        cr.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved)
        assertEquals("已保存到相册", download(a))
        // There must be exactly one insert, and it must carry the PNG MIME type and the Pictures
        // relative path.
        val values = cr.insertStatements.single().contentValues
        assertEquals("image/png", values.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("Pictures", values.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        val out = ImageIO.read(ByteArrayInputStream(saved.toByteArray()))
        val src = ImageIO.read(png)
        // The saved bytes decode to an image with the source's 64×48 size, so the whole picture
        // was written.
        assertEquals(src.width to src.height, out.width to out.height)
        a.mDataBinding.toolBarLayout.back.performClick()
        assertTrue(a.isFinishing)
    }

    @Test
    fun backgroundImageWithoutWatermarkCrossFadesIntoTheBackground() {
        val view = ImageView(app).apply { layoutParams = ViewGroup.LayoutParams(40, 40) }
        // With asBackGround set, the loaded image must end up as the view's background, and the
        // drawable must stay null.
        view.loadImage(upload(pngFile()), asBackGround = true)
        assertTrue(waitUntil { view.background != null })
        assertNull(view.drawable)
    }

    @Test
    fun downloadOfAMissingPictureSaysItFailed() {
        // Nothing was ever uploaded at this path, so the download reports failure and nothing is
        // inserted into MediaStore.
        val a = preview(server.baseUrl() + "files/missing.png")
        assertEquals("保存失败", download(a))
        assertTrue(shadowOf(a.contentResolver).insertStatements.isEmpty())
    }
}
