/*
 * Creates the shared AdServers client from StudentHttpManager at its base URL.
 */
package com.quavoro.message.api

import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager

private val manager: HttpManager = StudentHttpManager
val adServers: AdServers = manager.getNet(manager.baseUrl).create(AdServers::class.java)
