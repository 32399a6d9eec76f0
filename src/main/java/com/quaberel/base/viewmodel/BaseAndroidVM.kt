/*
 * Alias of BaseAndroidViewModel that narrows the model type argument to Repository.
 */
package com.quaberel.base.viewmodel

import android.app.Application

abstract class BaseAndroidVM<T : Repository?>(application: Application) :
    BaseAndroidViewModel<T>(application)
