/*
 * An empty ViewModel that defines no fields, actions or overrides.
 */
package com.obvavo.aidraw.viewmodel

import androidx.lifecycle.ViewModel

class AITextViewModel : ViewModel() {

}
