/*
 * Converts PrivateNotice to and from a JSON object with snake_case keys, using Moshi's streaming
 * reader and writer. The constructor gets one String, one Int and one Long adapter from Moshi, and
 * each is reused for every property of that type. fromJson puts each known key into a nullable
 * local, in any arrival order, and builds the object only after the closing brace, so all nine
 * properties must be present and non-null. toJson writes all nine keys in a fixed order.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrivateNoticeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivateNotice>() {
    /**
     * Positions here are the indices selectName returns, so the when branches in fromJson depend
     * on this order: "content" is 0 and "reply_id" is 8. Reordering this list without renumbering
     * the branches would store values in the wrong property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("content", "head_url", "nick_name", "post_content", "time", "type",
            "comments_id", "post_id", "reply_id")

    /**
     * Serves content, head_url, nick_name, post_content and time; the name passed belongs only to
     * the first of them.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    /**
     * Shared by comments_id, post_id and reply_id.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "commentsId")

    override fun fromJson(reader: JsonReader): PrivateNotice {
        // Each local starts null, so after the loop null means the key never appeared.
        var content: String? = null
        var headUrl: String? = null
        var nickName: String? = null
        var postContent: String? = null
        var time: String? = null
        var type: Int? = null
        var commentsId: Long? = null
        var postId: Long? = null
        var replyId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key reaches its branch again and overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including a nested object or array, so
                    // unknown keys of any shape are passed over.
                    reader.skipValue()
                }
                0 -> {
                    content = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here at once, naming both the Kotlin property
                    // and the JSON key, rather than being reported later as a missing property.
                    if (content == null) {
                        throw Util.unexpectedNull("content", "content",
                            reader)
                    }
                }
                1 -> {
                    headUrl = stringAdapter.fromJson(reader)
                    if (headUrl == null) {
                        throw Util.unexpectedNull("headUrl", "head_url", reader)
                    }
                }
                2 -> {
                    nickName = stringAdapter.fromJson(reader)
                    if (nickName == null) {
                        throw Util.unexpectedNull("nickName", "nick_name", reader)
                    }
                }
                3 -> {
                    postContent = stringAdapter.fromJson(reader)
                    if (postContent == null) {
                        throw Util.unexpectedNull("postContent", "post_content",
                            reader)
                    }
                }
                4 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                }
                5 -> {
                    type = intAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                6 -> {
                    commentsId = longAdapter.fromJson(reader)
                    if (commentsId == null) {
                        throw Util.unexpectedNull("commentsId",
                            "comments_id", reader)
                    }
                }
                7 -> {
                    postId = longAdapter.fromJson(reader)
                    if (postId == null) {
                        throw Util.unexpectedNull("postId", "post_id", reader)
                    }
                }
                8 -> {
                    replyId = longAdapter.fromJson(reader)
                    if (replyId == null) {
                        throw Util.unexpectedNull("replyId", "reply_id", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Absent keys are reported one at a time, in constructor order. For example, an object
        // lacking both time and post_id reports time, because time is checked first.
        return PrivateNotice(
            content = content ?: throw Util.missingProperty("content", "content", reader),
            headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
            nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
            postContent = postContent ?: throw Util.missingProperty("postContent", "post_content",
                reader),
            time = time ?: throw Util.missingProperty("time", "time", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            commentsId = commentsId ?: throw Util.missingProperty("commentsId", "comments_id",
                reader),
            postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
            replyId = replyId ?: throw Util.missingProperty("replyId", "reply_id", reader)
        )
    }

    /**
     * A null value is rejected outright; callers that must write null need the nullSafe() wrapper
     * that the message names.
     */
    override fun toJson(writer: JsonWriter, value: PrivateNotice?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("head_url")
        stringAdapter.toJson(writer, value.headUrl)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("post_content")
        stringAdapter.toJson(writer, value.postContent)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        writer.name("comments_id")
        longAdapter.toJson(writer, value.commentsId)
        writer.name("post_id")
        longAdapter.toJson(writer, value.postId)
        writer.name("reply_id")
        longAdapter.toJson(writer, value.replyId)
        writer.endObject()
    }

    /**
     * The capacity 35 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 13
     * for "PrivateNotice" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PrivateNotice").append(')')
    }
}
