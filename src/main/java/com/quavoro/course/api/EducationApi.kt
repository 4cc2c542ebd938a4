/*
 * Declares the course endpoints as suspend HTTP calls. Reads cover tabs for a version code, a
 * page's build data by page_id, the gift intention and the user guide setting. Writes save chosen
 * tags and post a user uuid as a form field. Most calls return a nullable AppResponse, while
 * postUserUuid returns a nullable BaseResponse.
 */
package com.quavoro.course.api

import com.quavoro.course.model.EducationTab
import com.quavoro.course.model.GuideSetting
import com.quavoro.course.model.HomeResponse
import com.quavoro.course.model.Intention
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse

import zalletra.annotation.Body
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

interface EducationApi {

    /**
     * Tags go in a JSON body mapping each key to a string list.
     */
    @POST("/api/course/v1.0/save_tag")
    suspend fun saveTag(@Body param: Map<String, List<String>>): AppResponse<Any?>?

    /**
     * version_code（当前版本 version_code）
     * 下发标签页和对应标签页数据
     */
    @GET("/api/course/v1.0/tab")
    suspend fun getTabs(@Query("version_code") code: Int?): AppResponse<List<EducationTab>>?

    /**
     * page_id（页面id）
     * 根据 page_id 下发标签选择页数据
     */
    @GET("/api/course/v1.0/page")
    suspend fun getBuildData(@Query("page_id") pageId: Int): AppResponse<HomeResponse>?

    @GET("/api/course/v1.0/gift")
    suspend fun getIntention(): AppResponse<Intention>?

    @FormUrlEncoded
    @POST("/api/course/v1.0/is_know")
    suspend fun postUserUuid(
        @Field("user_uuid") id: String
    ): BaseResponse<Any?>?

    @GET("/api/course/v1.0/user_guide_setting")
    suspend fun getGuideSetting(): AppResponse<GuideSetting>?

}
