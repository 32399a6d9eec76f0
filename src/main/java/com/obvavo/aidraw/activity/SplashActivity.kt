package com.obvavo.aidraw.activity

import android.content.Intent

import com.obvavo.aidraw.R
import com.obvavo.aidraw.databinding.ActivitySplashBinding
import com.obvavo.aidraw.view.UserAgreementDialog
import com.obvavo.aidraw.viewmodel.SplashViewModel
import com.quaberel.base.BaseActivity
import com.quaberel.base.util.passcard.PassCardSetter
import com.quaberel.base.util.passcard.PassCardUtils

/**
 * The launcher: asks for the user agreement on first run, then opens the main screen.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun getLayoutID(): Int = R.layout.activity_splash

    override fun initView() {
        mDataBinding.viewModel = mViewModel
        if (PassCardUtils.isUserAgreePermission()) {
            toMain()
        } else {
            // Disagree only dismisses the dialog, as UserAgreementDialog does.
            UserAgreementDialog.show(this) {
                PassCardSetter.setUserAgreePermission(true)
                toMain()
            }
        }
    }

    private fun toMain() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
