/*
 * Turns a JSON response body into T with a Moshi adapter, but first hands the body's code and msg
 * fields to handleResponseCode, which lets conversion continue or throws ApiException. For the
 * AppResponse adapter, the whole body is parsed first and its fields are then checked. For any
 * other type, a peeked copy of the reader pulls out code and msg without consuming input, and only
 * then does the real parse run. Codes 101 and 600 to 699 also clear stored cookies and publish a
 * login-status event.
 */
package com.quavoro.httplibrary.student.converter

import com.quavoro.httplibrary.ApiException
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.student.StudentHttpLoginStatus
import com.quavoro.httplibrary.student.StudentHttpManager
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import zalletra.Converter
import meldalio.http.ResponseBody
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This flag is shared by every converter instance. It lets only one thread at a time clear cookies
 * and emit for the 600 to 699 branch.
 */
val inProgress = AtomicBoolean(false)
class MoshiResponseBodyConverter<T>(
    private val adapter: JsonAdapter<T>,
) : Converter<ResponseBody, T> {
    private val fieldOptions = JsonReader.Options.of("code", "msg")

    companion object {
        private val UTF_8_BOM: ByteString = "EFBBBF".decodeHex()

        internal fun handleResponseCode(code: Int, msg: String?) {
            // -1 (no code field seen on the peek path) and 100 let conversion continue; every
            // other code ends in ApiException.
            when (code) {
                -1, 100 -> return
                101 -> {
                    StudentCookieHelper.clearCookies()
                    StudentHttpManager.loginStatusFlow.tryEmit(StudentHttpLoginStatus.Expired.EXPIRED)
                    throw ApiException(code, "")
                }

                in 600..699 -> {
                    // Worked case: code 650 with msg "bad". The thread that wins the flag clears
                    // cookies, emits Exception("bad"), resets the flag and throws
                    // ApiException(650, "bad"). A thread that loses the race only throws.
                    if (inProgress.compareAndSet(false, true)) {
                        StudentCookieHelper.clearCookies()
                        StudentHttpManager.loginStatusFlow.tryEmit(StudentHttpLoginStatus.Exception((msg ?: "")))
                        inProgress.set(false)
                    }
                    throw ApiException(code, msg)
                }

                else -> throw ApiException(code, msg)
            }
        }
    }

    override fun convert(value: ResponseBody): T {
        // use closes the body whether parsing returns or throws.
        value.use { value ->
            val source = value.source()
            // A leading UTF_8_BOM is skipped so the reader starts at the JSON value.
            if (source.rangeEquals(0, UTF_8_BOM)) {
                source.skip(UTF_8_BOM.size.toLong())
            }
            val reader = JsonReader.of(source)
            // The generated AppResponse adapter is detected by its toString text. Any other
            // adapter, including a wrapped one, takes the peek path.
            return if (adapter.toString() == "GeneratedJsonAdapter(AppResponse)") {
                (adapter.fromJson(reader) as AppResponse<*>).apply {
                    handleResponseCode(code, msg)
                } as T
            } else {
                var code = -1
                var msg: String? = ""
                // peekJson reads ahead on an independent cursor, so the main reader still starts
                // at the object's beginning for the full parse below.
                reader.peekJson().run {
                    beginObject()
                    while (hasNext()) {
                        when (selectName(fieldOptions)) {
                            0 -> code = nextInt()
                            1 -> {
                                // msg is kept only if it is a string and the code seen so far is
                                // not 100. For example, with {"code":100,"msg":"ok"} msg is
                                // skipped and stays as initialised, but when msg comes before code
                                // it is read whatever the code turns out to be.
                                if (code != 100 && peek() == JsonReader.Token.STRING) {
                                    msg = nextString()
                                } else {
                                    skipValue()
                                }
                            }

                            else -> {
                                // selectName returns -1 without consuming an unmatched name, so
                                // both the name and its value must be skipped here.
                                skipName()
                                skipValue()
                            }
                        }
                    }
                    endObject()
                }
                handleResponseCode(code, msg)
                adapter.fromJson(reader) as T
            }.also {
                // Both branches must leave nothing after the top-level value; any trailing content
                // fails the conversion.
                if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                    throw JsonDataException("JSON document was not fully consumed.")
                }
            }
        }
    }
}
