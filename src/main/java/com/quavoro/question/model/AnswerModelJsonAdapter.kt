/*
 * Converts AnswerModel to and from a JSON object with twelve keys. The field adapters are looked
 * up once from the given Moshi instance when this adapter is built, and every call reuses them;
 * several String fields share one adapter. fromJson collects each key into a nullable local while
 * scanning the object, then checks that the ten required values arrived before constructing the
 * model. school and tag may be null or absent. toJson writes all twelve keys in the same order as
 * the options list.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerModel>() {
    /**
     * Indices 0 through 11 in this list drive the when branches in fromJson, so inserting or
     * reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("agreewith_num",
            "answer_id", "answer_time", "comments_num", "content", "exposure_num", "head_url",
            "is_top", "nick_name", "role", "school", "tag")

    /**
     * This one non-null String adapter serves agreewith_num, answer_time, comments_num, content,
     * exposure_num, head_url and nick_name.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "agreewithNum")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "answerId")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isTop")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "role")

    /**
     * Uses the same String lookup as stringAdapter but is typed nullable, so a JSON null for
     * school or tag is stored rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "school")

    override fun fromJson(reader: JsonReader): AnswerModel {
        // Each holder starts as null, so after the loop a null required holder means that key
        // never appeared.
        var agreewithNum: String? = null
        var answerId: Long? = null
        var answerTime: String? = null
        var commentsNum: String? = null
        var content: String? = null
        var exposureNum: String? = null
        var headUrl: String? = null
        var isTop: Boolean? = null
        var nickName: String? = null
        var role: Int? = null
        var school: String? = null
        var tag: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key that is present with a JSON null value fails here through unexpectedNull;
                // for example, agreewith_num set to null throws before any later key is read.
                0 -> agreewithNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("agreewithNum",
                        "agreewith_num", reader)
                1 -> answerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId", "answer_id",
                        reader)
                2 -> answerTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerTime",
                        "answer_time", reader)
                3 -> commentsNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsNum",
                        "comments_num", reader)
                4 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
                        reader)
                5 -> exposureNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposureNum",
                        "exposure_num", reader)
                6 -> headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl", "head_url",
                        reader)
                7 -> isTop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTop", "is_top",
                        reader)
                8 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
                        "nick_name", reader)
                9 -> role = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // school or tag null.
                10 -> school = nullableStringAdapter.fromJson(reader)
                11 -> tag = nullableStringAdapter.fromJson(reader)
            }
        }
        // endObject runs before validation, so a missing-property error is raised only after the
        // whole object has been consumed.
        reader.endObject()
        // Required values are checked in constructor order, so when several are missing, the first
        // one reported is agreewith_num.
        return AnswerModel(
                agreewithNum = agreewithNum ?: throw Util.missingProperty("agreewithNum", "agreewith_num",
                        reader),
                answerId = answerId ?: throw Util.missingProperty("answerId", "answer_id", reader),
                answerTime = answerTime ?: throw Util.missingProperty("answerTime", "answer_time", reader),
                commentsNum = commentsNum ?: throw Util.missingProperty("commentsNum", "comments_num", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader),
                exposureNum = exposureNum ?: throw Util.missingProperty("exposureNum", "exposure_num", reader),
                headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
                isTop = isTop ?: throw Util.missingProperty("isTop", "is_top", reader),
                nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
                role = role ?: throw Util.missingProperty("role", "role", reader),
                school = school,
                tag = tag
        )
    }

    /**
     * Throws on a null model rather than emitting JSON null; wrapping the adapter with nullSafe()
     * handles that case.
     */
    override fun toJson(writer: JsonWriter, value_: AnswerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("agreewith_num")
        stringAdapter.toJson(writer, value_.agreewithNum)
        writer.name("answer_id")
        longAdapter.toJson(writer, value_.answerId)
        writer.name("answer_time")
        stringAdapter.toJson(writer, value_.answerTime)
        writer.name("comments_num")
        stringAdapter.toJson(writer, value_.commentsNum)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.name("exposure_num")
        stringAdapter.toJson(writer, value_.exposureNum)
        writer.name("head_url")
        stringAdapter.toJson(writer, value_.headUrl)
        writer.name("is_top")
        booleanAdapter.toJson(writer, value_.isTop)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value_.nickName)
        writer.name("role")
        intAdapter.toJson(writer, value_.role)
        // school and tag go through the nullable adapter, which writes null when they are unset;
        // whether the key then appears depends on the writer's serializeNulls setting.
        writer.name("school")
        nullableStringAdapter.toJson(writer, value_.school)
        writer.name("tag")
        nullableStringAdapter.toJson(writer, value_.tag)
        writer.endObject()
    }

    /**
     * A capacity of 33 is exact: the 21-character prefix, plus 11 for AnswerModel, plus 1 for the
     * closing parenthesis, so the builder never resizes.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("AnswerModel").append(')')
    }
}
