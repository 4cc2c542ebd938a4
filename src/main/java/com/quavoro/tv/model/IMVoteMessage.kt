/*
 * Holds a vote question: an id, an is_last flag, a qtype, a title and its options, which default
 * to an empty list when absent. Each Option carries an id and content, plus an isCheckYn flag that
 * starts false.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMVoteMessage (
    @Json(name = "id") val id: @JvmSuppressWildcards Int,
    @Json(name = "is_last") val isLast: @JvmSuppressWildcards Int,
    @Json(name = "options") val options: @JvmSuppressWildcards List<Option> = listOf(),
    @Json(name = "qtype") val qtype: @JvmSuppressWildcards Int,
    @Json(name = "title") val title: @JvmSuppressWildcards String,
) {
    companion object {

    }
    @JsonClass(generateAdapter = true)
    data class Option (
        @Json(name = "id") val id: @JvmSuppressWildcards Int,
        @Json(name = "content") val content: @JvmSuppressWildcards String,
    ) {
        /**
         * Whether the student picked this option (the vote sheet's rows); not part of the message.
         */
        @Transient
        var isCheckYn: Boolean = false
    }
}
