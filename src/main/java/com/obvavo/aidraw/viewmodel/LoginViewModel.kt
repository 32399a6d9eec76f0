/*
 * Drives the login screen. The layout binds to the observable fields and Action handlers, while
 * the activity watches finish and showLoginHelper. Both login paths first pass agreed, which saves
 * the path to resume and asks for the helper dialog when the agreement box is unchecked;
 * agreeAndGoOn later checks the box and resumes that path. Phone login validates the number and
 * code, and WeChat login exchanges the auth code for a token; both end in saveUser, which stores
 * the user in MMKV and sets finish.
 */
package com.obvavo.aidraw.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.obvavo.aidraw.LoginRepository
import com.obvavo.aidraw.R
import com.obvavo.aidraw.adapter.Action
import com.obvavo.aidraw.adapter.FocusListener
import com.obvavo.aidraw.bean.LoginRequest
import com.obvavo.aidraw.bean.LoginResponse
import com.obvavo.aidraw.bean.Response
import com.obvavo.aidraw.bean.URL_PRIVACY_AGREEMENT
import com.obvavo.aidraw.bean.URL_USER_AGREEMENT
import com.obvavo.aidraw.bean.VerifyCodeRequest
import com.obvavo.aidraw.utils.string
import com.obvavo.aidraw.utils.toast
import com.quaberel.base.util.DeviceParamsUtils
import com.quaberel.base.util.JsonUtils
import com.quaberel.base.util.MMKVUtil
import com.quaberel.base.viewmodel.BaseVM
import com.quaberel.project.wechat.wxapi.ISWXSuccessCallBack
import com.quaberel.project.wechat.wxapi.WXHolderHelp
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Phone (sms code) and WeChat login. Closing the screen and showing the agreement helper dialog
 * are left to the activity through finish and showLoginHelper.
 */
class LoginViewModel : BaseVM<LoginRepository>() {
    /**
     * Starts false and is set to true by back and by a successful saveUser.
     */
    val finish: MutableLiveData<Boolean> = MutableLiveData(false)
    val showLoginHelper: MutableLiveData<Boolean> = MutableLiveData(false)

    val mobile = ObservableField("")
    val verifyCode = ObservableField("")
    val verifyCodeEnable = ObservableField(true)
    /**
     * Text of the code button; startCountdown swaps it for the seconds left, then restores it.
     */
    val verifyCodeLabel = ObservableField(string(R.string.get_verify_code))
    val isChecked = ObservableField(false)
    /**
     * Drawable id for the phone field background, switched by mobileFocusListener.
     */
    val bg = ObservableField(R.drawable.login_phone_bg)

    /** What to go on with once the user agrees in the helper dialog. */
    private var afterAgree: (() -> Unit)? = null
    /**
     * The running countdown, kept so that starting a new one cancels the old one first.
     */
    private var countdown: Job? = null

    val mobileFocusListener = FocusListener { hasFocus ->
        bg.set(if (hasFocus) R.drawable.login_phone_bg_focus else R.drawable.login_phone_bg)
    }

    val checkClick = Action {
        // The test != true also treats a null value as unchecked, so null flips to true.
        isChecked.set(isChecked.get() != true)
    }

    val back = Action {
        finish.value = true
    }

    val getCode = Action {
        val phone = mobile.get()?.trim() ?: ""
        // PHONE needs a 1 followed by exactly ten digits: 12345678901 passes, while 2345678901
        // fails.
        if (!isPhone(phone)) {
            toast("请输入正确的手机号")
            return@Action
        }
        // failure shows a toast only if the request throws; a response that is not successful is
        // handled in the else branch instead.
        viewModelExpScope.launch(failure("验证码发送失败")) {
            val response = mModel.getVerifyCode(VerifyCodeRequest(phone))
            if (response.isSucces) {
                toast("验证码已发送")
                // The countdown starts only after the server confirms, so a failed send leaves the
                // button enabled.
                startCountdown()
            } else {
                toast(response.msg ?: "验证码发送失败")
            }
        }
    }

    val login = Action { phoneLogin() }

    val wechatLogin = Action { weChatLogin() }

    val privacyClick = Action {
        // Opens the privacy page through the ARouter route with url and title extras;
        // userAgreeClick does the same for the user agreement.
        ARouter.getInstance().build("/user/WebMainActivity")
            .withString("target_url", URL_PRIVACY_AGREEMENT)
            .withString("target_title", string(R.string.privacy_label))
            .navigation()
    }

    val userAgreeClick = Action {
        ARouter.getInstance().build("/user/WebMainActivity")
            .withString("target_url", URL_USER_AGREEMENT)
            .withString("target_title", string(R.string.user_agree_label))
            .navigation()
    }

    /**
     * The device is reported once; its id is kept until logout clears it.
     */
    init {
        // Runs once per view model and skips the call when a device id is already stored. A failed
        // or empty response stores nothing, so the next view model asks again.
        if (MMKVUtil.getInformation("mmkv_device_id", null).isNullOrBlank()) {
            viewModelExpScope.launch {
                val response = mModel.initDevice(DeviceParamsUtils.getUserAgent())
                if (response.isSucces && !response.data.isNullOrBlank()) {
                    MMKVUtil.setInformation("mmkv_device_id", response.data)
                }
            }
        }
    }

    /**
     * The helper dialog's agree: checks the box and goes on with the interrupted login.
     */
    fun agreeAndGoOn() {
        // Set first, so the resumed login passes agreed instead of asking a second time.
        isChecked.set(true)
        val next = afterAgree
        // Cleared before the call, so a second agree does nothing and the saved action runs at
        // most once.
        afterAgree = null
        next?.invoke()
    }

    private fun agreed(next: () -> Unit): Boolean {
        if (isChecked.get() == true) return true
        // Only the latest interrupted path is kept: tapping phone login and then WeChat login
        // resumes WeChat.
        afterAgree = next
        showLoginHelper.value = true
        return false
    }

    private fun phoneLogin() {
        // Passes itself, so after agreeing the whole method runs again and reads the current
        // input.
        if (!agreed(::phoneLogin)) return
        val phone = mobile.get()?.trim() ?: ""
        val code = verifyCode.get()?.trim() ?: ""
        if (!isPhone(phone)) {
            toast("请输入正确的手机号")
            return
        }
        if (code.isEmpty()) {
            toast("请输入验证码")
            return
        }
        // The trimmed phone and code are sent; if the call throws, failure shows a toast and
        // saveUser is not reached.
        viewModelExpScope.launch(failure("登录失败")) {
            saveUser(mModel.loginWithVerifyCode(LoginRequest(phone, code)))
        }
    }

    private fun weChatLogin() {
        if (!agreed(::weChatLogin)) return
        WXHolderHelp.login(object : ISWXSuccessCallBack {
            // A null code is sent as an empty string.
            override fun onSuccess(state: Int, code: String?) {
                viewModelExpScope.launch(failure("微信登录失败")) {
                    // Exchanges the code for a token, then passes the token's fields (null ones as
                    // empty strings) and the callback's state to loginForWeChat.
                    val token = mModel.getWeChatCode(
                        string(R.string.wechat_app_id), string(R.string.wechat_app_secret), code ?: ""
                    )
                    saveUser(
                        mModel.loginForWeChat(
                            token.access_token ?: "", code ?: "", token.expires_in,
                            token.openid ?: "", token.refresh_token ?: "", state
                        )
                    )
                }
            }

            override fun onFailed(msg: String?) {
                toast(msg ?: "微信登录失败")
            }
        })
    }

    private fun saveUser(response: Response<LoginResponse>) {
        val data = response.data
        // A failed status or missing data ends here, so nothing is stored and the screen stays
        // open.
        if (!response.isSucces || data == null) {
            toast(response.msg ?: "登录失败")
            return
        }
        // Stores the user as JSON, then the token, then the login flag, all before finish signals
        // the activity.
        MMKVUtil.setInformation("mmkv_user_info", JsonUtils.toJson(data))
        MMKVUtil.setInformation("mmkv_user_token", data.token)
        MMKVUtil.setInformation("mmkv_is_login", true)
        toast("登录成功")
        finish.value = true
    }

    private fun startCountdown() {
        countdown?.cancel()
        // Disables the button, then counts from COUNTDOWN_SECONDS down to 1 with one-second
        // pauses, roughly a minute, before it restores the label and enables the button again.
        countdown = viewModelExpScope.launch {
            verifyCodeEnable.set(false)
            // With 60 the labels run 60s, 59s and so on down to 1s.
            for (left in COUNTDOWN_SECONDS downTo 1) {
                verifyCodeLabel.set("${left}s")
                delay(1000)
            }
            verifyCodeLabel.set(string(R.string.get_verify_code))
            verifyCodeEnable.set(true)
        }
    }

    private fun isPhone(phone: String) = PHONE.matches(phone)

    /**
     * Ignores the exception and context and shows only the given message.
     */
    private fun failure(message: String) = CoroutineExceptionHandler { _, _ -> toast(message) }

    override fun createModel(): LoginRepository {
        return LoginRepository()
    }

    companion object {
        private const val COUNTDOWN_SECONDS = 60
        /**
         * Anchored at both ends, so the whole trimmed string must be 11 digits beginning with 1.
         */
        private val PHONE = Regex("^1\\d{10}$")
    }
}
