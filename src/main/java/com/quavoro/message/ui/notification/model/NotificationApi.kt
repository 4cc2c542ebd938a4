/*
 * Declares the paged notification endpoint as a suspend call that takes an offset and a page size
 * and returns a wrapped page.
 */
package com.quavoro.message.ui.notification.model

import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse
import zalletra.annotation.GET
import zalletra.annotation.Query

interface NotificationApi {

    @GET("/api/deliver/v3.0/message/inform")
    suspend fun getNotifications(@Query("offset") offset: Int, @Query("size") pageSize: Int): AppResponse<AppPage<NotificationsEntity>>

}
