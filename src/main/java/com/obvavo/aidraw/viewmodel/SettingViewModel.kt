/*
 * Drives the settings screen. It derives the login state, name text and avatar from a stored login
 * record, and turns button actions into route navigation or LiveData flags that the screen
 * observes. logout and deleteAccount send the stored token as a header, call LoginRepository, and
 * on success remove stored session data and set userInfo to null. That resets the displayed fields
 * through the property callback. Both set isLoading while running and clear it in their exception
 * handlers.
 */
package com.obvavo.aidraw.viewmodel

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.obvavo.aidraw.LoginRepository
import com.obvavo.aidraw.R
import com.obvavo.aidraw.adapter.Action
import com.obvavo.aidraw.bean.LoginResponse
import com.obvavo.aidraw.bean.UserInfo
import com.obvavo.aidraw.utils.string
import com.obvavo.aidraw.utils.toast
import com.quaberel.base.net.NetManager
import com.quaberel.base.util.JsonUtils
import com.quaberel.base.util.MMKVUtil
import com.quaberel.base.viewmodel.BaseVM
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SettingViewModel : BaseVM<LoginRepository>() {
    public val finish: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * exitLogin only raises this flag; it does not call logout() itself.
     */
    public val logout: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Raised by deleteAccCommond only when logged in; deleteAccount() is what contacts the server.
     */
    val deleteAcc: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)


    //是否登录
    val isLogined  = ObservableField(false)
    /**
     * The single source for isLogined, nameText and avatarUrl: every change reaches them through
     * the callback registered in init.
     */
    val userInfo = ObservableField<UserInfo?>()
    val avatarUrl = ObservableField("")
    val nameText = ObservableField("点击登录")

    init {
        // Registered before the initial set so that the stored record updates the derived fields.
        // ObservableField notifies only when the value changes, so a null record sends no event,
        // but the defaults already show the logged-out state.
        userInfo.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback(){
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                if(userInfo.get() == null){
                    isLogined.set(false)
                    nameText.set("点击登录")
                    avatarUrl.set("")
                }else{
                    isLogined.set(true)
                    nameText.set(userInfo.get()?.nickName)
                    avatarUrl.set(userInfo.get()?.avatar)
                }
            }
        })
        // Parses the stored login JSON and keeps only its userInfo part.
        userInfo.set(JsonUtils.toBean(LoginResponse::class.java, MMKVUtil.getInformation("mmkv_user_info",null))?.userInfo)
    }

    val back = Action{
        finish.value = true
    }

    val toLogin = Action{
        // Already logged in, so the tap does nothing.
        if(isLogined.get() == true) return@Action
        ARouter.getInstance().build("/user/LoginActivity").navigation()
    }
    val exitLogin = Action{
        logout.value = true
    }

    val userAgreeCommond = Action{
        // Opens the in-app web route with the terms page address and a localized title as extras;
        // privacyCommond does the same for the privacy page.
        ARouter.getInstance().build("/user/WebMainActivity")
            .withString("target_url","https://terms.example/ai_draw.html")
            .withString("target_title",string(R.string.user_agree_label))
            .navigation()
    }

    val privacyCommond = Action{
        ARouter.getInstance().build("/user/WebMainActivity")
            .withString("target_url","http://policy.example/ai_draw.html")
            .withString("target_title",string(R.string.privacy_label))
            .navigation()
    }

    val deleteAccCommond = Action{
        // Not logged in, so it warns and does not raise deleteAcc.
        if(isLogined.get() == false){
            toast("尚未登录")
            return@Action
        }
        deleteAcc.value = true
    }


    override fun createModel(): LoginRepository {
        return LoginRepository();
    }

    fun deleteAccount(){
        // This handler only clears isLoading; a thrown failure shows no message.
        viewModelExpScope.launch(CoroutineExceptionHandler {
                _, exception ->
            isLoading.value = false

        }){
            isLoading.value = true
            //设置token
            val token = JsonUtils.toBean(LoginResponse::class.java,
                MMKVUtil.getInformation("mmkv_user_info",""))?.token?:""
            NetManager.addHeaders(mapOf(Pair("token",token)))
            val response = mModel.deleteAccount()
            // viewModelScope runs on the main thread, so setting a LiveData value directly is
            // allowed here.
            isLoading.value = false
            // The stored user and userInfo are cleared only on success. On failure the session is
            // kept and the server message, if present, is toasted.
            if(response.isSucces){
                MMKVUtil.remove("mmkv_user_info")
                userInfo.set(null)
                toast("注销成功")
            }else{
                response.msg?.let {
                    toast(it)
                }
            }

        }
    }
    fun logout(){
        viewModelExpScope.launch(CoroutineExceptionHandler {
                _, exception ->
            isLoading.value = false

        }){
            isLoading.value = true
            //设置token
            val token = JsonUtils.toBean(LoginResponse::class.java,
                        MMKVUtil.getInformation("mmkv_user_info",""))?.token?:""
            NetManager.addHeaders(mapOf(Pair("token",token)))
            val response = mModel.logout()
            isLoading.value = false
            // Success removes the stored user info, token, device id and login flag, then sets
            // userInfo to null so the screen returns to the logged-out text.
            if(response.isSucces){
                MMKVUtil.remove("mmkv_user_info");
                MMKVUtil.remove("mmkv_user_token")
                MMKVUtil.remove("mmkv_device_id")
                MMKVUtil.remove("mmkv_is_login")
                userInfo.set(null)
                toast("退出登录")
            }else{
                response.msg?.let {
                    toast(it)
                }
            }

        }
    }
}
