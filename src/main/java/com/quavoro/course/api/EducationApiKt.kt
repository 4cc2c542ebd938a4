/*
 * Creates the single EducationApi client from the student HTTP manager's base URL.
 */
package com.quavoro.course.api

import com.quavoro.httplibrary.student.StudentHttpManager

val educationApi: EducationApi = with(StudentHttpManager) {
    getNet(this.baseUrl).create(EducationApi::class.java)
}
