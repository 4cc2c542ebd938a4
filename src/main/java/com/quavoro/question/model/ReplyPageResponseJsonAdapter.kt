/*
 * Converts between JSON and ReplyPageResponse for Moshi. fromJson reads keys in any order through
 * the options table and hands each value to a per-type delegate adapter. A bitmask records which
 * of the three nullable reply and comment parameters were present, and the mask then picks either
 * a direct constructor call or the reflective default-argument constructor, which is cached across
 * calls. items, next and total are assigned to the built object afterwards, so an absent key
 * leaves whatever the new object already holds. toJson writes the same keys in table order and
 * reuses one Int adapter for all three counts.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.common.support.AppHelpers

/**
 * The Moshi instance is used only to look up the delegate adapters below; across calls the adapter
 * keeps no state except the cached constructor.
 */
class ReplyPageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReplyPageResponse>() {

    /**
     * Filled on the first call that takes the reflective path; concurrent first calls may each
     * look it up, and whichever write lands is kept, since all find the same constructor.
     */
    @Volatile
    private var cachedConstructor: Constructor<ReplyPageResponse>? = null

    /**
     * selectName returns an index into this list; second_reply feeds firstReply, third_reply feeds
     * secondReply, and the two _num keys are shifted the same way.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "second_reply",
        "third_reply",
        "comments_info",
        "second_reply_num",
        "third_reply_num",
        "is_error",
        "items",
        "next",
        "total"
    )

    private val firstReplyAdapter: JsonAdapter<FirstReplyModel> =
        moshi.adapter(FirstReplyModel::class.java, emptySet(), "firstReply")

    private val secondReplyAdapter: JsonAdapter<ReplyModel> =
        moshi.adapter(ReplyModel::class.java, emptySet(), "secondReply")

    private val commentsInfoAdapter: JsonAdapter<CommentModel> =
        moshi.adapter(CommentModel::class.java, emptySet(), "commentsInfo")

    /**
     * Shared by every Int field (firstReplyNum, secondReplyNum and total) for both reading and
     * writing.
     */
    private val firstReplyNumAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "firstReplyNum")

    private val isErrorAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isError")

    private val itemsAdapter: JsonAdapter<List<FirstReplyModel>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FirstReplyModel::class.java),
            emptySet(),
            "items"
        )

    private val nextAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "next")

    override fun fromJson(reader: JsonReader): ReplyPageResponse {

        reader.beginObject()

        var firstReply: FirstReplyModel? = null
        var secondReply: ReplyModel? = null
        var commentsInfo: CommentModel? = null
        var firstReplyNum: Int? = null
        var secondReplyNum: Int? = null
        var isError: Boolean? = null
        var items: List<FirstReplyModel>? = null
        var next: String? = null
        var total: Int? = null

        // Starts with every bit set, meaning every defaulted parameter falls back to its default;
        // bits 0, 1 and 2 are cleared as the three nullable keys are read.
        var mask = -1
        var itemsSet = false
        var nextSet = false

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, so extra fields in
                    // the payload do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    firstReply = firstReplyAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt() // firstReply 可空
                }

                1 -> {
                    secondReply = secondReplyAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt() // secondReply 可空
                }

                2 -> {
                    commentsInfo = commentsInfoAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt() // commentsInfo 可空
                }

                3 -> {
                    // A count that is present but null throws here, while a count that is absent
                    // is only caught when the object is constructed.
                    firstReplyNum = firstReplyNumAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "firstReplyNum",
                            "second_reply_num",
                            reader
                        )
                }

                4 -> {
                    secondReplyNum = firstReplyNumAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "secondReplyNum",
                            "third_reply_num",
                            reader
                        )
                }

                5 -> {
                    isError = isErrorAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isError", "is_error", reader)
                }

                6 -> {
                    // An explicit JSON null still marks items as set, so null is written over the
                    // object's value.
                    items = itemsAdapter.fromJson(reader)
                    itemsSet = true
                }

                7 -> {
                    next = nextAdapter.fromJson(reader)
                    nextSet = true
                }

                8 -> {
                    // total is not a constructor argument, so it is held until after construction.
                    total = firstReplyNumAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("total", "total", reader)
                }
            }
        }

        reader.endObject()

        // Example: with all three reply keys present, -1 & ~1 & ~2 & ~4 = 0xFFFFFFF8. Without
        // third_reply the mask is 0xFFFFFFFA, so the reflective branch runs with bit 1 still set
        // and secondReply takes its declared default.
        val result = if (mask == 0xFFFFFFF8.toInt()) {
            // 所有带默认值的参数均已设置，直接调用构造函数
            ReplyPageResponse(
                firstReply,
                secondReply,
                commentsInfo,
                firstReplyNum ?: throw Util.missingProperty(
                    "firstReplyNum",
                    "second_reply_num",
                    reader
                ),
                secondReplyNum ?: throw Util.missingProperty(
                    "secondReplyNum",
                    "third_reply_num",
                    reader
                ),
                isError ?: throw Util.missingProperty("isError", "is_error", reader)
            )
        } else {
            // 反射兜底
            (cachedConstructor ?: ReplyPageResponse::class.java.getDeclaredConstructor(
                FirstReplyModel::class.java,
                ReplyModel::class.java,
                CommentModel::class.java,
                Int::class.java,
                Int::class.java,
                Boolean::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }).newInstance(
                firstReply,
                secondReply,
                commentsInfo,
                firstReplyNum ?: throw Util.missingProperty(
                    "firstReplyNum",
                    "second_reply_num",
                    reader
                ),
                secondReplyNum ?: throw Util.missingProperty("secondReplyNum", "third_reply_num", reader),
                isError ?: throw Util.missingProperty("isError", "is_error", reader),
                mask,
                null
            )
        }

        // items / next 只在 JSON 中出现时写入
        if (itemsSet) {
            result.items = items
        }
        if (nextSet) {
            result.next = next
        }

        // If the total key is absent, the constructed object keeps its starting value.
        result.total = total ?: result.total

        return result
    }

    /**
     * Writes the keys in options-table order, each name followed by its delegate's value.
     */
    override fun toJson(writer: JsonWriter, value_: ReplyPageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("second_reply")
        firstReplyAdapter.toJson(writer, value_.firstReply)
        writer.name("third_reply")
        secondReplyAdapter.toJson(writer, value_.secondReply)
        writer.name("comments_info")
        commentsInfoAdapter.toJson(writer, value_.commentsInfo)
        writer.name("second_reply_num")
        firstReplyNumAdapter.toJson(writer, value_.firstReplyNum)
        writer.name("third_reply_num")
        // The "is_error" name is passed to this helper instead of being written here, and the
        // isError value is written right after the call.
        AppHelpers.writeIntValueAndName(value_.secondReplyNum, firstReplyNumAdapter, writer, "is_error")
        isErrorAdapter.toJson(writer, value_.isError)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("next")
        nextAdapter.toJson(writer, value_.next)
        writer.name("total")
        AppHelpers.writeIntValue(value_.total, firstReplyNumAdapter, writer)
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(ReplyPageResponse)": 21 + 17 + 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("ReplyPageResponse")
        append(')')
    }
}
