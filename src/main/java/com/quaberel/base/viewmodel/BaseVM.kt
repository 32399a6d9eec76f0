package com.quaberel.base.viewmodel

/**
 * A BaseViewModel whose model is a Repository.
 */
abstract class BaseVM<T : Repository?> : BaseViewModel<T>()
