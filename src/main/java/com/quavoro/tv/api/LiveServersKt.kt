/*
 * Creates one shared LiveServers client against StudentHttpManager's base URL.
 */
package com.quavoro.tv.api

import com.quavoro.httplibrary.student.StudentHttpManager

val liveServers = StudentHttpManager.let { manager ->
    manager.getNet(manager.baseUrl).create(LiveServers::class.java)
}
