/*
 * Topic summary that Moshi reads and writes by the given JSON keys and Android can pass as a
 * Parcelable; every property has a default, so any key may be absent.
 */
package com.quavoro.question.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class TopicModel (
    @Json(name = "id") val id : Long = 0L,
    @Json(name = "name")var name : String = "",
    @Json(name = "focus_num") val focusNum : String = "",
    @Json(name = "answer_num") val answerNum : String = ""
    ) : Parcelable
