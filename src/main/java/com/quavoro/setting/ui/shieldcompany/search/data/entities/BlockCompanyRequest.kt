/*
 * Request body listing company UUIDs under the JSON key "uuids", parcelable so it can be passed
 * through a Bundle.
 */
package com.quavoro.setting.ui.shieldcompany.search.data.entities

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BlockCompanyRequest(
    @Json(name = "uuids")
    val uuids: List<String>
) : Parcelable
