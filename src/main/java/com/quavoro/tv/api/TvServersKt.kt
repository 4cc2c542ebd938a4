/*
 * Creates the shared TvServers client against NetUrlConfig.webUrl through StudentHttpManager.
 */
package com.quavoro.tv.api

import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.httplibrary.student.StudentHttpManager

val tvServers = StudentHttpManager.getNet(NetUrlConfig.webUrl).create(TvServers::class.java)
