/*
 * Declares the like and unlike requests as suspend HTTP calls with nullable wrapped responses.
 */
package com.quavoro.course.api

import com.quavoro.httplibrary.BaseResponse

import zalletra.annotation.Body
import zalletra.annotation.DELETE
import zalletra.annotation.POST
import zalletra.annotation.Query

/**
 * 社区点赞域 API。
 */
interface CommunityApi {

    /**
     * Like sends a map body; unlike sends type and target uuid as DELETE query parameters.
     */
    @POST("app/community/v1/like")
    suspend fun like(@Body request: Map<String, String>): BaseResponse<Any?>?

    @DELETE("app/community/v1/like")
    suspend fun unlike(
        @Query("stype") type: String,
        @Query("target_uuid") targetUuid: String,
    ): BaseResponse<Any?>?
}
