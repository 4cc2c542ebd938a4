/*
 * Builds a ResumeApi implementation from AppUrls.baseUrl() and the OkHttpClient returned by
 * HttpClientHolder, using NetCoroutineUtils.
 */
package com.quavoro.activity.resume.detail

import com.quavoro.baselibrary.utils.AppUrls
import com.quavoro.httplibrary.NetCoroutineUtils
import com.quavoro.model.http.HttpClientHolder
import com.quavoro.model.http.api.ResumeApi
import okhttp3.OkHttpClient

fun createApiService(): ResumeApi {
    val url = AppUrls.baseUrl()
    val okHttpClient: OkHttpClient = HttpClientHolder.getOkHttpClient()
    return NetCoroutineUtils.build(url, okHttpClient).create(ResumeApi::class.java)
}
