/*
 * Maps AnswerTopRequest to a JSON object keyed question_id, answer_id and operate, with the Kotlin
 * property names used only in error messages. One Long adapter, fetched from Moshi at
 * construction, serves both id fields in reading and writing, and an Int adapter serves operate.
 * fromJson gathers values into nullable locals while scanning keys and constructs the result after
 * endObject; toJson writes the three keys in declaration order.
 */
package com.quavoro.question.model.request

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AnswerTopRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerTopRequest>() {

    /**
     * selectName reports the index into this list, which the branches 0, 1 and 2 in fromJson
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "question_id",
        "answer_id",
        "operate"
    )

    private val questionIdAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "questionId"
    )

    private val operateAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "operate"
    )

    override fun fromJson(reader: JsonReader): AnswerTopRequest {
        var questionId: Long? = null
        var answerId: Long? = null
        var operate: Int? = null
        reader.beginObject()
        // Key order is free and unknown keys are skipped along with their values; if a key
        // repeats, its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    questionId = questionIdAdapter.fromJson(reader)
                    if (questionId == null) {
                        throw Util.unexpectedNull("questionId", "question_id", reader)
                    }
                }
                1 -> {
                    // answer_id is read with questionIdAdapter, since both ids are primitive
                    // longs.
                    answerId = questionIdAdapter.fromJson(reader)
                    if (answerId == null) {
                        throw Util.unexpectedNull("answerId", "answer_id", reader)
                    }
                }
                2 -> {
                    operate = operateAdapter.fromJson(reader)
                    if (operate == null) {
                        throw Util.unexpectedNull("operate", "operate", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Any of the three keys missing throws missingProperty; {"question_id":1,"answer_id":9}
        // fails on operate, while adding "operate":1 yields questionId 1, answerId 9, operate 1.
        var result = AnswerTopRequest(
            questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
            answerId = answerId ?: throw Util.missingProperty("answerId", "answer_id", reader),
            operate = operate ?: throw Util.missingProperty("operate", "operate", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: AnswerTopRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in " +
                    ".nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("question_id")
        questionIdAdapter.toJson(writer, value_.questionId)
        writer.name("answer_id")
        questionIdAdapter.toJson(writer, value_.answerId)
        writer.name("operate")
        operateAdapter.toJson(writer, value_.operate)
        writer.endObject()
    }

    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(38,
            "GeneratedJsonAdapter(AnswerTopRequest)")
}
