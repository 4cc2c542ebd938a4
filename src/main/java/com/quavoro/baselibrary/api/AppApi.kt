/*
 * Declares the suspend HTTP endpoints this library calls: the app config for a given source, and
 * the full city list.
 */
package com.quavoro.baselibrary.api

import com.quavoro.baselibrary.db.city.CityAModel
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.BaseResponse
import zalletra.annotation.GET
import zalletra.annotation.Query

interface AppApi {
    /**
     * The source parameter defaults to "android", so callers may omit it.
     */
    @GET("/api/abtest/v1.0/config/app")
    suspend fun fetchAppConfig(@Query("source") source: String? = "android"): AppResponse<AppConfigV2Model>

    @GET("/api/interns/v3.0/city/citylist/full")
    suspend fun fetchCityList(): BaseResponse<List<CityAModel>>
}
