// Stand-in for ARouter (com.alibaba:arouter-api): the real one finds its routes only through its
// Gradle plugin or by scanning the APK's dex files, and neither works in this build. This one
// starts the activity, among those the app's manifest declares, whose class carries
// @Route(path = ...) with the path asked for.
package com.alibaba.android.arouter.launcher

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.Postcard

class ARouter private constructor() {

    fun build(path: String): Postcard = Postcard(path)

    companion object {
        private val instance = ARouter()

        /** The context navigation() starts activities from when it is given none. */
        internal var application: Application? = null

        @JvmStatic
        fun init(application: Application) {
            this.application = application
        }

        @JvmStatic
        fun getInstance(): ARouter = instance

        internal fun context(): Context =
            application ?: throw IllegalStateException("ARouter.init(application) was not called")
    }
}
