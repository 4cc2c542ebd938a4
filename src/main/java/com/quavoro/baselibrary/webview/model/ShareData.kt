/*
 * Share details mapped from JSON keys, some renamed such as shareLogo and targetUrl, with each
 * property defaulting when its key is absent.
 */
package com.quavoro.baselibrary.webview.model

import android.graphics.Bitmap

import androidx.annotation.Keep

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true,)
@Keep
data class ShareData(
    @Json(name = "title") var title: String = "",
    @Json(name = "description") var description: String = "",
    @Json(name = "shareLogo") var logoUrl: String? = null,
    @Json(name = "targetUrl") var url: String = "",
    @Json(name = "minaPath") var minaPath: String? = null,
    @Json(name = "minaImage") var minaImage: String? = null

) {
    /**
     * Declared outside the constructor, so JSON skips it and equals, hashCode and copy ignore it.
     */
    @Json(ignore = true)
    var minaImageBitmap: Bitmap? = null
}
