/*
 * Hand-written Moshi adapters for three request bodies, each following the same pattern. fromJson
 * maps each key to an index through Options and skips unknown keys. It throws a JsonDataException
 * via Util.missingProperty if a required key never appeared. toJson rejects a null value and
 * writes every field in a fixed order.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapters of the tree-hole request bodies that had none (the app sends them, Moshi finds each by
 * its class name).
 */
class PrivateCommentRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PrivateCommentRequest>() {
    /**
     * The order here defines the indices returned by selectName: 0 post_id, 1 stype, 2 content.
     * The when branches below must use the same numbers.
     */
    private val options = JsonReader.Options.of("post_id", "stype", "content")

    override fun fromJson(reader: JsonReader): PrivateCommentRequest {
        var postId: Long? = null
        var type: Int? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value wins. A JSON null under a known key makes
            // the typed next call throw rather than leave the field null.
            when (reader.selectName(options)) {
                0 -> postId = reader.nextLong()
                1 -> type = reader.nextInt()
                2 -> content = reader.nextString()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        // The missing-field checks run only after the whole object is read, so field order in the
        // JSON does not matter.
        reader.endObject()
        return PrivateCommentRequest(
            postId ?: throw Util.missingProperty("postId", "post_id", reader),
            type ?: throw Util.missingProperty("type", "stype", reader),
            content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivateCommentRequest?) {
        // The required fields are non-null, so a null value is rejected. Writing a null needs the
        // adapter wrapped with nullSafe().
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("post_id").value(value.postId)
        // The Int is widened to Long for JsonWriter.value, and it is still written as a plain
        // number: 3 becomes 3.
        writer.name("stype").value(value.type.toLong())
        writer.name("content").value(value.content)
        writer.endObject()
    }
}

class BlackUserRequestJsonAdapter(moshi: Moshi) : JsonAdapter<BlackUserRequest>() {
    private val options = JsonReader.Options.of("action", "other_token")

    /**
     * Indices follow the options above: 0 action, 1 other_token. An unmatched name returns −1
     * without being consumed, so the else branch skips both the name and its value.
     */
    override fun fromJson(reader: JsonReader): BlackUserRequest {
        var action: Int? = null
        var otherToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = reader.nextInt()
                1 -> otherToken = reader.nextString()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An object lacking action or other_token throws, naming both the Kotlin property and the
        // JSON key.
        return BlackUserRequest(
            action ?: throw Util.missingProperty("action", "action", reader),
            otherToken ?: throw Util.missingProperty("otherToken", "other_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BlackUserRequest?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // action is widened to Long and written as a bare number.
        writer.name("action").value(value.action.toLong())
        writer.name("other_token").value(value.otherToken)
        writer.endObject()
    }
}

class CloseReplyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CloseReplyRequest>() {
    private val options = JsonReader.Options.of("post_id")

    /**
     * This single-field reader still walks and skips any other keys, so extra fields in the input
     * are tolerated.
     */
    override fun fromJson(reader: JsonReader): CloseReplyRequest {
        var postId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> postId = reader.nextLong()
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return CloseReplyRequest(postId ?: throw Util.missingProperty("postId", "post_id", reader))
    }

    override fun toJson(writer: JsonWriter, value: CloseReplyRequest?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // post_id is a Long and is written directly.
        writer.name("post_id").value(value.postId)
        writer.endObject()
    }
}
