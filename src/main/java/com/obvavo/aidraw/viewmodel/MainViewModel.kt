/*
 * A BaseVM with no state that supplies a plain Repository as its model.
 */
package com.obvavo.aidraw.viewmodel

import com.quaberel.base.viewmodel.BaseVM
import com.quaberel.base.viewmodel.Repository

class MainViewModel : BaseVM<Repository>() {
    override fun createModel(): Repository {
        return Repository();
    }
}
