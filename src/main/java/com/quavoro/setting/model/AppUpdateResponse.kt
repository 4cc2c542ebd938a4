/*
 * Update-check result read by Moshi from snake_case keys, with defaults covering absent keys. The
 * two ignored properties, a mutable callback and a version code, are never read from or written to
 * JSON.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateResponse(
    @Json(name = "change_log")
    val changeLog: String? = null,
    @Json(name = "download_url")
    val downloadUrl: String? = null,
    @Json(name = "new_version")
    val newVersion: String = "",
    @Json(name = "has_new_version")
    val hasNewVersion: Boolean = false,
    /**
     * 是否需要强制更新
     */
    @Json(name = "is_force")
    val force: Boolean = false,
    @Json(ignore = true)
    var updateAction: (() -> Any?)? = null,
    @Json(ignore = true)
    val newVersionCode: Long? = null,
)
