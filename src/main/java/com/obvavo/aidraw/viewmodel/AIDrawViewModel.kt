/*
 * An empty ViewModel with no state or behaviour of its own.
 */
package com.obvavo.aidraw.viewmodel

import androidx.lifecycle.ViewModel

class AIDrawViewModel : ViewModel() {}
