package com.quavoro.tv.model

import com.quavoro.tv.model.TencentWebLocationResult.Result

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Generated code - DO NOT EDIT !!!
 */
class TencentWebLocationResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TencentWebLocationResult>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "result")


    private val statusAdapter =
        moshi.adapter<Int>(Int::class.java, emptySet<Annotation>(), "status")

    private val messageAdapter =
        moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "message")

    private val resultAdapter =
        moshi.adapter<Result>(
            Result::class.java,
            emptySet<Annotation>(),
            "result"
        )

    @Volatile
    private var cachedConstructor: Constructor<TencentWebLocationResult>? = null

    override fun fromJson(reader: JsonReader): TencentWebLocationResult {
        var status: Int? = null
        var message: String? = null
        var result: Result? = null
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = statusAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> message =
                    messageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                2 -> {
                    result = resultAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -5) {
            return TencentWebLocationResult(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                message = message ?: throw Util.missingProperty("message", "message", reader),
                result = result
            )
        } else {
            val localConstructor: Constructor<TencentWebLocationResult> =
                this.cachedConstructor
                    ?: TencentWebLocationResult::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, Result::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                        .also { this.cachedConstructor = it }
            return localConstructor.newInstance(
                status ?: throw Util.missingProperty("status", "status", reader),
                message ?: throw Util.missingProperty("message", "message", reader),
                result, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: TencentWebLocationResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("TencentWebLocationResult").append(')')
    }
}
