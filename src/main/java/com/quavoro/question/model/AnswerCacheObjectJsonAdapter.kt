/*
 * Converts AnswerCacheObject to and from a JSON object with the keys question_id and content.
 * fromJson reads the keys in any order into local nullable holders. It builds the object only
 * after the closing brace, so a missing or null key fails with an exception that names both the
 * property and the JSON key. toJson writes both keys in a fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerCacheObjectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerCacheObject>() {
    /**
     * The order of keys here sets the index that selectName returns: question_id is 0 and content
     * is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question_id",
            "content")

    private val questionIdAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "questionId")

    private val contentAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "content")

    override fun fromJson(reader: JsonReader): AnswerCacheObject {
        var questionId: Long? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so an object with content "a" followed
            // by content "b" yields content "b".
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> questionId = questionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
                        "question_id", reader)
                1 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                        reader)
            }
        }
        reader.endObject()
        return AnswerCacheObject(
                questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    /**
     * Rejects null instead of writing JSON null; wrapping the adapter with nullSafe() is how null
     * gets allowed.
     */
    override fun toJson(writer: JsonWriter, value_: AnswerCacheObject?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question_id")
        questionIdAdapter.toJson(writer, value_.questionId)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * A capacity of 39 is the exact length: 21 characters for the prefix, 17 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AnswerCacheObject").append(')')
    }
}
