/*
 * Declares the one suspend endpoint that returns filter definitions for a given target and
 * version, wrapped in a BaseResponse.
 */
package com.quavoro.student.baselibrary.api

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.student.baselibrary.model.FilterModel
import zalletra.annotation.GET
import zalletra.annotation.Query

interface StudentApi {
    @GET("/api/interns/v3.0/interns/search/filter")
    suspend fun searchFilter(
        @Query("target") target: String,
        @Query("version") version: Int
    ): BaseResponse<List<FilterModel>>
}
