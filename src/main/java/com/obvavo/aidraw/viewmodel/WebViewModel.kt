/*
 * View model backed by a plain Repository that exposes a back Action whose handler does nothing.
 */
package com.obvavo.aidraw.viewmodel

import com.obvavo.aidraw.adapter.Action
import com.quaberel.base.viewmodel.BaseVM
import com.quaberel.base.viewmodel.Repository

class WebViewModel : BaseVM<Repository>() {
    companion object {
        private fun doNothing() {}
    }

    override fun createModel(): Repository {
        return Repository()
    }

    val back: Action = Action { doNothing() }
}
