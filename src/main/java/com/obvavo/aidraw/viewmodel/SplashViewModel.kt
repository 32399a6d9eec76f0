/*
 * A BaseVM whose only behaviour is to supply SplashRepository as its model; onCleared only calls
 * the base class.
 */
package com.obvavo.aidraw.viewmodel

import com.quaberel.base.viewmodel.BaseVM
import com.quaberel.base.viewmodel.Repository

class SplashViewModel : BaseVM<Repository>(){
    override fun onCleared() {
        super.onCleared()
    }
    override fun createModel(): Repository {
        return SplashRepository()
    }

}
