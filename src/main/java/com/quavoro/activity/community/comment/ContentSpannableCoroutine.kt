/*
 * Turns a comment detail response's cont field into a SpannableString by passing it to
 * parseContent whenever build runs.
 */
package com.quavoro.activity.community.comment

import android.text.SpannableString
import com.quavoro.activity.community.parseContent
import com.quavoro.model.http.response.CommentDetailResponse

internal class ContentSpannableCoroutine(private val response: CommentDetailResponse) {

    fun build(): SpannableString {
        return parseContent(response.cont)
    }
}
