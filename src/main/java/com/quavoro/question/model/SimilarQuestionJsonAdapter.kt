/*
 * Converts between JSON and SimilarQuestion for Moshi. fromJson collects the four required fields
 * in locals and throws when any of them is null or absent. It tracks only isLast in the bitmask,
 * because isLast is the one constructor parameter with a default. When isLast was read, the
 * constructor is called directly; otherwise the cached reflective default-argument constructor is
 * used, so isLast gets its declared default. toJson writes all five keys, isLast included.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SimilarQuestionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SimilarQuestion>() {

    /**
     * Looked up only on the first parse that lacks isLast, then reused by later parses.
     */
    @Volatile
    private var cachedConstructor: Constructor<SimilarQuestion>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "answer_num",
        "browse_num",
        "question_id",
        "question_title",
        "isLast"
    )

    /**
     * This single String adapter serves answerNum, browseNum and questionTitle.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "answerNum")

    /**
     * questionId is a primitive long in the constructor, which is why the reflective lookup uses
     * Long::class.javaPrimitiveType.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "questionId")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isLast")

    override fun fromJson(reader: JsonReader): SimilarQuestion {
        // This starting value reaches a constructor only on the reflective path, where bit 4 is
        // still set and the constructor uses the declared default in its place.
        var isLast: Boolean = false
        reader.beginObject()

        var answerNum: String? = null
        var browseNum: String? = null
        var questionId: Long? = null
        var questionTitle: String? = null
        // mask 标记哪些带默认值的构造函数参数已由 JSON 设置。
        // -1 代表全部使用构造函数默认值（包括 isLast）。
        var mask = -1

        // Fields may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key with a null value throws unexpectedNull here; a key never sent throws
                // missingProperty only after the loop.
                0 -> answerNum = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "answerNum",
                        "answer_num",
                        reader
                    )

                1 -> browseNum = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "browseNum",
                        "browse_num",
                        reader
                    )

                2 -> questionId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "questionId",
                        "question_id",
                        reader
                    )

                3 -> questionTitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "questionTitle",
                        "question_title",
                        reader
                    )

                4 -> {
                    isLast = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isLast",
                            "isLast",
                            reader
                        )
                    // isLast 是构造函数最后一个参数，索引 4，清除对应 bit
                    mask = mask and (1 shl 4).inv()
                }
            }
        }

        reader.endObject()

        // (1 shl 4).inv() is 0xFFFFFFEF, which is -17, and it matches only when isLast was read.
        // Example: JSON without isLast leaves the mask at -1, so the reflective constructor
        // receives -1 and isLast becomes false.
        val instance = if (mask == (1 shl 4).inv()) {
            // 所有带默认值的参数均已设置，直接调用构造函数
            SimilarQuestion(
                answerNum ?: throw Util.missingProperty(
                    "answerNum",
                    "answer_num",
                    reader
                ),
                browseNum ?: throw Util.missingProperty(
                    "browseNum",
                    "browse_num",
                    reader
                ),
                questionId ?: throw Util.missingProperty(
                    "questionId",
                    "question_id",
                    reader
                ),
                questionTitle ?: throw Util.missingProperty(
                    "questionTitle",
                    "question_title",
                    reader
                ),
                isLast
            )
        } else {
            (cachedConstructor ?: SimilarQuestion::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { cachedConstructor = it }).newInstance(
                answerNum ?: throw Util.missingProperty(
                    "answerNum",
                    "answer_num",
                    reader
                ),
                browseNum ?: throw Util.missingProperty(
                    "browseNum",
                    "browse_num",
                    reader
                ),
                questionId ?: throw Util.missingProperty(
                    "questionId",
                    "question_id",
                    reader
                ),
                questionTitle ?: throw Util.missingProperty(
                    "questionTitle",
                    "question_title",
                    reader
                ),
                isLast,
                mask,
                null
            )
        }
        return instance
    }

    /**
     * Because isLast is always written, parsing this output takes the direct-constructor branch.
     */
    override fun toJson(writer: JsonWriter, value_: SimilarQuestion?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer_num")
        stringAdapter.toJson(writer, value_.answerNum)
        writer.name("browse_num")
        stringAdapter.toJson(writer, value_.browseNum)
        writer.name("question_id")
        longAdapter.toJson(writer, value_.questionId)
        writer.name("question_title")
        stringAdapter.toJson(writer, value_.questionTitle)
        writer.name("isLast")
        booleanAdapter.toJson(writer, value_.isLast)
        writer.endObject()
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(SimilarQuestion)": 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("SimilarQuestion")
        append(')')
    }
}
