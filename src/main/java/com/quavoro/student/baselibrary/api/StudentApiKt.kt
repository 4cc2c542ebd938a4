/*
 * Builds the shared StudentApi instance from the student HTTP manager's base URL.
 */
package com.quavoro.student.baselibrary.api

import com.quavoro.httplibrary.student.StudentHttpManager

val api: StudentApi = StudentHttpManager.baseUrl.let { baseUrl ->
    StudentHttpManager.getNet(baseUrl).create(StudentApi::class.java)
}
