/*
 * Backs the home screen's sketch-to-image flow. The user picks one gallery image, which is
 * streamed to the server as a multipart upload, and the returned address is kept in uploadUrl.
 * generate then sends that address with the prompt and the chosen style, and stores the first
 * result's url in imgUrl. Data-bound ObservableFields hold form state and LiveData values signal
 * the host screen. Network calls go through HomeRepository via mModel and run in
 * viewModelExpScope, and generate and the upload each have their own handler that reports failures
 * and shows a toast.
 */
package com.obvavo.aidraw.viewmodel

import android.net.Uri
import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.obvavo.aidraw.R
import com.obvavo.aidraw.adapter.Action
import com.obvavo.aidraw.adapter.StyleSelectCall
import com.obvavo.aidraw.bean.DrawStyle
import com.obvavo.aidraw.bean.SketchImageRequest
import com.obvavo.aidraw.utils.GlideEngine
import com.obvavo.aidraw.utils.toast
import com.quaberel.base.util.MMKVUtil
import com.quaberel.base.viewmodel.BaseVM
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.permissionx.guolindev.PermissionX
import com.tencent.bugly.crashreport.CrashReport

import java.io.IOException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import okio.BufferedSink
import okio.source

/**
 * Each read builds a new handler that prints and reports uncaught failures to Bugly, then adds it
 * to viewModelScope. Coroutines launched this way still run on the main dispatcher and are
 * cancelled when the ViewModel is cleared. A handler passed to launch has the same context key, so
 * it replaces this one for that coroutine.
 */
val ViewModel.viewModelExpScope: CoroutineScope
    get() {
        val exp = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                //拦截异常 并处理
                exception.printStackTrace()
                CrashReport.postCatchedException(exception)
            }
        }
        return viewModelScope + exp
}

/**
 * The context is used by upload for the permission request, the picker and the content resolver.
 */
class HomeViewModel(context: AppCompatActivity) : BaseVM<HomeRepository>() {
    /**
     * Style type sent by generate; it is 0 until selectCall stores a value, and the request also
     * falls back to 0 if the field holds null.
     */
    val selectStyle = ObservableField(0)
    /**
     * Starts at 1 and is replaced in init by the server value, which may be null.
     */
    val remoteVersion = MutableLiveData(1)

    val drawStyles = ObservableField<List<DrawStyle>>(listOf())
    val localPath = ObservableField("")
    val isVisbale = ObservableField(false)
    val imgUrl = ObservableField("")
    val toImgPreview = MutableLiveData("")
    /**
     * Server address of the uploaded image; generate will not send a request while it is null or
     * blank.
     */
    val uploadUrl = ObservableField("")

    val prompt = ObservableField("")

    /**
     * True only while a generate request is running; it is cleared on completion and in the
     * failure handler.
     */
    val isLoading = MutableLiveData(false)

    /**
     * Stores the value reported by the style adapter's callback as the selected style.
     */
    val selectCall = StyleSelectCall { selectStyle.set(it) }

    /**
     * Hides the picked-image panel and clears its local path.
     */
    val close = Action {
        isVisbale.set(false)
        localPath.set("")
    }

    val toPreivew = Action {
        // Publishes the current result url to the observing screen, which may be empty or null.
        toImgPreview.value = imgUrl.get()
    }

    val openXMLY = MutableLiveData(false)
    val generate = Action {
        // This handler replaces the scope's default one for this coroutine. Any failure, including
        // the IOException for a null response, clears isLoading and shows a generation-failed
        // toast.
        val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                isLoading.value = false
                CrashReport.postCatchedException(exception)
                toast("生成失败")
            }
        }
        viewModelExpScope.launch(handler) {
            // The checks run in this order: image picked, upload finished, prompt not blank, user
            // logged in. Each one stops with its own toast or navigation. For example, a null
            // uploadUrl gives null != true, which is true, so the upload message is shown.
            if (localPath.get().isNullOrBlank()) {
                toast("请选择一张图片")
                return@launch
            }
            if (uploadUrl.get()?.isNotBlank() != true) {
                toast("之前图片可能上传失败，登录后从新尝试")
                return@launch
            }
            if (prompt.get().isNullOrBlank()) {
                toast("描述内容不能为空")
                return@launch
            }
            // Login is judged only by a non-blank user record stored under this key; without one
            // the login route opens and nothing is sent.
            val userInfo = MMKVUtil.getInformation("mmkv_user_info", null)
            if (userInfo.isNullOrBlank()) {
                ARouter.getInstance().build("/user/LoginActivity").navigation()
                return@launch
            }
            // Set only after every check passes, so an early return never leaves the loading state
            // on.
            isLoading.value = true

            // A null response is turned into an exception so that it reaches the handler, which
            // resets isLoading.
            val result = mModel.sketchToImage(
                SketchImageRequest(
                    prompt = prompt.get(), style = selectStyle.get() ?: 0, url = uploadUrl.get() ?: ""
                )
            ) ?: throw IOException("生成结果为空")
            when {
                result.isSucces -> {
                    // Takes the url of the first entry in datas; if data, result or datas is
                    // missing, imgUrl becomes null.
                    imgUrl.set(result.data?.result?.datas?.get(0)?.url)
                }

                // For this code the server message is shown only when present, with no fallback
                // text.
                result.code == 500412 -> {
                    result.msg?.let {
                        toast(it)
                    }
                }

                else -> {
                    toast(result.msg ?: "生成失败")
                }
            }
            // Reached only when nothing was thrown; failures reset the flag in the handler
            // instead.
            isLoading.value = false
        }
    }

    val settingClick = Action {
        ARouter.getInstance().build("/user/SettingActivity").navigation()
    }

    val upload = Action {

        // Same login check as generate: without a stored user record the login route opens instead
        // of the picker.
        val userInfo = MMKVUtil.getInformation("mmkv_user_info", null)
        if (userInfo.isNullOrBlank()) {
            ARouter.getInstance().build("/user/LoginActivity").navigation()
        } else {
            // READ_MEDIA_IMAGES replaces the storage permission from API 33 (TIRAMISU), so the
            // permission requested depends on the running SDK.
            val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // 适用于 Android 13 以上版本
                arrayOf(android.Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                // 适用于 Android 13 以下版本
                arrayOf(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            }
            // PermissionX shows an explanation dialog for denied permissions and, for those it
            // must send to settings, a dialog leading there. The request callback then reports
            // whether all were granted.
            PermissionX.init(context)
                .permissions(
                    *permissions
                )
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "需要存储权限才能访问相册",
                        "确定",
                        "取消"
                    )
                }
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(
                        deniedList,
                        "请在设置中允许本应用访问存储空间",
                        "去设置",
                        "取消"
                    )
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Opens the gallery for a single still image, with no GIFs and no camera
                        // entry, and uses Glide to load the images.
                        PictureSelector.create(context)
                            .openGallery(SelectMimeType.ofImage())
                            .isGif(false)
                            .setMaxSelectNum(1)
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .isDisplayCamera(false)
                            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                                override fun onResult(result: ArrayList<LocalMedia?>) {
                                    // Upload failures get their own handler, which reports the
                                    // error and shows an upload-failed toast.
                                    val handler = object :
                                        AbstractCoroutineContextElement(CoroutineExceptionHandler),
                                        CoroutineExceptionHandler {
                                        override fun handleException(
                                            context: CoroutineContext,
                                            exception: Throwable
                                        ) {
                                            CrashReport.postCatchedException(exception)
                                            toast("图片上传失败")
                                        }
                                    }
                                    viewModelExpScope.launch(handler) {
                                        // The panel shows realPath, while the upload reads the
                                        // picker's path as a Uri through the content resolver.
                                        localPath.set(result[0]?.realPath)
                                        isVisbale.set(true)
                                        val uri = Uri.parse(result[0]?.path)
                                        val cr = context.contentResolver

                                        // Falls back to a generic binary type when the resolver
                                        // reports no type for the Uri.
                                        val mimeType = cr.getType(uri) ?: "application/octet-stream"
                                        val mediaType = mimeType.toMediaTypeOrNull()
                                        // The body streams the image. The input stream is opened
                                        // in writeTo, when OkHttp writes the request, rather than
                                        // being read into memory here. A null stream raises
                                        // IOException, which fails the upload call.
                                        val body = object : RequestBody() {
                                            override fun contentType(): MediaType? = mediaType
                                            override fun writeTo(sink: BufferedSink) {
                                                cr.openInputStream(uri).use { input ->
                                                    if (input != null) {
                                                        sink.writeAll(input.source())
                                                    } else {
                                                        throw IOException("无法打开 Uri 输入流")
                                                    }
                                                }
                                            }
                                        }

                                        // Sends the image under the form field "file", with
                                        // realPath as its file name.
                                        val file = MultipartBody.Part.createFormData("file", result[0]?.realPath, body)
                                        val uploadResult = mModel.uploadFile(file)
                                        // On success the server's returned address becomes
                                        // uploadUrl, which lets generate proceed.
                                        if (uploadResult.isSucces) {
                                            uploadUrl.set(uploadResult.data)
                                        } else {
                                            toast(uploadResult.msg ?: "图片上传失败")
                                        }
                                    }

                                }

                                // Cancelling the picker leaves all state as it was.
                                override fun onCancel() {
                                }

                            })
                    } else {
                        toast("部分权限被拒绝，无法选择图片")
                    }
                }

        }
    }

    init {
        // The style list is set before the version request, so it appears even if that request
        // fails. Such a failure goes to viewModelExpScope's default handler.
        viewModelExpScope.launch {
            drawStyles.set(
                listOf(
                    DrawStyle(label = "3D卡通", type = 1, iconRes = R.mipmap.katong),
                    DrawStyle(label = "二次元", type = 2, iconRes = R.mipmap.erciyuan),
                    DrawStyle(label = "油画", type = 3, iconRes = R.mipmap.youhua),
                    DrawStyle(label = "水彩画", type = 4, iconRes = R.mipmap.shuicai),
                    DrawStyle(label = "素描", type = 5, iconRes = R.mipmap.sumiao),
                    DrawStyle(label = "中国画", type = 6, iconRes = R.mipmap.zhongguohua),
                )
            )
            remoteVersion.value = mModel.getRemoteVersion()
        }
    }

    /**
     * Supplies the repository used for the version, generation and upload requests.
     */
    override fun createModel(): HomeRepository {
        return HomeRepository()
    }
}
