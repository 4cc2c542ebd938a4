/*
 * Declares the suspend GET endpoint for helper messages, paged by offset and size query
 * parameters, returning an AppResponse that wraps an AppPage of AssistantsEntity.
 */
package com.quavoro.message.ui.assistant.model

import com.quavoro.httplibrary.AppPage
import com.quavoro.httplibrary.AppResponse
import com.quavoro.message.ui.notification.model.AssistantsEntity
import zalletra.annotation.GET
import zalletra.annotation.Query

interface NotificationApi {
    @GET("/api/deliver/v3.0/message/helper")
    suspend fun fetchHelperMessages(
        @Query("offset") offset: Int,
        @Query("size") pageSize: Int,
    ): AppResponse<AppPage<AssistantsEntity>>
}
