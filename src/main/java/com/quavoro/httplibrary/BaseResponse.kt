/*
 * Models an API reply as a numeric code plus an optional msg payload, and wraps a suspend call in
 * a Flow that runs on the IO dispatcher. The Flow throws ApiException when isContinue() rejects
 * the response and otherwise emits it, and transform2Data then narrows the emitted responses to
 * their payload.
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
data class BaseResponse<T>(
    @Json(name = "code") override val code: Int,
    @Json(name = "msg")  val msg: T? = null,
    @Json(ignore = true) val errorMsg: String? = null
) : IResponse {

    /** 600..699: the login is no longer valid, as the response converter treats it. */
    fun isLoginException(): Boolean = code in 600..699

    companion object {
        fun <T> requestFlow(function:suspend ()-> BaseResponse<T>): Flow<BaseResponse<T>> =
            flow<BaseResponse<T>> {

                // The call runs again on each collection, not when requestFlow itself is invoked.
                val response = function()
                if (!response.isContinue()) {
                    throw ApiException(response.code, response.errorMsg)
                } else {
                    emit(response)
                }
            }.flowOn(Dispatchers.IO)

        // Maps each response to its msg payload.
        inline fun <T> Flow<BaseResponse<T>>.transform2Data(): Flow<T?> =
            transform<BaseResponse<T>, T?> { emit(it.msg) }
    }
}
