/*
 * Converts SimilarityQuestionModel to and from a JSON object with four required keys. fromJson
 * walks the object once, matching each key through a shared Options table and sending its value to
 * the Long or String delegate, and builds the model only after the object is consumed. toJson
 * writes the same four keys back in a fixed order through the same delegates.
 */
package com.quavoro.question.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SimilarityQuestionModelJsonAdapter(

    moshi: Moshi

) : JsonAdapter<SimilarityQuestionModel>() {

    /**
     * The index order here is what the when branches in fromJson rely on: 0 is question_id and 3
     * is answer_num.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(

        "question_id",

        "question_title",

        "focus_num",

        "answer_num"

    )

    private val questionIdAdapter: JsonAdapter<Long> =

        moshi.adapter(Long::class.java, emptySet(), "questionId")

    /**
     * One String delegate serves the title and both counts, which the JSON carries as strings.
     */
    private val stringAdapter: JsonAdapter<String> =

        moshi.adapter(String::class.java, emptySet(), "questionTitle")

    override fun fromJson(reader: JsonReader): SimilarityQuestionModel {

        // Null here means the key has not been seen yet; a repeated key overwrites it, so the last
        // value wins.
        var questionId: Long? = null

        var questionTitle: String? = null

        var focusNum: String? = null

        var answerNum: String? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                -1 -> {

                    // Unknown keys are consumed name and value together so the reader stays on the
                    // next key.
                    reader.skipName()

                    reader.skipValue()

                }

                // An explicit JSON null is rejected at once, with an error naming both the
                // property and the JSON key.
                0 -> questionId = questionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                    "questionId",

                    "question_id",

                    reader

                )

                1 -> questionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                    "questionTitle",

                    "question_title",

                    reader

                )

                2 -> focusNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                    "focusNum",

                    "focus_num",

                    reader

                )

                3 -> answerNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(

                    "answerNum",

                    "answer_num",

                    reader

                )

            }

        }

        reader.endObject()

        // Any key never seen is still null here and fails as a missing property, so all four keys
        // are required.
        return SimilarityQuestionModel(

            questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),

            questionTitle = questionTitle ?: throw Util.missingProperty(

                "questionTitle",

                "question_title",

                reader

            ),

            focusNum = focusNum ?: throw Util.missingProperty("focusNum", "focus_num", reader),

            answerNum = answerNum ?: throw Util.missingProperty("answerNum", "answer_num", reader)

        )

    }

    override fun toJson(writer: JsonWriter, value: SimilarityQuestionModel?) {

        // Null input is refused; callers that need null output wrap this adapter with nullSafe.
        if (value == null) {

            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        }

        writer.beginObject()

        writer.name("question_id")

        questionIdAdapter.toJson(writer, value.questionId)

        writer.name("question_title")

        stringAdapter.toJson(writer, value.questionTitle)

        writer.name("focus_num")

        stringAdapter.toJson(writer, value.focusNum)

        writer.name("answer_num")

        stringAdapter.toJson(writer, value.answerNum)

        writer.endObject()

    }

    override fun toString(): String = "GeneratedJsonAdapter(SimilarityQuestionModel)"

}
