/*
 * Tests the launch flow, starting from the manifest's launcher intent. Each test starts with
 * cleared MMKV, so SplashActivity shows UserAgreementDialog under the tag "userAgreementDialog".
 * Agreeing records consent through PassCardUtils and moves on to MainActivity, and later launches
 * go straight there. Disagreeing only closes the dialog, and the link in the dialog text opens the
 * web page. The last test starts MainActivity while the test server is up and checks that its
 * ViewPager2 holds a single HomeFragment bound to its view model.
 */
package com.obvavo.aidraw.activity

import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.viewpager2.widget.ViewPager2
import com.obvavo.aidraw.AppTestSupport.settle
import com.obvavo.aidraw.AppTestSupport.startServer
import com.obvavo.aidraw.R
import com.obvavo.aidraw.adapter.ViewPagerAdapter
import com.obvavo.aidraw.fragment.HomeFragment
import com.obvavo.aidraw.view.UserAgreementDialog
import com.quaberel.base.util.MMKVUtil
import com.quaberel.base.util.passcard.PassCardUtils
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The splash screen and agreement, and the main screen with its ViewPager2 and HomeFragment. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun clean() = MMKVUtil.clearAll()

    private fun launch(): SplashActivity {
        // The launcher intent must name SplashActivity, the activity the system would start.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Returns null when the fragment is not added; the tests use that to show the dialog is
     * absent.
     */
    private fun dialog(a: SplashActivity) =
        a.supportFragmentManager.findFragmentByTag("userAgreementDialog") as UserAgreementDialog?

    @Test
    fun firstRunAgreeOpensMainAndLaterStartsSkipTheDialog() {
        val splash = launch()
        val d = dialog(splash)!!
        assertTrue(d.dialog!!.isShowing)
        // No activity starts until the user agrees.
        assertNull(shadowOf(splash).nextStartedActivity)
        d.mDataBinding!!.tvAgree.performClick()
        settle()
        assertTrue(PassCardUtils.isUserAgreePermission())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)

        // Consent is kept in stored state, so a second launch of SplashActivity shows no dialog.
        val again = launch()
        assertNull(dialog(again))
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun disagreeOnlyClosesAndTheLinkOpensTheWebPage() {
        val splash = launch()
        val d = dialog(splash)!!
        val content = d.mDataBinding!!.tvContent
        // single() requires exactly one clickable span in the content, and calling onClick
        // directly acts as a tap on the link.
        val span = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java).single()
        span.onClick(content)
        settle()
        val web = shadowOf(app).nextStartedActivity
        assertEquals(WebMainActivity::class.java.name, web.component!!.className)
        assertEquals(app.getString(R.string.privacy_label), web.getStringExtra("target_title"))
        assertTrue(web.getStringExtra("target_url")!!.startsWith("http"))

        d.mDataBinding!!.tvDisagree.performClick()
        settle()
        assertNull(dialog(splash))
        assertFalse(PassCardUtils.isUserAgreePermission())
        // Disagreeing records no consent, starts no activity and does not finish the splash
        // screen.
        assertNull(shadowOf(splash).nextStartedActivity)
        assertFalse(splash.isFinishing)
    }

    @Test
    fun mainHostsHomeFragmentInItsViewPager() {
        val server = startServer(1)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        // The server runs only while MainActivity starts and settles; the checks after this line
        // read only local views.
        server.stop()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)!!
        assertTrue(pager.adapter is ViewPagerAdapter)
        assertEquals(1, pager.adapter!!.itemCount)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        assertTrue(home.isResumed)
        // The fragment's data binding must hold the same view model instance that the fragment
        // exposes.
        assertSame(home.mViewModel, home.mDataBinding.viewModel)
    }
}
