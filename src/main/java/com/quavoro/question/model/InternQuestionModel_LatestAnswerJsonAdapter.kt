/*
 * Reads and writes the nested LatestAnswer object, which InternQuestionModel's adapter delegates
 * latest_answer to. All seven fields are required and non-null, so unlike the outer model nothing
 * here is optional. fromJson gathers values into local nullables while it scans keys, then builds
 * the object after endObject. It throws for the first absent field in constructor-argument order.
 * Six string fields share one String adapter, and answer_id uses the Long adapter. toJson emits
 * every key in the same order as options.
 */
package com.quavoro.question.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InternQuestionModel_LatestAnswerJsonAdapter(moshi: Moshi) : JsonAdapter<InternQuestionModel.LatestAnswer>() {

    /**
     * selectName returns indices 0 through 6 for these names in this order, and the when branches
     * below depend on that mapping.
     */
    private val options = JsonReader.Options.of("answer_content", "answer_id", "head_url",
        "nick_name", "school", "tag", "user_uuid")

    /**
     * All six string fields share this adapter, even though it is requested under the
     * answerContent name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
        "answerContent")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType,
        emptySet(), "answerId")

    /**
     * Example: an object holding only answer_content and answer_id parses both keys, then fails at
     * headUrl with missingProperty, because the checks run in constructor order and stop at the
     * first absence. An extra key such as "likes" is skipped without error.
     */
    override fun fromJson(reader: JsonReader): InternQuestionModel.LatestAnswer {
        var answerContent: String? = null
        var answerId: Long? = null
        var headUrl: String? = null
        var nickName: String? = null
        var school: String? = null
        var tag: String? = null
        var userUuid: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> answerContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("answerContent", "answer_content", reader)
                1 -> answerId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
                    "answer_id", reader)
                2 -> headUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("headUrl",
                    "head_url", reader)
                3 -> nickName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickName",
                    "nick_name", reader)
                4 -> school = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("school",
                    "school", reader)
                5 -> tag = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag", "tag",
                    reader)
                6 -> userUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
                    "user_uuid", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each property is checked here rather than in the loop, so a key that never appeared is
        // reported with the reader's path at the end of the object.
        return InternQuestionModel.LatestAnswer(
            answerContent = answerContent ?: throw Util.missingProperty("answerContent",
                "answer_content", reader),
            answerId = answerId ?: throw Util.missingProperty("answerId", "answer_id", reader),
            headUrl = headUrl ?: throw Util.missingProperty("headUrl", "head_url", reader),
            nickName = nickName ?: throw Util.missingProperty("nickName", "nick_name", reader),
            school = school ?: throw Util.missingProperty("school", "school", reader),
            tag = tag ?: throw Util.missingProperty("tag", "tag", reader),
            userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InternQuestionModel.LatestAnswer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer_content")
        stringAdapter.toJson(writer, value.answerContent)
        writer.name("answer_id")
        longAdapter.toJson(writer, value.answerId)
        writer.name("head_url")
        stringAdapter.toJson(writer, value.headUrl)
        writer.name("nick_name")
        stringAdapter.toJson(writer, value.nickName)
        writer.name("school")
        stringAdapter.toJson(writer, value.school)
        writer.name("tag")
        stringAdapter.toJson(writer, value.tag)
        writer.name("user_uuid")
        stringAdapter.toJson(writer, value.userUuid)
        writer.endObject()
    }

    /**
     * 54 is the length of the literal below.
     */
    override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(54, "GeneratedJsonAdapter(InternQuestionModel.LatestAnswer)")
}
