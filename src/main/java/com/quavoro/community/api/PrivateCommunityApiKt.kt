/*
 * Builds the top-level privateApi client from StudentHttpManager's network at baseUrl.
 */
@file:JvmName("PrivateCommunityApiKt")

package com.quavoro.community.api

import com.quavoro.httplibrary.student.StudentHttpManager

val privateApi = with(StudentHttpManager) {
    getNet(baseUrl).create(PrivateCommunityApi::class.java)
}
