/*
 * Converts TreeHoleComment objects to and from JSON objects using Moshi, mapping snake_case keys
 * such as comments_id and is_owner onto the model's properties. fromJson reads keys in any order
 * into local variables, skips unknown keys, then builds the object with the primary constructor
 * when postId was present, or with a cached reflective defaults constructor when postId is
 * missing. The reply key is not a constructor argument, so it is assigned to the finished object
 * afterwards. toJson writes all thirteen keys in a fixed order, using the same key names that
 * fromJson accepts.
 */
package com.quavoro.community.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TreeHoleCommentJsonAdapter(moshi: Moshi) : JsonAdapter<TreeHoleComment>() {

    /**
     * selectName returns a position in this list, so the when branches 0 to 12 in fromJson depend
     * on this exact order; inserting or reordering a name shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "comments_id", "postId", "comments_type", "content", "head_url", "is_owner", "nick_name",
        "time", "user_uuid", "is_thanks", "created_at", "ip_city", "reply"
    )

    /**
     * One adapter per value type serves every field of that type; for example, this one reads and
     * writes comments_id, postId and created_at.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "commentsId")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "commentsType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isOwner")

    private val replyInfoAdapter: JsonAdapter<TreeHoleComment.ReplyInfo> =
        moshi.adapter(TreeHoleComment.ReplyInfo::class.java, emptySet(), "replyInfo")

    @Volatile
    private var constructorRef: Constructor<TreeHoleComment>? = null

    override fun fromJson(reader: JsonReader): TreeHoleComment {

        // A null local means the key has not been seen yet; postId starts at 0L instead because
        // whether it was seen is tracked by bit 1 of mask0.
        var commentsId: Long? = null
        var postId = 0L
        var commentsType: Int? = null
        var content: String? = null
        var headUrl: String? = null
        var isOwner: Boolean? = null
        var nickName: String? = null
        var time: String? = null
        var userUuid: String? = null
        var isThanks: Boolean? = null
        var createdAt: Long? = null
        var ipCity: String? = null
        var replyInfo: TreeHoleComment.ReplyInfo? = null
        // Bit mask of constructor parameters that still need their default value
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // An index of -1 means the key is not in options; every known key consumes its value
            // in its branch, so the reader stays aligned with the next name.
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here at once, while a key that
                // never appears fails only after the whole object has been read.
                0 -> commentsId = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("commentsId", "comments_id", reader)

                1 -> {
                    // Clearing bit 1 (-1 and 0xfffffffd gives -3) records that postId came from
                    // the JSON.
                    postId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("postId", "postId", reader)
                    // postId was present, so its default value is not needed
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> commentsType = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "commentsType", "comments_type", reader
                        )

                3 -> content = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)

                4 -> headUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headUrl", "head_url", reader)

                5 -> isOwner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOwner", "is_owner", reader)

                6 -> nickName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nickName", "nick_name", reader)

                7 -> time = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("time", "time", reader)

                8 -> userUuid = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userUuid", "user_uuid", reader)

                9 -> isThanks = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isThanks", "is_thanks", reader)

                10 -> createdAt = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("createdAt", "created_at", reader)

                11 -> ipCity = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ipCity", "ip_city", reader)

                12 -> replyInfo = replyInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("replyInfo", "reply", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the object is built, so missing-property errors
        // report a reader positioned after the whole comment.
        reader.endObject()
        val result: TreeHoleComment
        // Example: if postId was read, mask0 is -3 and the plain constructor gets the parsed
        // value; if postId was absent, mask0 stays -1, and the else branch passes that mask so
        // Kotlin computes postId's declared default.
        if (mask0 == 0xfffffffd.toInt()) {
            // Each required field that is still null throws missingProperty naming both the Kotlin
            // property and the JSON key.
            result = TreeHoleComment(
                commentsId = commentsId ?: throw Util.missingProperty("commentsId", "comments_id", reader),
                postId = postId,
                commentsType = commentsType ?: throw Util.missingProperty("commentsType", "comments_type", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
                isOwner = isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
                nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
                time = time ?: throw Util.missingProperty("time", "time", reader),
                userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                isThanks = isThanks ?: throw Util.missingProperty("isThanks", "is_thanks", reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                ipCity = ipCity ?: throw Util.missingProperty("ipCity", "ip_city", reader),
            )
        } else {
            // Use the synthetic defaults constructor so missing defaults are filled in
            val localConstructor: Constructor<TreeHoleComment> = this.constructorRef
                ?: TreeHoleComment::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the twelve field values, the mask and a null marker; with bit 1
            // set, the 0L passed for postId is ignored in favour of its default.
            result = localConstructor.newInstance(
                commentsId ?: throw Util.missingProperty("commentsId", "comments_id", reader),
                postId,
                commentsType ?: throw Util.missingProperty("commentsType", "comments_type", reader),
                content ?: throw Util.missingProperty("content", "content", reader),
                headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
                isOwner ?: throw Util.missingProperty("isOwner", "is_owner", reader),
                nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
                time ?: throw Util.missingProperty("time", "time", reader),
                userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader),
                isThanks ?: throw Util.missingProperty("isThanks", "is_thanks", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                ipCity ?: throw Util.missingProperty("ipCity", "ip_city", reader),
                mask0,
                null
            )
        }
        // When reply was absent, the value set by TreeHoleComment's own initialiser is kept rather
        // than overwritten with null.
        result.replyInfo = replyInfo ?: result.replyInfo
        return result
    }

    /**
     * A null comment is rejected because this adapter has no representation for it; callers
     * needing nulls must wrap it with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: TreeHoleComment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("comments_id")
        longAdapter.toJson(writer, value_.commentsId)
        writer.name("postId")
        longAdapter.toJson(writer, value_.postId)
        writer.name("comments_type")
        intAdapter.toJson(writer, value_.commentsType)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("head_url")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("is_owner")
        booleanAdapter.toJson(writer, value_.isOwner)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("time")
        stringAdapter.toJson(writer, value_.time)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value_.userUuid)
        writer.name("is_thanks")
        booleanAdapter.toJson(writer, value_.isThanks)
        writer.name("created_at")
        longAdapter.toJson(writer, value_.createdAt)
        writer.name("ip_city")
        stringAdapter.toJson(writer, value_.ipCity)
        writer.name("reply")
        replyInfoAdapter.toJson(writer, value_.replyInfo)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TreeHoleComment)"
}
