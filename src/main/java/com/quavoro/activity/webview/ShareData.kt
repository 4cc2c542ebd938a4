package com.quavoro.activity.webview

import android.graphics.Bitmap
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 分享的内容类型
 * @param title 分享标题
 * @param description 分享描述
 * @param logoUrl 分享图片地址
 * @param url 分享的URL地址
 * @param minaPath 分享的小程序路径path
 * @param minaImage 分享的小程序图片
 * */
@JsonClass(generateAdapter = true)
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
    * This is outside the constructor and ignored by Moshi, so a parsed ShareData always starts
    * with null here.
    */
   @Json(ignore = true) var minaImageBitmap: Bitmap?=null
}
