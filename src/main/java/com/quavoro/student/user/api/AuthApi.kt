/*
 * Builds one LoginApi instance from StudentHttpManager's getNet(baseUrl), shared by every caller
 * of loginApi.
 */
package com.quavoro.student.user.api

import com.quavoro.httplibrary.student.StudentHttpManager

val loginApi: LoginApi = StudentHttpManager.run { getNet(baseUrl).create(LoginApi::class.java) }
