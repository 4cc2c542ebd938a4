/*
 * Converts QAModel.AnswerItem to and from JSON, reading the three keys in any order into nullable
 * locals and constructing the item after the object closes; toJson writes answer, answer_user_name
 * and id in that fixed order. One String adapter serves both text properties because neither
 * carries a qualifier annotation.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see com.quavoro.tv.model.QAModel.AnswerItem
 */
public class QAModel_AnswerItemJsonAdapter(moshi: Moshi) : JsonAdapter<QAModel.AnswerItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("answer", "answer_user_name", "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answer")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * The capacity 40 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 18 for
   * "QAModel.AnswerItem" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("QAModel.AnswerItem").append(')') }

  public override fun fromJson(reader: JsonReader): QAModel.AnswerItem {
    var answer: String? = null
    var answerUserName: String? = null
    var id: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> answer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answer", "answer",
            reader)
        // A JSON null is rejected at once with an error naming both answerUserName and
        // answer_user_name, while an absent key is only reported after endObject.
        1 -> answerUserName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("answerUserName", "answer_user_name", reader)
        2 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QAModel.AnswerItem(
        answer = answer ?: throw Util.missingProperty("answer", "answer", reader),
        answerUserName = answerUserName ?: throw Util.missingProperty("answerUserName",
            "answer_user_name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QAModel.AnswerItem?) {
    // Encoding a null item fails here, so a caller that may hold null must use this adapter's
    // nullSafe() form.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer")
    stringAdapter.toJson(writer, value_.answer)
    writer.name("answer_user_name")
    stringAdapter.toJson(writer, value_.answerUserName)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
