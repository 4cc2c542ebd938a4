/*
 * Converts between JSON objects and PostCommentResponse by reading city, comments_id and role into
 * nullable locals and building the model only after the whole object is read. Every field is
 * required and non-null, so the adapter calls the primary constructor directly, with no mask or
 * reflection. toJson writes the same three keys back in a fixed order.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostCommentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostCommentResponse>() {

    /**
     * Indices 0 to 2 here must match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "comments_id", "role")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "city")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "commentsId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "role")

    override fun fromJson(reader: JsonReader): PostCommentResponse {
        var city: String? = null
        var commentsId: Long? = null
        var role: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with JSON null fails here through unexpectedNull, while a key
                // never seen fails later through missingProperty, so the two errors tell null
                // apart from absent.
                0 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> commentsId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commentsId", "comments_id", reader)
                2 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Each elvis throws on the first absent property in parameter order, so input lacking both
        // city and role reports only city.
        return PostCommentResponse(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            commentsId = commentsId ?: throw Util.missingProperty("commentsId", "comments_id", reader),
            role = role ?: throw Util.missingProperty("role", "role", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PostCommentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("comments_id")
        longAdapter.toJson(writer, value.commentsId)
        writer.name("role")
        intAdapter.toJson(writer, value.role)
        writer.endObject()
    }

    /**
     * 41 is 21 for the prefix, 19 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PostCommentResponse").append(')')
    }
}
