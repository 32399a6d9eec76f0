package com.quaberel.base

import androidx.databinding.ViewDataBinding
import com.quaberel.base.viewmodel.BaseAndroidVM

/**
 * some Activity which contain AndroidViewModel inherit me
 */

abstract class BaseAndroidVMActivity<VD : ViewDataBinding, VM : BaseAndroidVM<*>> :
    BaseNormalActivity<VD, VM>()
