/*
 * Turns a value into a JSON request body by writing it with the Moshi adapter into an in-memory
 * buffer and wrapping those bytes with a UTF-8 JSON media type.
 */
package com.quavoro.httplibrary.hr

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import zalletra.Converter
import meldalio.http.MediaType
import meldalio.http.MediaType.Companion.toMediaType
import meldalio.http.RequestBody
import meldalio.http.RequestBody.Companion.toRequestBody
import okio.Buffer

class HrMoshiRequestBodyConverter<T>(private val adapter: JsonAdapter<T>) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        adapter.toJson(JsonWriter.of(buffer), value)
        return buffer.readByteArray().toRequestBody(JSON_MEDIA_TYPE)
    }

    companion object {
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }
}
