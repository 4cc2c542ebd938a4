/*
 * Creates one ResumeApi instance from the student HTTP manager at its base URL.
 */
package com.quavoro.resume.api

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager

private val net: HttpManager = StudentHttpManager

val resumeApi = net.getNet(net.baseUrl).create(ResumeApi::class.java)
