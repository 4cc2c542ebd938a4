/*
 * Creates one shared ResumeApi from the client StudentHttpManager returns for its base URL.
 */
@file:JvmName("ResumeApiKt")

package com.quavoro.model.http.api

import com.quavoro.httplibrary.student.StudentHttpManager

private val manager = StudentHttpManager

val api: ResumeApi = manager.getNet(manager.baseUrl).create(ResumeApi::class.java)
