/*
 * Declares three form-encoded POST calls, each sending one JSON string in the biz_content field
 * and suspending until a BaseResponse, which may be null, comes back.
 */
package com.quavoro.dalibrary.http

import com.quavoro.httplibrary.BaseResponse
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.POST

interface DaApiService {

    @FormUrlEncoded
    @POST("/ag/app/info")
    suspend fun fetchAppInfo(@Field("biz_content") jsonStr: String): BaseResponse<Any>?
    @FormUrlEncoded
    @POST("/ag/recommend")
    suspend fun fetchRecommend(@Field("biz_content") jsonStr: String): BaseResponse<Any>?
    @FormUrlEncoded
    @POST("/ag/ad")
    suspend fun fetchAd(@Field("biz_content") jsonStr: String): BaseResponse<Any>?
}
