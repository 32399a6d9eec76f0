package com.quaberel.base.viewmodel

import com.quaberel.base.model.BaseModel

/**
 * Data source of a BaseVM. Open, and usable as it is when a view model needs no data source.
 */
open class Repository : BaseModel()
