/*
 * A response body with one list property, P_10_7, of AdBean; it defaults to null.
 */
package com.quavoro.model.http.response

import com.quavoro.baselibrary.model.AdBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashAdResponse(
    val P_10_7: List<AdBean>? = null
)
