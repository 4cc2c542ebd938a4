/*
 * Creates one NewApi instance from the student HTTP manager at its base URL.
 */
package com.quavoro.resume.api

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager

private val net: HttpManager = StudentHttpManager

val newApi = net.getNet(net.baseUrl).create(NewApi::class.java)
