/*
 * Converts QAModel to and from JSON by matching the five keys against a pre-encoded option table
 * and passing each value to an adapter taken from the Moshi instance at construction. fromJson
 * collects values into nullable locals while walking the object and builds QAModel only after the
 * object is closed, so key order does not matter. toJson writes the same five keys in a fixed
 * order. Nested answers go through a List adapter whose element type is QAModel.AnswerItem.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see com.quavoro.tv.model.QAModel
 */
public class QAModelJsonAdapter(moshi: Moshi) : JsonAdapter<QAModel>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for "id"
   * through 4 for "question", so reordering this list without renumbering the branches would send
   * values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "answer_items", "is_mine",
      "qa_user_name", "question")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val answerItemsAdapter: JsonAdapter<List<QAModel.AnswerItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QAModel.AnswerItem::class.java),
      emptySet(), "answerItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMine")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qaUserName")

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("QAModel").append(')') }

  public override fun fromJson(reader: JsonReader): QAModel {
    var id: Int? = null
    var answerItems: List<QAModel.AnswerItem>? = null
    var isMine: Boolean? = null
    var qaUserName: String? = null
    var question: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 without consuming the name when no option matches, which is why the
      // -1 branch skips the name before the value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "id", reader)
        1 -> answerItems = answerItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "answerItems", "answer_items", reader)
        2 -> isMine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMine",
            "is_mine", reader)
        3 -> qaUserName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qaUserName",
            "qa_user_name", reader)
        4 -> question = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("question",
            "question", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are only detected here, after endObject: for an empty object {} the id check
    // runs first, so the error names id even when the other keys are also absent.
    return QAModel(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        answerItems = answerItems ?: throw Util.missingProperty("answerItems", "answer_items",
            reader),
        isMine = isMine ?: throw Util.missingProperty("isMine", "is_mine", reader),
        qaUserName = qaUserName ?: throw Util.missingProperty("qaUserName", "qa_user_name",
            reader),
        question = question ?: throw Util.missingProperty("question", "question", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QAModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("answer_items")
    answerItemsAdapter.toJson(writer, value_.answerItems)
    writer.name("is_mine")
    booleanAdapter.toJson(writer, value_.isMine)
    writer.name("qa_user_name")
    stringAdapter.toJson(writer, value_.qaUserName)
    writer.name("question")
    stringAdapter.toJson(writer, value_.question)
    writer.endObject()
  }
}
