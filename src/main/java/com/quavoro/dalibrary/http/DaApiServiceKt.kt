/*
 * Builds the shared daApiService once, when this top-level property is initialized, by taking the
 * student HTTP manager's client for the configured base URL and generating DaApiService from it.
 */
package com.quavoro.dalibrary.http

import com.quavoro.dalibrary.DAHelper
import com.quavoro.baselibrary.utils.NetUrlConfig
import com.quavoro.httplibrary.HttpManager
import com.quavoro.httplibrary.student.StudentHttpManager
import java.util.concurrent.ExecutorService

val daApiService: DaApiService = run {
    val manager: HttpManager = StudentHttpManager
    val executor: ExecutorService = DAHelper.executor
    manager
        .getNet(NetUrlConfig.baseUrl)
        .create(DaApiService::class.java)
}
