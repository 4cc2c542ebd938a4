/*
 * Converts InternQuestionModel to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object once. It matches each key against options and hands the value to a per-type
 * adapter that was fetched from the Moshi instance at construction. The latest_answer value goes
 * to the nested LatestAnswer adapter. Values collect in local nullable variables, and the model is
 * built only after endObject, so required fields are checked once the whole object has been read.
 * toJson writes the four keys back in a fixed order.
 */
package com.quavoro.question.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternQuestionModelJsonAdapter(moshi: Moshi) : JsonAdapter<InternQuestionModel>() {

    /**
     * The order of these names fixes the indices selectName returns: 0 latest_answer, 1
     * question_id, 2 question_title, 3 total_answer. Reordering them without changing the when
     * branches would store values in the wrong fields.
     */
    private val options = JsonReader.Options.of("latest_answer", "question_id",
        "question_title", "total_answer")

    private val nullableLatestAnswerAdapter =
        moshi.adapter<InternQuestionModel.LatestAnswer?>(
            InternQuestionModel.LatestAnswer::class.java, emptySet(), "latestAnswer")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "questionId")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "questionTitle")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "totalAnswer")

    /**
     * A repeated key overwrites the earlier value, so the last occurrence wins. A required key
     * holding JSON null is rejected at once, while a missing required key is reported only after
     * the object ends. An absent latest_answer simply leaves latestAnswer null.
     */
    override fun fromJson(reader: JsonReader): InternQuestionModel {
        var latestAnswer: InternQuestionModel.LatestAnswer? = null
        var questionId: Long? = null
        var questionTitle: String? = null
        var totalAnswer: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latestAnswer = nullableLatestAnswerAdapter.fromJson(reader)
                1 -> questionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
                    "question_id", reader)
                2 -> questionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "questionTitle", "question_title", reader)
                3 -> totalAnswer = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "totalAnswer", "total_answer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InternQuestionModel(
            latestAnswer = latestAnswer,
            questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
            questionTitle = questionTitle ?: throw Util.missingProperty("questionTitle", "question_title", reader),
            totalAnswer = totalAnswer ?: throw Util.missingProperty("totalAnswer", "total_answer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InternQuestionModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latest_answer")
        nullableLatestAnswerAdapter.toJson(writer, value.latestAnswer)
        writer.name("question_id")
        longAdapter.toJson(writer, value.questionId)
        writer.name("question_title")
        stringAdapter.toJson(writer, value.questionTitle)
        writer.name("total_answer")
        intAdapter.toJson(writer, value.totalAnswer)
        writer.endObject()
    }

    /**
     * 41 is the length of the literal below.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(41, "GeneratedJsonAdapter(InternQuestionModel)")
}
