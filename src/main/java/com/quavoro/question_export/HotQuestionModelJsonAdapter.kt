/*
 * Converts HotQuestionModel to and from a JSON object with four keys. Reading stores each known
 * key in a nullable local, skips unknown keys, then builds the model and throws if any key was
 * null or absent. Writing emits the same four keys in a fixed order. Because index is neither read
 * nor written, every parsed model starts with index 0.
 */
package com.quavoro.question_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HotQuestionModelJsonAdapter(moshi: Moshi) : JsonAdapter<HotQuestionModel>() {
  /**
   * The order here sets the index selectName returns, so it must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answer_num",
      "browse_num", "question_id", "question_title")

  /**
   * One String adapter serves answerNum, browseNum and questionTitle.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answerNum")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "questionId")

  override fun fromJson(reader: JsonReader): HotQuestionModel = reader.run {
    beginObject()
    var answerNum: String? = null
    var browseNum: String? = null
    var questionId: Long? = null
    var questionTitle: String? = null
    while (hasNext()) {
      // Gives the matched key's position in options, or -1 for any other name.
      when (selectName(options)) {
        // A JSON null for a required field throws here instead of being stored.
        0 -> answerNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "answerNum", "answer_num", reader)
        1 -> browseNum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "browseNum", "browse_num", reader)
        2 -> questionId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "question_id", reader)
        3 -> questionTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "questionTitle", "question_title", reader)
        -1 -> {
            // Unknown name, skip it.
            skipName()
            skipValue()
        }
      }
    }
    endObject()
    // Runs after the whole object is read; a key that never appeared leaves its local null and
    // throws missingProperty, for example an object that lacks question_id.
    HotQuestionModel(
      answerNum = answerNum ?: throw Util.missingProperty("answerNum", "answer_num", reader),
      browseNum = browseNum ?: throw Util.missingProperty("browseNum", "browse_num", reader),
      questionId = questionId ?: throw Util.missingProperty("questionId", "question_id", reader),
      questionTitle = questionTitle ?: throw Util.missingProperty("questionTitle",
          "question_title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: HotQuestionModel?) {
    // Null models are rejected; callers that need to write null wrap the adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.run {
      beginObject()
      name("answer_num")
      stringAdapter.toJson(writer, value.answerNum)
      name("browse_num")
      stringAdapter.toJson(writer, value.browseNum)
      name("question_id")
      longAdapter.toJson(writer, value.questionId)
      name("question_title")
      stringAdapter.toJson(writer, value.questionTitle)
      endObject()
    }
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("HotQuestionModel").append(')') }
}
