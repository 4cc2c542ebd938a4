/*
 * Declares a single suspend GET that sends a scanned code as the xcode query parameter and returns
 * a BaseResponse with an untyped payload.
 */
package com.quavoro.student.user.api

import com.quavoro.httplibrary.BaseResponse
import zalletra.annotation.GET
import zalletra.annotation.Query

interface DebugAuthApi {
    /**
     * 扫码登录
     */
    @GET("/admin/api/v2/scan_login")
    suspend fun scanLogin(
        @Query("xcode") xcode: String
    ): BaseResponse<Any?>
}
