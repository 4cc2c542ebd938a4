/*
 * Converts Qa to and from JSON with the same five keys, branch numbering and required-key rules as
 * the QAModel adapter. It differs only in the target type and in the Qa.AnswerItem element type of
 * the answer list. Values are gathered into nullable locals in any key order, checked after the
 * object closes, and passed to Qa's constructor by name. toJson emits the keys in the order id,
 * answer_items, is_mine, qa_user_name, question.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * @see com.quavoro.tv.model.Qa
 */
public class QaJsonAdapter(moshi: Moshi) : JsonAdapter<Qa>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "answer_items", "is_mine",
      "qa_user_name", "question")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  /**
   * A parameterized List<Qa.AnswerItem> type is built so that Moshi resolves a collection adapter,
   * which decodes each array element with the adapter it finds for Qa.AnswerItem.
   */
  private val answerItemsAdapter: JsonAdapter<List<Qa.AnswerItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Qa.AnswerItem::class.java),
      emptySet(), "answerItems")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMine")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "qaUserName")

  /**
   * 24 equals the length of "GeneratedJsonAdapter(Qa)": 21 + 2 + 1.
   */
  override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("Qa").append(')') }

  public override fun fromJson(reader: JsonReader): Qa {
    var id: Int? = null
    var answerItems: List<Qa.AnswerItem>? = null
    var isMine: Boolean? = null
    var qaUserName: String? = null
    var question: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "id" appears twice in one object, the later value overwrites the earlier one with no
        // error.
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
    return Qa(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        answerItems = answerItems ?: throw Util.missingProperty("answerItems", "answer_items",
            reader),
        isMine = isMine ?: throw Util.missingProperty("isMine", "is_mine", reader),
        qaUserName = qaUserName ?: throw Util.missingProperty("qaUserName", "qa_user_name",
            reader),
        question = question ?: throw Util.missingProperty("question", "question", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Qa?) {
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
