/*
 * Converts between JSON objects and LetterDetailResponse values with Moshi. Four adapters, for
 * Long, Boolean, Int and String, are built once and shared across the seventeen keys in options.
 * fromJson gathers each key into a nullable slot and requires sixteen of them before calling the
 * constructor. It then sets cacheId, which is not a constructor argument, from the JSON or from
 * defaultCacheId(). toJson writes all seventeen keys in the options order, taking cacheId from
 * defaultCacheId().
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LetterDetailResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<LetterDetailResponse>() {
    /**
     * The position of each key is the index selectName returns, 0 for after_post_id up to 16 for
     * cacheId, and the when branches depend on it. Unlike the others, cacheId is camelCase in the
     * JSON.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("after_post_id",
            "before_post_id", "can_reply", "check_status", "color", "content", "from",
            "from_head_url", "is_owner", "is_send_face", "paper_url", "post_id", "user_can_reply",
            "user_uuid", "status", "ip_city", "cacheId")

    public val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
            emptySet(), "afterPostId")

    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "canReply")

    public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "checkStatus")

    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "color")

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): LetterDetailResponse {
        var afterPostId: Long? = null
        var beforePostId: Long? = null
        var canReply: Boolean? = null
        var checkStatus: Int? = null
        var color: String? = null
        var content: String? = null
        var from: String? = null
        var fromHeadUrl: String? = null
        var isOwner: Boolean? = null
        var isSendFace: Boolean? = null
        var paperUrl: String? = null
        var postId: Long? = null
        var userCanReply: Boolean? = null
        var userUuid: String? = null
        var status: Int? = null
        var ipCity: String? = null
        // cacheId is the only optional key: its slot may stay null to the end, where a default
        // replaces it instead of an error.
        var cacheId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for any known key, cacheId included, throws at once; only an
                    // absent cacheId is tolerated.
                    afterPostId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("afterPostId",
                            "after_post_id", reader)
                }
                1 -> {
                    beforePostId = longAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("beforePostId", "before_post_id", reader)
                }
                2 -> {
                    canReply = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canReply",
                            "can_reply", reader)
                }
                3 -> {
                    checkStatus = intAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("checkStatus", "check_status", reader)
                }
                4 -> {
                    color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                            "color", reader)
                }
                5 -> {
                    content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
                            "content", reader)
                }
                6 -> {
                    from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
                            "from", reader)
                }
                7 -> {
                    fromHeadUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("fromHeadUrl", "from_head_url", reader)
                }
                8 -> {
                    isOwner = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOwner",
                            "is_owner", reader)
                }
                9 -> {
                    isSendFace = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("isSendFace", "is_send_face", reader)
                }
                10 -> {
                    paperUrl = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("paperUrl", "paper_url", reader)
                }
                11 -> {
                    postId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postId",
                            "post_id", reader)
                }
                12 -> {
                    userCanReply = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("userCanReply", "user_can_reply", reader)
                }
                13 -> {
                    userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                            "user_uuid", reader)
                }
                14 -> {
                    // status and checkStatus share the Int adapter, so a fractional number fails
                    // there rather than being truncated.
                    status = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                            "status", reader)
                }
                15 -> {
                    ipCity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ipCity",
                            "ip_city", reader)
                }
                16 -> {
                    cacheId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cacheId",
                            "cacheId", reader)
                }
            }
        }
        // Every key has now been consumed; slots still null mark keys that never appeared.
        reader.endObject()
        // Sixteen fields are required, and any of them absent throws before the object exists. For
        // example, a reply lacking ip_city fails even with all other keys present.
        return LetterDetailResponse(
                afterPostId = afterPostId ?: throw Util.missingProperty("afterPostId", "after_post_id", reader),
                beforePostId = beforePostId ?: throw Util.missingProperty("beforePostId", "before_post_id", reader),
                canReply = canReply ?: throw Util.missingProperty("canReply", "can_reply", reader),
                checkStatus = checkStatus ?: throw Util.missingProperty("checkStatus", "check_status", reader),
                color = color ?: throw Util.missingProperty("color", "color", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                from = from ?: throw Util.missingProperty("from", "from", reader),
                fromHeadUrl = fromHeadUrl ?: throw Util.missingProperty("fromHeadUrl", "from_head_url",
                        reader),
                isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
                isSendFace = isSendFace ?: throw Util.missingProperty("isSendFace", "is_send_face",
                        reader),
                paperUrl = paperUrl ?: throw Util.missingProperty("paperUrl", "paper_url", reader),
                postId = postId ?: throw Util.missingProperty("postId", "post_id", reader),
                userCanReply = userCanReply ?: throw Util.missingProperty("userCanReply", "user_can_reply", reader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                ipCity = ipCity ?: throw Util.missingProperty("ipCity", "ip_city", reader)
        ).apply {
            // cacheId is assigned after construction because the constructor does not take it. A
            // value from the JSON wins; only when the key was absent does defaultCacheId() on the
            // new object supply it.
            this.cacheId = cacheId ?: defaultCacheId()
        }
    }

    override fun toJson(writer: JsonWriter, value: LetterDetailResponse?) {
        // Null is refused; wrap with nullSafe() to write nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options and under their JSON names, so the output has
        // every key fromJson requires.
        writer.beginObject()
        writer.name("after_post_id")
        longAdapter.toJson(writer, value.afterPostId)
        writer.name("before_post_id")
        longAdapter.toJson(writer, value.beforePostId)
        writer.name("can_reply")
        booleanAdapter.toJson(writer, value.canReply)
        writer.name("check_status")
        intAdapter.toJson(writer, value.checkStatus)
        writer.name("color")
        stringAdapter.toJson(writer, value.color)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("from")
        stringAdapter.toJson(writer, value.from)
        writer.name("from_head_url")
        stringAdapter.toJson(writer, value.fromHeadUrl)
        writer.name("is_owner")
        booleanAdapter.toJson(writer, value.isOwner)
        writer.name("is_send_face")
        booleanAdapter.toJson(writer, value.isSendFace)
        writer.name("paper_url")
        stringAdapter.toJson(writer, value.paperUrl)
        writer.name("post_id")
        longAdapter.toJson(writer, value.postId)
        writer.name("user_can_reply")
        booleanAdapter.toJson(writer, value.userCanReply)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("ip_city")
        stringAdapter.toJson(writer, value.ipCity)
        writer.name("cacheId")
        // The value comes from calling defaultCacheId() on the object, not from its cacheId
        // property; reading this output back stores that number as cacheId.
        longAdapter.toJson(writer, value.defaultCacheId())
        writer.endObject()
    }

    /**
     * 42 is the exact length: 21 for the prefix, 20 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("LetterDetailResponse").append(')')
    }
}
