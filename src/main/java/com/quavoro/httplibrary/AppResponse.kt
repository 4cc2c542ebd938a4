/*
 * Wraps a decoded response body with a status code, an optional payload and a message. requestFlow
 * turns a suspend request into a cold Flow that emits the response or throws ApiException, and
 * transform2Data maps that flow down to its payload.
 */
package com.quavoro.httplibrary

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform

@JsonClass(generateAdapter = true)
data class AppResponse<T>(
    @Json(name = "code")
    override val code: Int,
    @Json(name = "data")
    val data: T? = null,
    @Json(name = "msg")
    val msg: String = ""
) : IResponse {
    companion object {
        // Runs the request on the IO dispatcher and fails with ApiException when the response is not accepted.
        fun <T> requestFlow(function: suspend () -> AppResponse<T>): Flow<AppResponse<T>> =
            flow {
                // The flow is cold, so the request runs again on each collection; flowOn moves
                // this call upstream onto the IO dispatcher.
                val response = function()
                if (!response.isContinue()) {
                    throw ApiException(response.code, response.msg)
                }
                emit(response)
            }.flowOn(Dispatchers.IO)

        /**
         * Drops code and msg, so a null data reaches the collector as null rather than as an
         * error.
         */
        fun <T> Flow<AppResponse<T>>.transform2Data(): Flow<T?> = transform { response ->
            emit(response.data)
        }
    }
}
