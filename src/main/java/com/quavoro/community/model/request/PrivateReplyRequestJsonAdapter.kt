/*
 * Converts PrivateReplyRequest to and from a JSON object with five keys, using Moshi. fromJson
 * collects each known key into a nullable local and skips any other key. After the object closes
 * it builds the request, throwing if any key was absent. toJson writes post_id and stype directly,
 * then passes comments_id and reply_id through AppHelpers.writeLongValueAndName together with the
 * name of the key that follows each, and ends with the content value.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.common.support.AppHelpers

class PrivateReplyRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrivateReplyRequest>() {

    /**
     * Index order matters: selectName returns 0 for post_id up to 4 for content, matching the when
     * branches below, and the type property is read from the key stype.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "post_id", "stype", "comments_id", "reply_id", "content"
    )

    /**
     * One adapter serves postId, commentsId and replyId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "postId",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet(), "type",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "content",
    )

    override fun fromJson(reader: JsonReader): PrivateReplyRequest {
        var postId: Long? = null
        var type: Int? = null
        var commentsId: Long? = null
        var replyId: Long? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    postId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("postId", "post_id", reader)
                }

                1 -> {
                    type = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "stype", reader)
                }

                2 -> {
                    commentsId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commentsId", "comments_id", reader)
                }

                3 -> {
                    replyId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyId", "reply_id", reader)
                }

                4 -> {
                    // An explicit "content": null throws instead of being stored, so content is
                    // never null once read; an empty string is accepted.
                    content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()

        // Each absent key throws missingProperty here, and a key given twice keeps its last value.
        // For example, {"post_id":1,"stype":2,"comments_id":3,"reply_id":4,"content":"hi"} yields
        // PrivateReplyRequest(1, 2, 3, 4, "hi").
        @Suppress("UNCHECKED_CAST") return PrivateReplyRequest(
            postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
            type = type ?: throw Util.missingProperty("type", "stype", reader),
            commentsId = commentsId ?: throw Util.missingProperty("commentsId", "comments_id", reader),
            replyId = replyId ?: throw Util.missingProperty("replyId", "reply_id", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivateReplyRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("post_id")
        longAdapter.toJson(writer, value.postId)
        writer.name("stype")
        intAdapter.toJson(writer, value.type)
        writer.name("comments_id")
        // writer.name is called only for comments_id; the names reply_id and content are passed as
        // strings to the helper, and no separate writer.name call comes before the content value
        // that stringAdapter writes.
        AppHelpers.writeLongValueAndName(value.commentsId, longAdapter, writer, "reply_id")
        AppHelpers.writeLongValueAndName(value.replyId, longAdapter, writer, "content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PrivateReplyRequest)"
}
