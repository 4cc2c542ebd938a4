/*
 * Declares HTTP endpoints for city history, city options, major suggestions and industry options,
 * each a suspend call returning its data inside a BaseResponse.
 */
package com.quavoro.resume.api

import com.quavoro.httplibrary.BaseResponse
import com.quavoro.resume.ui.choosecity.CategoryResponse
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

interface NewApi {

    @GET("/api/account/v3.0/cityhistory")
    suspend fun getCityHistory(): BaseResponse<List<String>>

    /**
     * Same path as the GET above: the GET reads the history, while this form POST sends one city
     * as the city field.
     */
    @FormUrlEncoded
    @POST("/api/account/v3.0/cityhistory")
    suspend fun addCityHistory(@Field("city") city:String): BaseResponse<List<String>>

    @GET("/api/resume/v3.0/option/cities")
    suspend fun getCities(): BaseResponse<List<CategoryResponse>>

    @GET("/api/resume/v2.0/search/majors")
    suspend fun getMajorAdvice(
        @Query("kw") keyword: String
    ): BaseResponse<List<String>>

    @GET("/api/resume/v3.0/option/industries_v2")
    suspend fun getIndustries(): BaseResponse<List<String>>

}
