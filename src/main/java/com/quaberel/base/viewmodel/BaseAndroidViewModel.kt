/*
 * Base for Application-aware ViewModels whose model comes from a subclass's createModel.
 */
package com.quaberel.base.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.quaberel.base.model.BaseModel

abstract class BaseAndroidViewModel<Model : BaseModel?>(application: Application) :
    AndroidViewModel(application) {
    // 首次访问时通过 createModel() 创建
    val mModel: Model by lazy {
        // The default lazy is synchronized, so concurrent first reads still build only one model.
        createModel()
    }

    public override fun onCleared() {
        super.onCleared()
    }

    abstract fun createModel(): Model
}
