/*
 * Observes two LiveData flags from the view model: finish closes the screen, and showLoginHelper
 * opens LoginHelperDialog. That dialog's first callback calls agreeAndGoOn and its second does
 * nothing.
 */
package com.obvavo.aidraw.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvavo.aidraw.R
import com.obvavo.aidraw.databinding.ActivityLoginBinding
import com.obvavo.aidraw.view.LoginHelperDialog
import com.obvavo.aidraw.viewmodel.LoginViewModel
import com.quaberel.base.BaseActivity

/**
 * Phone and WeChat login; closing and the agreement helper dialog come from the view model.
 */
@Route(path = "/user/LoginActivity")
class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun getLayoutID(): Int = R.layout.activity_login

    override fun initView() {
        mDataBinding.viewModel = mViewModel
        mViewModel.finish.observe(this) {
            if (it) finish()
        }
        mViewModel.showLoginHelper.observe(this) {
            if (it) {
                // Cleared first so a redelivered true does not open the dialog again.
                mViewModel.showLoginHelper.value = false
                LoginHelperDialog.show(this, { mViewModel.agreeAndGoOn() }, {})
            }
        }
    }
}
