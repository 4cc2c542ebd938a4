/*
 * Immutable JSON model of a company entry, plus a styled label built once per instance from
 * internNum.
 */
package com.quavoro.message.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.message.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotCompany(
    @Json(name = "ad_uuid") val adUuid: String?,
    @Json(name = "intern_num") val internNum: Int,
    @Json(name = "link") val link: String,
    @Json(name = "logo") val logo: String,
    @Json(name = "name") val name: String,
    @Json(name = "financing_phase") val financingPhase: String,
    @Json(name = "industry") val industry: String,
    @Json(name = "scale") val scale: String,
    @Json(name = "desc") val desc: String,
) {

    /**
     * Built during construction, so it needs the application from KtUtilCode and the highlight
     * colour resource whenever the JSON adapter creates an instance.
     */
    val internNumLabel: SpannedString = SpannableStringBuilder().apply {
        append("在招职位数 ")
        val foreground = ForegroundColorSpan(KtUtilCode.getApplication().getColor(R.color.app_color_highlight))
        run {
            // start is the length of the six-character prefix, so for internNum 12 the colour span
            // covers only indices 6 to 8.
            val start = length
            append(internNum.toString())
            setSpan(foreground, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }.let {
        // Copying into SpannedString freezes both the text and its span.
        SpannedString(it)
    }

}
