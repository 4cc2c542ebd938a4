/*
 * Declares the single suspend GET request for the opportunity listings, which returns them wrapped
 * in AppResponse.
 */
package com.quavoro.message.ui.todayopportunity.model

import com.quavoro.httplibrary.AppResponse
import zalletra.annotation.GET

internal interface TodayOpportunityApi {

    /* 今日机会职位 */
    @GET("/api/deliver/v3.0/message/today_opportunity")
    suspend fun fetchTodayOpportunity(): AppResponse<TodayOpportunityEntity>
}
