/*
 * Formats a post's time with the shared community formatter, passing a Calendar for the current
 * moment.
 */
package com.quavoro.activity.community.post

import com.quavoro.model.http.response.PostDetailResponse

import java.util.Calendar

fun PostDetailResponse.formatPostTime() = com.quavoro.activity.community.formatTime(
    time, Calendar.getInstance()
)
