package com.quavoro.model.http.api

import com.quavoro.activity.home.HomeDialogAdResponse
import com.quavoro.activity.start.RegionResponse
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.baselibrary.bean.AdResponse
import com.quavoro.model.http.response.SplashAdResponse
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST

/**
 * Created as a Retrofit service by the top-level api property.
 */
interface ResumeApi {

    /**
     * The splash ad (ad position P_10_7 in [group]).
     */
    @POST("/api/abtest/v1.0/media/info")
    @FormUrlEncoded
    suspend fun getSplashAd(
        @Field("req_id") requestId: String,
        @Field("ad_groups") group: String,
        @Field("city") city: String,
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,
        @Field("uri") uri: String,
        @Field("uuid") uuid: String,
        @Field("refer") refer: String
    ): AppResponse<SplashAdResponse>

    /**
     * The home screen's dialog and bubble ads (ad position P_10_6 in [group]).
     */
    @POST("/api/abtest/v1.0/media/info")
    @FormUrlEncoded
    suspend fun getMediaInfo(
        @Field("req_id") requestId: String,
        @Field("ad_groups") group: String,
        @Field("city") city: String,
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,
        @Field("uri") uri: String,
        @Field("uuid") uuid: String,
        @Field("refer") refer: String
    ): AppResponse<HomeDialogAdResponse>

    /**
     * Ads of the positions in [group] (the daily campus recruitment page: P_10_22, P_10_23).
     */
    @POST("/api/account/v3.0/get/media")
    @FormUrlEncoded
    suspend fun getAd(
        @Field("req_id") requestId: String,
        @Field("ad_groups") group: String,
        @Field("city") city: String,
        @Field("client_type") type: String,
        @Field("client_os") os: String,
        @Field("url") url: String,
        @Field("uri") uri: String,
        @Field("uuid") uuid: String,
        @Field("refer") refer: String
    ): BaseResponse<AdResponse>

    /**
     * The logged-in user brought the app to the foreground.
     */
    @POST("/api/account/v3.0/app/enter")
    suspend fun enterApp(): BaseResponse<Any?>

    /**
     * The logged-in user sent the app to the background.
     */
    @POST("/api/account/v3.0/app/quit")
    suspend fun quitAppPush(): BaseResponse<Any?>

    /**
     * The phone area codes, grouped.
     */
    @GET("/api/account/v3.0/area_code")
    suspend fun getPhoneArea(): BaseResponse<List<RegionResponse>>
}
