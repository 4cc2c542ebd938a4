/*
 * Builds the top-level api client from StudentHttpManager's network at baseUrl.
 */
@file:JvmName("CommunityApiKt")

package com.quavoro.community.api

import com.quavoro.httplibrary.student.StudentHttpManager

val api = with(StudentHttpManager) {
    getNet(baseUrl).create(CommunityApi::class.java)
}
