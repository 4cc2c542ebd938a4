/*
 * Request body sent as a JSON object whose uuids key holds string identifiers.
 */
package com.quavoro.setting.ui.shieldcompany.data.entities

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListBodyRequest(
    @Json(name = "uuids")
    val uuids: List<String>
)
