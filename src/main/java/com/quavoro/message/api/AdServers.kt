/*
 * Declares the one ad request: a form-encoded POST that sends the page, client and user context
 * and returns the media ads for the given group.
 */
package com.quavoro.message.api

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.message.model.MsgAdModel
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.POST

/**
 * Both the result and uuid may be null, so callers must handle either.
 */
interface AdServers {
    /**
     * 获取广告
     * @param group 广告的标识
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/get/media")
    suspend fun fetchMediaAds(
        @Field("req_id") requestId: String,  //requestId
        @Field("ad_groups") group: String,  //广告的标识
        @Field("city") city: String,   //访问城市
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,   //当前page url
        @Field("uri") uri: String,   //当前page uri
        @Field("uuid") uuid: String?,   //用户登录的uuid
        @Field("refer") refer: String,   //来源
    ): BaseResponse<MsgAdModel>?
}
