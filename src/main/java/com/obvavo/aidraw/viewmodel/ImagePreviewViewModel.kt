/*
 * Holds the preview image url, and a download action that only raises loadPic for the observing
 * screen to act on.
 */
package com.obvavo.aidraw.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.obvavo.aidraw.adapter.Action
import com.quaberel.base.viewmodel.BaseVM
import com.quaberel.base.viewmodel.Repository

class ImagePreviewViewModel : BaseVM<Repository>() {

    val imgUrl = ObservableField("")
    public val loadPic: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Nothing here resets loadPic, but LiveData notifies observers on every setValue, so repeated
     * taps still dispatch true each time.
     */
    val download = Action{
        loadPic.value = true
    }

    override fun createModel(): Repository {
        return Repository();
    }
}
