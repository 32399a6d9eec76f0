package com.quaberel.base.model

/**
 * The model a BaseViewModel creates in createModel and keeps as mModel.
 */
open class BaseModel
