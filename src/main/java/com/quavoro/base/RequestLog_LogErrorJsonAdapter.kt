/*
 * Converts RequestLog.LogError to and from a JSON object with snake_case keys, reading them in any
 * order and skipping unknown ones. This adapter supplies every constructor argument itself, so it
 * needs no mask and no reflection. error_code is required, and the three string fields stay null
 * when their keys are absent or hold null.
 */
package com.quavoro.base

import com.quavoro.base.RequestLog.LogError
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestLog_LogErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LogError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("error_class",
            "error_code", "error_msg", "stack")

    /**
     * Shared by error_class, error_msg and stack; its nullable type lets an explicit JSON null
     * pass through as null.
     */
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "errorClass")

    /**
     * Adapter for the primitive int type, used only for error_code.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): LogError {
        var errorClass: String? = null
        var errorCode: Int? = null
        var errorMsg: String? = null
        var stack: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorClass = stringAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null for error_code is rejected here; an absent key is caught after
                    // the loop by missingProperty.
                    errorCode = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("errorCode", "error_code", reader)
                }
                2 -> {
                    errorMsg = stringAdapter.fromJson(reader)
                }
                3 -> {
                    stack = stringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Every field goes straight to the constructor; only errorCode must be non-null at this
        // point.
        return LogError(
                errorClass = errorClass,
                errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader),
                errorMsg = errorMsg,
                stack = stack
        )
    }

    /**
     * Callers that may hold a null LogError must wrap this adapter with nullSafe(), because a null
     * value throws here.
     */
    override fun toJson(writer: JsonWriter, value_: LogError?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error_class")
        stringAdapter.toJson(writer, value_.errorClass)
        writer.name("error_code")
        intAdapter.toJson(writer, value_.errorCode)
        writer.name("error_msg")
        stringAdapter.toJson(writer, value_.errorMsg)
        writer.name("stack")
        stringAdapter.toJson(writer, value_.stack)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the text: 21 for the prefix, 19 for RequestLog.LogError and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RequestLog.LogError").append(')')
    }
}
