/*
 * Turns the view model's LiveData flags into screen actions: finish closes it, logout and
 * deleteAcc open confirmation dialogs, and isLoading shows or hides the inherited dialog.
 * Confirming dismisses the dialog first and then calls the view model's logout or deleteAccount.
 */
package com.obvavo.aidraw.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.obvavo.aidraw.R
import com.obvavo.aidraw.bean.LoginResponse
import com.obvavo.aidraw.databinding.ActivitySettingBinding
import com.obvavo.aidraw.view.DeleteAccountDialog
import com.obvavo.aidraw.view.LogoutDialog
import com.obvavo.aidraw.viewmodel.SettingViewModel
import com.quaberel.base.BaseActivity
import com.quaberel.base.util.JsonUtils
import com.quaberel.base.util.MMKVUtil

/**
 * Account and agreements; the confirmations of logout and account deletion are dialogs.
 */
@Route(path = "/user/SettingActivity")
class SettingActivity : BaseActivity<ActivitySettingBinding, SettingViewModel>() {

    override fun getLayoutID(): Int = R.layout.activity_setting

    override fun initView() {
        mDataBinding.viewModel = mViewModel
        mViewModel.finish.observe(this) {
            if (it) finish()
        }
        mViewModel.logout.observe(this) {
            if (it) {
                // Each trigger is reset before its dialog opens, so a redelivered true does not
                // stack a second dialog.
                mViewModel.logout.value = false
                LogoutDialog(this).run {
                    setOnConfirmListener {
                        dismiss()
                        mViewModel.logout()
                    }
                    show()
                }
            }
        }
        mViewModel.deleteAcc.observe(this) {
            if (it) {
                mViewModel.deleteAcc.value = false
                DeleteAccountDialog(this).run {
                    setOnConfirmListener {
                        dismiss()
                        mViewModel.deleteAccount()
                    }
                    show()
                }
            }
        }
        mViewModel.isLoading.observe(this) {
            // dialog is inherited from BaseActivity.
            if (it) dialog.show() else dialog.dismiss()
        }
    }

    /**
     * Back from the login screen: shows the user stored meanwhile.
     */
    override fun onRestart() {
        super.onRestart()
        // Reads the JSON stored under mmkv_user_info; when toBean yields null, userInfo becomes
        // null.
        mViewModel.userInfo.set(
            JsonUtils.toBean(LoginResponse::class.java, MMKVUtil.getInformation("mmkv_user_info", null))?.userInfo
        )
    }
}
