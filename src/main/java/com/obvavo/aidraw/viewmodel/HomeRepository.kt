/*
 * Wraps the home screen's three network calls. Each method fetches the VersionApiSerivce proxy
 * from NetManager on every call and returns its result unchanged. The version and generation
 * results are nullable, while the upload result is declared non-null.
 */
package com.obvavo.aidraw.viewmodel

import com.obvavo.aidraw.apiservice.VersionApiSerivce
import com.obvavo.aidraw.bean.Response
import com.obvavo.aidraw.bean.SketchImageRequest
import com.obvavo.aidraw.bean.SketchImageResponse
import com.quaberel.base.net.NetManager
import com.quaberel.base.viewmodel.Repository
import okhttp3.MultipartBody

class HomeRepository : Repository(){

    suspend fun getRemoteVersion(): Int?{
        return NetManager.getApiService(VersionApiSerivce::class.java)
            .getRemoteVersion()
    }

    suspend fun sketchToImage(param: SketchImageRequest):Response<SketchImageResponse>?{
        return NetManager.getApiService(VersionApiSerivce::class.java)
            .sketchToImage(param)
    }

    suspend fun uploadFile(file:MultipartBody.Part):Response<String>{
        return NetManager.getApiService(VersionApiSerivce::class.java)
            .uploadFile(file)
    }
}
