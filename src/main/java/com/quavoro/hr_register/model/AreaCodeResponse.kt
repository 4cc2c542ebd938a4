/*
 * Moshi model for an area-code lookup response holding a first letter and an options string; the
 * nested Options type describes a single code with English and Chinese names.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AreaCodeResponse(
    @Json(name = "first_letter") var firstLetter: String = "",
    @Json(name = "options") var options: String = "",
) {
    @JsonClass(generateAdapter = true)
    data class Options(
        @Json(name = "code") var code: String = "", // 区号
        @Json(name = "en_name") var enName: String = "", // 英文
        @Json(name = "zh_name") var zhName: String = "" // 中文
    )
}
