/*
 * Holds the Application instance, either set by the app or looked up on demand. The lookup uses
 * reflection, trying ActivityThread.currentApplication first and then
 * AppGlobals.getInitialApplication. A value found this way is cached for later calls.
 */
package com.quaberel.base.util

import android.app.Application

object ContextHolder{
    // Read as a property elsewhere: the stored value, without the reflection fallback.
    var application: Application? = null
        @JvmName("application") get
        private set
    private fun getApplicationByReflection(): Application? {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val method = activityThreadClass.getMethod("currentApplication")
            // A null result fails the cast and is caught, so the second lookup is tried.
            return method.invoke(null) as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val appGlobalsClass = Class.forName("android.app.AppGlobals")
            val method = appGlobalsClass.getMethod("getInitialApplication")
            return method.invoke(null)  as Application
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun getApplication():Application?{
        // Reflection runs only while the field is null, so a value passed to setApplication is
        // never overwritten here.
        if(application==null) application= getApplicationByReflection()
        return application
    }

    fun setApplication(application: Application?){
        this.application=application
    }

}
