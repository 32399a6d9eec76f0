/*
 * Base ViewModel whose model is built once, on the first read of mModel, by the subclass's
 * createModel.
 */
package com.quaberel.base.viewmodel

import androidx.lifecycle.ViewModel
import com.quaberel.base.model.BaseModel

abstract class BaseViewModel<Model : BaseModel?> : ViewModel() {
    // 首次访问时通过 createModel() 创建
    val mModel: Model by lazy {
        createModel()
    }

    public override fun onCleared() {
        super.onCleared()
    }

    abstract fun createModel(): Model
}
