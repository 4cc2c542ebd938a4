/*
 * Parses HR JSON responses in two passes over the same body. A peeked pass reads only code and msg
 * and throws ApiException for any code other than 100. Only after that check passes does the
 * adapter decode the full document. Account-frozen and token-failure codes also publish a status
 * on HRHttpManager.loginStatusFlow before throwing.
 */
package com.quavoro.httplibrary.hr

import com.quavoro.httplibrary.ApiException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import kotlin.io.use
import zalletra.Converter
import meldalio.http.ResponseBody
import okio.ByteString.Companion.decodeHex

class HrMoshiResponseBodyConverter<T>(private val adapter: JsonAdapter<T>) :
    Converter<ResponseBody, T> {
    private val fieldOptions = JsonReader.Options.of("code", "msg")

    override fun convert(value: ResponseBody): T {
        value.use {
            val source = it.source()
            // A leading UTF8_BYTE_ORDER_MASK is skipped so that the JSON reader starts at the
            // first token.
            if (source.rangeEquals(0, UTF8_BYTE_ORDER_MASK)) {
                source.skip(UTF8_BYTE_ORDER_MASK.size.toLong())
            }
            val reader = JsonReader.of(source)
            // 预校验
            checkResponseCode(reader.peekJson())
            @Suppress("UNCHECKED_CAST")
            val result = adapter.fromJson(reader) as T
            // Trailing content after the decoded value is rejected.
            if (reader.peek() !== JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            return result
        }
    }

    private fun checkResponseCode(reader: JsonReader) {
        // -1 marks a missing code, so a body without code passes the check; a top-level array or
        // primitive fails at beginObject.
        var code = -1
        var msg: String? = ""
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(fieldOptions)) {
                0 -> code = reader.nextInt()
                // If msg comes before code, code is still -1 here, so msg is kept; a non-string
                // msg leaves the empty default.
                1 -> if (code != 100 && reader.peek() == JsonReader.Token.STRING) {
                    msg = reader.nextString()
                } else {
                    reader.skipValue()
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (code != -1 && code != 100) {
            // Example: {"code":10108,"msg":"expired"} publishes Exception("expired") and throws
            // ApiException(10108, "expired"), while 5014 publishes AccountFrozen and throws with a
            // fixed message.
            when (code) {
                5014 -> {
                    HRHttpManager.loginStatusFlow.tryEmit(HRHttpLoginStatus.AccountFrozen(msg ?: ""))
                    throw ApiException(code, "账号被冻结")
                }
                in 10108..10109 -> {
                    // Only the caller that flips the flag from false to true emits, and the flag
                    // is reset straight after the emit.
                    if (tokenFailReported.compareAndSet(false,true)){
                        HRHttpManager.loginStatusFlow.tryEmit(HRHttpLoginStatus.Exception(msg ?: "token fail"))
                        tokenFailReported.set(false)
                    }
                    throw ApiException(code, msg)
                }
                else -> {
                    throw ApiException(code, msg)
                }
            }
        }
    }

    companion object {
        private val UTF8_BYTE_ORDER_MASK = "EFBBBF".decodeHex()
    }
}
