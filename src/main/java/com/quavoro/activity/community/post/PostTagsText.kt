/*
 * Builds a post's tag text from its tags and content with shared community helpers, then wraps it
 * as a SpannableString, or null when the helper returns null.
 */
package com.quavoro.activity.community.post

import android.text.SpannableString

import com.quavoro.activity.community.buildTagsText
import com.quavoro.activity.community.toSpannable
import com.quavoro.model.http.response.PostDetailResponse

fun PostDetailResponse.buildPostTags(): SpannableString? =
    buildTagsText(tags, cont)?.toSpannable()
