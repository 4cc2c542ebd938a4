/*
 * Declares the calendar endpoints as suspend functions, each tied to an HTTP verb and a path under
 * /api/account/v3.0, with responses wrapped in AppResponse. CalendarApiKt turns this interface
 * into the client through create, so every call goes to StudentHttpManager's base URL. Where a
 * method takes a time argument, it is sent as the time query parameter.
 */
package com.quavoro.calendar.api

import com.quavoro.calendar.model.CalendarDetailResponse
import com.quavoro.calendar.model.CalendarFilterConditionResponse
import com.quavoro.calendar.model.CalendarHomeResponse
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import zalletra.annotation.Body
import zalletra.annotation.DELETE
import zalletra.annotation.GET
import zalletra.annotation.POST
import zalletra.annotation.Query

interface CalendarApi {

    @GET("/api/account/v3.0/calendar_detail")
    suspend fun getCalendarDetail(@Query("time") time: String): AppResponse<CalendarDetailResponse>

    /**
     * Subscribing and unsubscribing share one path. DELETE sends the time as a query parameter,
     * while POST below sends a map of strings as the body.
     */
    @DELETE("/api/account/v3.0/calendar_subscribe_v2")
    suspend fun unsubscribeCalendar(@Query("time") time: String): AppResponse<Any>

    @POST("/api/account/v3.0/calendar_subscribe_v2")
    suspend fun subscribeCalendar(@Body map: Map<String, String>): AppResponse<Any>

    @GET("/api/account/v3.0/calendar_search_type")
    suspend fun getSearchTypes(): AppResponse<List<CalendarFilterConditionResponse>>

    @GET("/api/account/v3.0/calendar_index")
    suspend fun getCalendarIndex(
        @Query("time") time: String,
        @Query("search_type") type: String,
        @Query("search") keywords: String?
    ): AppResponse<List<CalendarHomeResponse>>

    @GET("/api/account/v3.0/calendar_subtype")
    suspend fun getCalendarSubtypes(): AppResponse<List<String>>

    /**
     * limit is passed as a String, and next, called last here, is nullable. The result is a
     * PageResponse wrapping a list of tasks.
     */
    @GET("/api/account/v3.0/calendar_search")
    suspend fun searchCalendar(
        @Query("search") keywords: String,
        @Query("limit") limit: String,
        @Query("next") last: String?
    ): AppResponse<PageResponse<List<CalendarTaskResponse>>>

    @GET("/api/account/v3.0/calendar_date")
    suspend fun getCalendarDates(@Query("time") time: String): AppResponse<List<String>>
}
