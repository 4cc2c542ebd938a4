/*
 * Declares the two suspend HTTP calls for the blocked-company list: a GET that returns the list
 * with its count, and a POST that dismisses blocks for the uuids wrapped in a ListBodyRequest.
 */
package com.quavoro.setting.ui.shieldcompany.data

import com.quavoro.httplibrary.AppResponse
import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo
import com.quavoro.setting.ui.shieldcompany.data.entities.ListBodyRequest
import zalletra.annotation.Body
import zalletra.annotation.GET
import zalletra.annotation.POST

interface APIs {

    @GET("/api/interns/v3.0/company/black_list/list")
    suspend fun fetchBlockedCompanies(): AppResponse<BlockedCompanyInfo>?

    @POST("/api/interns/v3.0/company/black_list/dismiss")
    suspend fun dismissBlockedCompanies(@Body uuids: ListBodyRequest): AppResponse<Any?>?
}
