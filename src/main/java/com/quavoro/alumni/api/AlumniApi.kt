/*
 * Declares suspend HTTP endpoints, called from coroutines, for school and major statistics,
 * delivery figures, a filtered intern listing, collect toggles and an activity detail. Instances
 * are built in AlumniApiKt by creating this interface against a chosen base URL. Read endpoints
 * pass a school or major name as a query string, while the listing takes a long set of filter
 * strings plus a paging value.
 */
package com.quavoro.alumni.api

import com.quavoro.alumni.model.ActivityDetailModel
import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.model.AlumniStatModel
import com.quavoro.alumni.model.MajorDeliveryModel
import com.quavoro.alumni.model.MajorStatModel
import com.quavoro.alumni.model.PositionsModel
import com.quavoro.alumni.model.ShareParams
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import com.quavoro.httplibrary.PageResponse
import zalletra.annotation.Field
import zalletra.annotation.FormUrlEncoded
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Path
import zalletra.annotation.Query

/**
 * Callers read data from each AppResponse and must handle any error code in the body.
 * getActivityDetail returns its model directly, with no AppResponse wrapper, so its only status is the parsed code field. addCollect and cancelCollect post form fields keyed by
 * uuid.
 */
interface AlumniApi {

    /**
     * School-level statistics keyed by school name; the result model also reports whether the zdqy
     * section is unlocked.
     */
    @GET("/api/interns/v3.0/alumni_navigation/info")
    suspend fun getAlumniStat(@Query("school_name") school: String): AppResponse<AlumniStatModel>

    @GET("/api/interns/v3.0/alumni_navigation/param")
    suspend fun getShareParams(): AppResponse<ShareParams>

    /**
     * School and major are both nullable here, unlike the statistic endpoints, whose single name
     * is required.
     */
    @GET("/api/interns/v3.0/interns/alumni/delivery")
    suspend fun getAlumniDelivery(
        @Query("school") school: String?,
        @Query("major") major: String?
    ): AppResponse<AlumniDeliveryModel>

    @GET("/api/interns/v3.0/interns/major/delivery")
    suspend fun getMajorDelivery(
        @Query("school") school: String?,
        @Query("major") major: String?
    ): AppResponse<MajorDeliveryModel>

    @GET("/api/interns/v3.0/alumni_navigation/data")
    suspend fun getMajorStat(@Query("major_name") major: String): AppResponse<MajorStatModel>

    /**
     * Paged through the next query value with an Int page_size; every filter, such as cities or
     * degree, is an optional String, and sort is an optional Int.
     */
    @GET("/api/interns/v3.0/interns/alumni/intern")
    suspend fun getAlumniInterns(
        @Query("next") next: String?,
        @Query("page_size") pageSize: Int,
        @Query("sort") sort: Int?,
        @Query("cities") cities: String?,
        @Query("degree") degree: String?,
        @Query("emp_chance") empChance: String?,
        @Query("internship_duration") internshipDuration: String?,
        @Query("days_per_week") daysPerWeek: String?,
        @Query("payment_per_day") paymentPerDay: String?,
        @Query("scale") scale: String?,
        @Query("job") job: String?,
        @Query("ipo") ipo: String?,
        @Query("nature") nature: String?,
        @Query("category") category: String?,
        @Query("intention") intention: String?,
    ): AppResponse<PageResponse<List<PositionsModel>>>

    /**
     * Form-encoded POST; the nullable BaseResponse return means callers must handle a null result
     * as well as an error code.
     */
    @POST("/api/account/v3.0/collect/add")
    @FormUrlEncoded
    suspend fun addCollect(@Field("uuid") uuid: String, @Field("type") type: String): BaseResponse<String>?

    @POST("/api/account/v3.0/collect/cancle")
    @FormUrlEncoded
    suspend fun cancelCollect(@Field("uuid") uuid: String): BaseResponse<String>?

    @GET("/admin/api/v2/activity_details/{uuid}")
    suspend fun getActivityDetail(@Path("uuid") uuid: String): ActivityDetailModel?
}
