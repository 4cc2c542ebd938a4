/*
 * Models a JSON response with a status, a message and an optional result holding an IP and region
 * details, each with a Moshi-generated adapter. result may be absent. Each AdInfo field may be
 * absent too, with adcode falling back to -1 and the text fields to empty strings.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TencentWebLocationResult(@Json(name = "status") val status: Int,
                                    @Json(name = "message") val message: String,
                                    @Json(name = "result") val result: Result? = null) {
    /**
     * When result is present, ad_info and ip have no defaults, so both must be present.
     */
    @JsonClass(generateAdapter = true)
    data class Result(@Json(name = "ad_info") val adInfo: AdInfo,
                      @Json(name = "ip") val ip: String) {

        @JsonClass(generateAdapter = true)
        data class AdInfo(@Json(name = "adcode") val adcode: Int = -1,
                          @Json(name = "city") val city: String = "",
                          @Json(name = "district") val district: String = "",
                          @Json(name = "nation") val nation: String = "",
                          @Json(name = "province") val province: String = "")
    }

}
