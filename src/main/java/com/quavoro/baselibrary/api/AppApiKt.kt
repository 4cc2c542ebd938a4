/*
 * Creates one shared AppApi instance on the student HTTP manager's base URL.
 */
package com.quavoro.baselibrary.api

import com.quavoro.httplibrary.student.StudentHttpManager

@JvmField
val api: AppApi = StudentHttpManager.getNet(StudentHttpManager.baseUrl).create(AppApi::class.java)
