/*
 * Serializes a request value to JSON with a Moshi adapter, buffers it in an okio Buffer and
 * returns the bytes as a body typed application/json in UTF-8.
 */
package com.quavoro.httplibrary.student.converter

import com.squareup.moshi.JsonAdapter
import zalletra.Converter
import meldalio.http.MediaType.Companion.toMediaType
import meldalio.http.RequestBody
import meldalio.http.RequestBody.Companion.toRequestBody
import okio.Buffer

class MoshiRequestBodyConverter<T>(
    private val adapter: JsonAdapter<T>,
) : Converter<T, RequestBody> {
    companion object {
        /**
         * The media type is parsed once and shared by every converter instance.
         */
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        adapter.toJson(buffer, value)
        return buffer.readByteArray().toRequestBody(MEDIA_TYPE)
    }
}
