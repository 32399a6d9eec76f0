package com.quaberel.base

import androidx.databinding.ViewDataBinding
import com.quaberel.base.viewmodel.BaseViewModel

/**
 * some Activity inherit me
 */

abstract class BaseActivity<VD : ViewDataBinding, VM : BaseViewModel<*>> : BaseNormalActivity<VD, VM>()
