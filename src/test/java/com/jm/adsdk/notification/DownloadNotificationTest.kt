/*
 * Drives NotificationHelper against Robolectric's shadow NotificationManager: the download
 * channel, the ongoing notification with id 1001, its progress view and its removal. The second
 * test points DownloadManager's shared downloadCall at a real OkHttp call to a MockWebServer that
 * never answers. It then clicks the notification's close button and checks that the call is
 * cancelled, the callback gets the reason and the notification is gone. The helper singleton and
 * the current download are static state, so reset runs both before and after each test.
 */
package com.jm.adsdk.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.jm.adsdk.R
import download.DownloadManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import request.DownloadCall
import java.io.IOException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Download notification show/update/cancel and NotificationCancelReceiver stopping the download call. */
@RunWith(RobolectricTestRunner::class)
class DownloadNotificationTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(NotificationManager::class.java)!!
    private val nm = shadowOf(manager)

    @Before
    @After
    fun reset() {
        // Clearing instance makes getInstance build a fresh helper, so one test's notification
        // state does not reach the next.
        NotificationHelper.instance = null
        DownloadManager.Holder.INSTANCE.downloadCall = null
    }

    @Test
    fun showUpdateAndCancel() {
        val h = NotificationHelper.getInstance(app)
        h.updateProgress(5)
        // A progress update before showDownloadNotification posts nothing.
        assertEquals(0, nm.size())
        h.showDownloadNotification()
        val ch = manager.getNotificationChannel("download_channel")
        assertEquals(NotificationManager.IMPORTANCE_LOW, ch.importance)
        assertNull(ch.sound)
        assertFalse(ch.shouldVibrate())
        val n = nm.getNotification(1001)
        assertEquals("download_channel", n.channelId)
        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away while the download
        // runs.
        assertTrue(n.flags and Notification.FLAG_ONGOING_EVENT != 0)
        h.updateProgress(42)
        // contentView is a RemoteViews; apply inflates it into real views under a throwaway parent
        // so the title text and the progress bar can be read.
        val v = nm.getNotification(1001).contentView.apply(app, FrameLayout(app))
        assertEquals("下载中... 42%", v.findViewById<TextView>(R.id.title)!!.text.toString())
        assertEquals(42, v.findViewById<ProgressBar>(R.id.progress_bar)!!.progress)
        h.cancelNotification()
        assertEquals(0, nm.size())
    }

    @Test
    fun closeButtonCancelsTheDownloadCall() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
            val call = OkHttpClient().newCall(Request.Builder().url(server.url("/app.apk")).build())
            val failed = CountDownLatch(1)
            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) = failed.countDown()
                override fun onResponse(call: Call, response: Response) {}
            })
            val reasons = mutableListOf<String>()
            DownloadManager.Holder.INSTANCE.downloadCall = DownloadCall().apply {
                this.call = call
                // CancelCallback has a single method, so a lambda can collect each reason passed
                // to cancel.
                callback = DownloadManager.CancelCallback { reasons += it }
            }
            NotificationHelper.getInstance(app).showDownloadNotification()
            val v = nm.getNotification(1001).contentView.apply(app, FrameLayout(app))
            v.findViewById<android.view.View>(R.id.close_button)!!.performClick()
            // Idling the main looper runs whatever the click scheduled there before the checks.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(call.isCanceled())
            // A cancelled enqueued OkHttp call fails with an IOException; the latch waits up to
            // five seconds for that onFailure.
            assertTrue(failed.await(5, TimeUnit.SECONDS))
            assertEquals(listOf("用户停止了下载"), reasons)
            assertEquals(0, nm.size())
        }
    }
}
