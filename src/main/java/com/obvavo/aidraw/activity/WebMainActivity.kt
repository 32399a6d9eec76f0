/*
 * Shows one web page under a title bar whose back button closes the activity. A missing title
 * shows empty text and a missing URL loads an empty string.
 */
package com.obvavo.aidraw.activity

import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvavo.aidraw.R
import com.obvavo.aidraw.databinding.ActivityWebMainBinding
import com.obvavo.aidraw.viewmodel.WebViewModel
import com.quaberel.base.BaseActivity

/**
 * A web page: loads the target_url extra under the target_title title.
 */
@Route(path = "/user/WebMainActivity")
class WebMainActivity : BaseActivity<ActivityWebMainBinding, WebViewModel>() {

    override fun getLayoutID(): Int = R.layout.activity_web_main

    override fun initView() {
        mDataBinding.viewModel = mViewModel
        mDataBinding.titleLayout.title.text = intent.getStringExtra(EXTRA_TITLE) ?: ""
        mDataBinding.titleLayout.back.setOnClickListener { finish() }
        mDataBinding.webView.run {
            // Links open inside this page instead of a browser.
            webViewClient = WebViewClient()
            // Without JavaScript, script-driven pages would not run in this WebView.
            settings.javaScriptEnabled = true
            loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
        }
    }

    companion object {
        const val EXTRA_URL = "target_url"
        const val EXTRA_TITLE = "target_title"
    }
}
