/*
 * Converts CommunityNoticeResponse to and from JSON with Moshi. The constructor asks Moshi for one
 * delegate adapter per property. fromJson walks the object's keys, hands each one to its delegate
 * by its index in options, and then checks the required values before building the object. toJson
 * writes all six keys in a fixed order, each through the same delegate.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommunityNoticeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommunityNoticeResponse>() {

    /**
     * selectName returns a key's position in this list, so this order must match the 0 to 5
     * branches in fromJson; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseInfo",
        "commentInfo",
        "isDelete",
        "isRed",
        "likeInfo",
        "type")

    /**
     * Delegates are resolved once at construction, so Moshi must be able to supply a BaseInfo
     * adapter when this adapter is built.
     */
    private val baseInfoAdapter: JsonAdapter<CommunityNoticeResponse.BaseInfo> =
        moshi.adapter(CommunityNoticeResponse.BaseInfo::class.java, emptySet(), "baseInfo")

    private val commentInfoAdapter: JsonAdapter<CommunityNoticeResponse.CommentInfo?> =
        moshi.adapter(CommunityNoticeResponse.CommentInfo::class.java, emptySet(), "commentInfo")

    private val isDeleteAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDelete")

    private val isRedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRed")

    private val likeInfoAdapter: JsonAdapter<CommunityNoticeResponse.LikeInfo?> =
        moshi.adapter(CommunityNoticeResponse.LikeInfo::class.java, emptySet(), "likeInfo")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun fromJson(reader: JsonReader): CommunityNoticeResponse {
        // Each local starts null to mark a key not yet seen; a repeated key simply overwrites the
        // earlier value.
        var baseInfo: CommunityNoticeResponse.BaseInfo? = null
        var commentInfo: CommunityNoticeResponse.CommentInfo? = null
        var isDelete: Boolean? = null
        var isRed: Boolean? = null
        var likeInfo: CommunityNoticeResponse.LikeInfo? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here, at the offending key,
                // rather than later at construction.
                0 -> baseInfo = baseInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseInfo", "baseInfo",
                        reader)
                // Optional fields treat null and absence alike, since both leave the local as
                // null.
                1 -> commentInfo = commentInfoAdapter.fromJson(reader)
                2 -> isDelete = isDeleteAdapter.fromJson(reader)
                3 -> isRed = isRedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRed", "isRed", reader)
                4 -> likeInfo = likeInfoAdapter.fromJson(reader)
                5 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown keys are consumed, name and value both, so extra keys don't stop
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field never seen in the object fails here with a missing-property error; for
        // example {"isRed":true,"type":"x"} fails on baseInfo.
        return CommunityNoticeResponse(
            baseInfo = baseInfo ?: throw Util.missingProperty("baseInfo", "baseInfo", reader),
            commentInfo = commentInfo,
            isDelete = isDelete,
            isRed = isRed ?: throw Util.missingProperty("isRed", "isRed", reader),
            likeInfo = likeInfo,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CommunityNoticeResponse?) {
        if (value == null) {
            // Null can only be written by wrapping this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseInfo")
        baseInfoAdapter.toJson(writer, value.baseInfo)
        writer.name("commentInfo")
        // Every key is written even when its value is null; whether a null pair appears in the
        // output is up to the writer's settings.
        commentInfoAdapter.toJson(writer, value.commentInfo)
        writer.name("isDelete")
        isDeleteAdapter.toJson(writer, value.isDelete)
        writer.name("isRed")
        isRedAdapter.toJson(writer, value.isRed)
        writer.name("likeInfo")
        likeInfoAdapter.toJson(writer, value.likeInfo)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * Returns a fixed label used when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CommunityNoticeResponse)"
}
