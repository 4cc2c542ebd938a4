/*
 * Declares the GET endpoint that returns H5 pack info wrapped in AppResponse.
 */
package com.quavoro.baselibrary.h5

import com.quavoro.httplibrary.AppResponse
import zalletra.annotation.GET

interface H5Api {
    @GET("/api/account/v3.0/app/h5/pack_info")
    suspend fun fetchPackInfo(): AppResponse<H5PackInfo>
}
