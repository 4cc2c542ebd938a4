/*
 * Creates the single CommunityApi client from the student HTTP manager's base URL.
 */
package com.quavoro.course.api

import com.quavoro.httplibrary.student.StudentHttpManager

val communityApi: CommunityApi = with(StudentHttpManager) {
    getNet(baseUrl).create(CommunityApi::class.java)
}
