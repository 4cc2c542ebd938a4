/*
 * Holds a user-enter message: an act_id and a users list, both required because neither has a
 * default.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMUserEnterMessage (
    @Json(name = "act_id") val actId: @JvmSuppressWildcards Int,
    @Json(name = "users") val users: @JvmSuppressWildcards List<String>,
) {
    companion object {

    }
}
