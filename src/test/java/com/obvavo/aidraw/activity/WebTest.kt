/*
 * Opens the web page the way the app does: it clicks the privacy row in SettingActivity, takes the
 * intent that was started and builds WebMainActivity from it. It then checks the title from
 * target_title and the URL loaded from target_url, and checks that back finishes the page.
 */
package com.obvavo.aidraw.activity

import com.obvavo.aidraw.AppTestSupport.settle
import com.obvavo.aidraw.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web page (WebMainActivity + WebViewModel) opened through its route. */
@RunWith(RobolectricTestRunner::class)
class WebTest {
    @Test
    fun routeOpensTitledPageAndBackCloses() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get().also { settle() }
        setting.mDataBinding.privacyTv.performClick()
        val route = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val web = Robolectric.buildActivity(WebMainActivity::class.java, route).setup().get().also { settle() }
        with(web.mDataBinding) {
            assertEquals(web.getString(R.string.privacy_label), titleLayout.title.text.toString())
            // Robolectric's WebView shadow records the last URL passed to loadUrl, so it must
            // equal the target_url extra.
            assertEquals(route.getStringExtra("target_url"), shadowOf(webView).lastLoadedUrl)
            titleLayout.back.performClick()
        }
        assertTrue(web.isFinishing)
    }
}
