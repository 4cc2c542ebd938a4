/*
 * Parses and writes InternQuestionPageResponse, whose JSON mixes three constructor fields with
 * items, next and total from the inherited PageResponse. fromJson reads all six keys in one pass
 * and builds the object from the constructor fields only. It then copies the inherited values onto
 * the result, since the constructor cannot take them. items and next are copied only when their
 * key was seen, and total only when it is non-null, so an absent key keeps the base default.
 * toJson writes the keys in the same order and hands two of the int writes to AppHelpers.
 */
package com.quavoro.question.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.common.support.AppHelpers

class InternQuestionPageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InternQuestionPageResponse>() {

    private val options = JsonReader.Options.of("company_info", "question_num", "answer_num",
        "items", "next", "total")

    private val nullableCompanyInfoAdapter = moshi.adapter<CompanyInfo?>(CompanyInfo::class.java,
        emptySet(), "companyInfo")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
        "questionNum")

    /**
     * Built with Types.newParameterizedType because List<InternQuestionModel> loses its element
     * type at runtime, and Moshi needs that type to pick the per-element adapter.
     */
    private val nullableListOfInternQuestionModelAdapter =
        moshi.adapter<List<InternQuestionModel>?>(
            Types.newParameterizedType(List::class.java, InternQuestionModel::class.java), emptySet(),
            "items")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
        "next")

    override fun fromJson(reader: JsonReader): InternQuestionPageResponse {
        var companyInfo: CompanyInfo? = null
        var questionNum: Int? = null
        var answerNum: Int? = null
        var items: List<InternQuestionModel>? = null
        // items_set records that the key appeared, which a null value alone cannot show, because
        // items may legitimately be JSON null.
        var items_set = false
        var next: String? = null
        var next_set = false
        var total: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> companyInfo = nullableCompanyInfoAdapter.fromJson(reader)
                1 -> questionNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionNum",
                    "question_num", reader)
                2 -> answerNum = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerNum",
                    "answer_num", reader)
                3 -> {
                    items = nullableListOfInternQuestionModelAdapter.fromJson(reader)
                    items_set = true
                }
                4 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    next_set = true
                }
                // total is required to be non-null only when present; a missing total is allowed
                // and handled after construction.
                5 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                    "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = InternQuestionPageResponse(
            companyInfo = companyInfo,
            questionNum = questionNum ?: throw Util.missingProperty("questionNum", "question_num", reader),
            answerNum = answerNum ?: throw Util.missingProperty("answerNum", "answer_num", reader)
        )
        // Example: {"question_num":3,"answer_num":5,"next":null} leaves items at the base default
        // and sets next to null because next_set is true. It also keeps result.total, because
        // total stayed null.
        if (items_set) {
            result.items = items
        }
        if (next_set) {
            result.next = next
        }
        result.total = total ?: result.total
        return result
    }

    override fun toJson(writer: JsonWriter, value: InternQuestionPageResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company_info")
        nullableCompanyInfoAdapter.toJson(writer, value.companyInfo)
        writer.name("question_num")
        intAdapter.toJson(writer, value.questionNum)
        writer.name("answer_num")
        AppHelpers.writeIntValueAndName(value.answerNum, intAdapter, writer, "items")
        nullableListOfInternQuestionModelAdapter.toJson(writer, value.items)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.name("total")
        AppHelpers.writeIntValue(value.total, intAdapter, writer)
    }

    /**
     * 48 is the length of the literal below.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(48, "GeneratedJsonAdapter(InternQuestionPageResponse)")
}
