package com.obvavo.aidraw.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tencent.bugly.crashreport.CrashReport
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

/**
 * Shares viewModelScope's job, so its coroutines are cancelled when the ViewModel clears. Uncaught
 * exceptions are printed and posted to Bugly instead of crashing.
 */
val ViewModel.viewModelExpScope: CoroutineScope
    get() {
        val scope = viewModelScope
        val exp = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                //拦截异常 并处理
                exception.printStackTrace()
                CrashReport.postCatchedException(exception)
            }
        }
        return scope + exp
}
