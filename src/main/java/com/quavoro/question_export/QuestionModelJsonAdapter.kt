/*
 * Converts QuestionModel to and from JSON objects by hand, matching keys through a shared options
 * table and writing all thirteen keys in a fixed order. While reading, fromJson records in an int
 * bit mask which keys have arrived. If every key was present it calls the primary constructor;
 * otherwise it passes the mask to the Kotlin defaults constructor, which it finds once by
 * reflection and caches. The three delegate adapters come from the Moshi instance passed in and
 * are reused on every call.
 */
package com.quavoro.question_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QuestionModelJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionModel>() {
    /**
     * The index order here must match the when branches in fromJson, because selectName returns
     * the position of the matched key; reordering names without renumbering the branches would put
     * values in the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "agreewith_num", "answer_content", "exposure_num", "answer_id", "comments_num",
            "head_url", "nick_name", "question_id", "question_title", "school", "tag", "answer_time",
            "tips"
        )

    /**
     * One adapter serves every non-null string property, not only agreeWithNum.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "agreeWithNum")

    /**
     * Bound to the primitive long type and shared by answerId and questionId.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "answerId")

    /**
     * Used for school, tag and tips, the only properties that may hold a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "school")

    /**
     * Set by the first fromJson call that meets a missing key. It is volatile so that a
     * constructor stored by one thread is visible to others; a race between threads only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionModel>? = null

    /**
     * The capacity of 35 equals the length of the returned text.
     */
    override fun toString(): String = StringBuilder(35).append("GeneratedJsonAdapter(QuestionModel)").toString()

    override fun fromJson(reader: JsonReader): QuestionModel {
        var agreeWithNum: String? = null
        var answerContent: String? = null
        var exposureNum: String? = null
        // Starts at 0L rather than null because the reflective call below passes it to a primitive
        // long parameter, which rejects null even when the mask selects the default.
        var answerId: Long? = 0L
        var commentsNum: String? = null
        var headUrl: String? = null
        var nickName: String? = null
        // Non-null for the same reason; the value is overwritten if question_id is read.
        var questionId: Long? = answerId
        var questionTitle: String? = null
        var school: String? = null
        var tag: String? = null
        var answerTime: String? = null
        var tips: String? = null
        // A set bit i means property i has not been read and should take its default, so -1 marks
        // all thirteen as missing. Each branch clears its bit with 0 - (2^i + 1), which equals the
        // inverse of 2^i; for example, 0 - 9 clears bit 3 for answerId.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not listed in options are dropped along with their values, so extra
                    // fields in the input are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    agreeWithNum = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null property fails at once through
                    // Util.unexpectedNull instead of falling back to the default; every non-null
                    // property below repeats this check.
                    if (agreeWithNum == null) {
                        throw Util.unexpectedNull("agreeWithNum", "agreewith_num", reader)
                    }
                    mask = mask and 0 - 2
                }
                1 -> {
                    // If a key appears twice, the later value wins, since clearing the same bit
                    // again changes nothing.
                    answerContent = stringAdapter.fromJson(reader)
                    if (answerContent == null) {
                        throw Util.unexpectedNull("answerContent", "answer_content", reader)
                    }
                    mask = mask and 0 - 3
                }
                2 -> {
                    exposureNum = stringAdapter.fromJson(reader)
                    if (exposureNum == null) {
                        throw Util.unexpectedNull("exposureNum", "exposure_num", reader)
                    }
                    mask = mask and 0 - 5
                }
                3 -> {
                    answerId = longAdapter.fromJson(reader)
                    if (answerId == null) {
                        throw Util.unexpectedNull("answerId", "answer_id", reader)
                    }
                    mask = mask and 0 - 9
                }
                4 -> {
                    commentsNum = stringAdapter.fromJson(reader)
                    if (commentsNum == null) {
                        throw Util.unexpectedNull("commentsNum", "comments_num", reader)
                    }
                    mask = mask and 0 - 17
                }
                5 -> {
                    headUrl = stringAdapter.fromJson(reader)
                    if (headUrl == null) {
                        throw Util.unexpectedNull("headUrl", "head_url", reader)
                    }
                    mask = mask and 0 - 33
                }
                6 -> {
                    nickName = stringAdapter.fromJson(reader)
                    if (nickName == null) {
                        throw Util.unexpectedNull("nickName", "nick_name", reader)
                    }
                    mask = mask and 0 - 65
                }
                7 -> {
                    questionId = longAdapter.fromJson(reader)
                    if (questionId == null) {
                        throw Util.unexpectedNull("questionId", "question_id", reader)
                    }
                    mask = mask and 0 - 129
                }
                8 -> {
                    questionTitle = stringAdapter.fromJson(reader)
                    if (questionTitle == null) {
                        throw Util.unexpectedNull("questionTitle", "question_title", reader)
                    }
                    mask = mask and 0 - 257
                }
                9 -> {
                    // An explicit null is accepted and still clears the bit, so the property gets
                    // null rather than its default.
                    school = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0 - 513
                }
                10 -> {
                    tag = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0 - 1025
                }
                11 -> {
                    answerTime = stringAdapter.fromJson(reader)
                    if (answerTime == null) {
                        throw Util.unexpectedNull("answerTime", "answer_time", reader)
                    }
                    mask = mask and 0 - 2049
                }
                12 -> {
                    // For tips this makes a difference: a missing key yields the default empty
                    // string, while "tips": null yields null.
                    tips = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0 - 4097
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with bits 0 to 12 cleared, which is reached only when all thirteen keys were
        // read at least once. The non-null casts then cannot fail, because each of those values
        // was assigned and null-checked.
        return if (mask == 0 - 8192) {
            // All parameters with defaults are set, invoke the constructor directly
            QuestionModel(
                agreeWithNum = agreeWithNum as String,
                answerContent = answerContent as String,
                exposureNum = exposureNum as String,
                answerId = answerId as Long,
                commentsNum = commentsNum as String,
                headUrl = headUrl as String,
                nickName = nickName as String,
                questionId = questionId as Long,
                questionTitle = questionTitle as String,
                school = school,
                tag = tag,
                answerTime = answerTime as String,
                tips = tips
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<QuestionModel> = this.constructorRef ?:
            QuestionModel::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                Long::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Long::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The last two arguments are the mask and the null marker that the defaults
            // constructor requires. For example, if only answer_id was absent, the mask is -8192 +
            // 8 = -8184, so answerId takes its declared default of 0L and the value passed for it
            // is ignored.
            localConstructor.newInstance(
                agreeWithNum,
                answerContent,
                exposureNum,
                answerId,
                commentsNum,
                headUrl,
                nickName,
                questionId,
                questionTitle,
                school,
                tag,
                answerTime,
                tips,
                mask,
                null
            )
        }
    }

    /**
     * A null model throws; callers that need to write null must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: QuestionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Passes every property, including a null school, tag or tips, to its adapter, using the
        // same keys that the options table matches, so fromJson can read the output back.
        writer.beginObject()
        writer.name("agreewith_num")
        stringAdapter.toJson(writer, value_.agreeWithNum)
        writer.name("answer_content")
        stringAdapter.toJson(writer, value_.answerContent)
        writer.name("exposure_num")
        stringAdapter.toJson(writer, value_.exposureNum)
        writer.name("answer_id")
        longAdapter.toJson(writer, value_.answerId)
        writer.name("comments_num")
        stringAdapter.toJson(writer, value_.commentsNum)
        writer.name("head_url")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("question_id")
        longAdapter.toJson(writer, value_.questionId)
        writer.name("question_title")
        stringAdapter.toJson(writer, value_.questionTitle)
        writer.name("school")
        nullableStringAdapter.toJson(writer, value_.school)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.name("answer_time")
        stringAdapter.toJson(writer, value_.answerTime)
        writer.name("tips")
        nullableStringAdapter.toJson(writer, value_.tips)
        writer.endObject()
    }
}
