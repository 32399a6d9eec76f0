/*
 * An empty Repository subclass that SplashViewModel returns as its model.
 */
package com.obvavo.aidraw.viewmodel

import com.quaberel.base.viewmodel.Repository

class SplashRepository : Repository() {

}
