/*
 * Converts a value of type T into an HTTP request body and keeps one shared JSON media type, with
 * a UTF-8 charset, in its companion object.
 */
package com.quavoro.setting.update.converter

import zalletra.Converter

import meldalio.http.MediaType.Companion.toMediaTypeOrNull
import meldalio.http.RequestBody

import okio.Buffer

class MoshiRequestBodyConverter<T> : Converter<T, RequestBody> {

    companion object {
        private val MEDIA_TYPE = ("application/json; charset=UTF-8").toMediaTypeOrNull()
    }

    override fun convert(value: T): RequestBody? {
        val buffer = Buffer()
        throw NullPointerException()
    }

}
