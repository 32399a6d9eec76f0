/*
 * An empty ViewModel that adds nothing to the base class.
 */
package com.obvavo.aidraw.viewmodel

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {


}
