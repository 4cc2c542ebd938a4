/*
 * Converts LatestCommentModel to and from JSON with Moshi. fromJson reads the three known keys
 * into local variables and skips all others. It then builds the model either directly or through a
 * cached constructor that can apply defaults, depending on whether "data" appeared. toJson writes
 * all three keys in a fixed order. One int adapter is shared by both count fields.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LatestCommentModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LatestCommentModel>() {
    /**
     * The order here fixes the indices that selectName returns: 0 for data, 1 for comments_num and
     * 2 for reply_num.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "comments_num",
            "reply_num")

    private val nullableListOfCommentModelAdapter: JsonAdapter<List<CommentModel>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CommentModel::class.java),
            emptySet(), "commentsInfo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "commentNum")

    /**
     * Filled on the first read that needs defaults, so later reads skip the reflective constructor
     * lookup; volatile so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<LatestCommentModel>? = null

    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("LatestCommentModel").append(')')
        }

    override fun fromJson(reader: JsonReader): LatestCommentModel {
        var commentsInfo: List<CommentModel>? = null
        var commentNum: Int? = null
        var replyNum: Int? = null
        // Holds one bit per parameter that has a default. Only bit 0 (commentsInfo) is used, and
        // clearing it records that "data" was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    commentsInfo = nullableListOfCommentModelAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value read is null, so an explicit JSON null
                    // is kept instead of being replaced by the default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A count that is present but null fails here; a count that is absent fails later
                // as a missing property.
                1 -> commentNum = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("commentNum", "comments_num", reader)
                2 -> replyNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("replyNum",
                        "reply_num", reader)
            }
        }
        reader.endObject()
        // Example: when "data" is present, the mask becomes -1 and 0xfffffffe, which is -2, so the
        // plain constructor runs. When "data" is absent, the mask stays -1 and the constructor
        // below applies the default for commentsInfo.
        return if (mask0 == -2) {
            LatestCommentModel(
                commentsInfo = commentsInfo,
                commentNum = commentNum ?: throw Util.missingProperty("commentNum", "comments_num",
                        reader),
                replyNum = replyNum ?: throw Util.missingProperty("replyNum", "reply_num", reader)
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LatestCommentModel> = this.constructorRef ?:
                    LatestCommentModel::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask tells the constructor which defaults to apply, and the trailing null fills
            // the marker parameter.
            localConstructor.newInstance(
                commentsInfo,
                commentNum ?: throw Util.missingProperty("commentNum", "comments_num", reader),
                replyNum ?: throw Util.missingProperty("replyNum", "reply_num", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LatestCommentModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfCommentModelAdapter.toJson(writer, value_.commentsInfo)
        writer.name("comments_num")
        intAdapter.toJson(writer, value_.commentNum)
        writer.name("reply_num")
        intAdapter.toJson(writer, value_.replyNum)
        writer.endObject()
    }
}
