/*
 * Converts IMAnswerMessage.Option to and from JSON, reading content, id and is_correct in any
 * order and skipping unknown keys. Every field is required: a JSON null raises an unexpected-null
 * error as soon as it is read, and a missing key raises a missing-property error once the object
 * ends.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMAnswerMessage_OptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IMAnswerMessage.Option>() {
  /**
   * The index order here is what the when branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content",
      "id",
      "is_correct")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("IMAnswerMessage.Option").append(')')
   }

  override fun fromJson(reader: JsonReader): IMAnswerMessage.Option {
    var id: Int? = null
    var isCorrect: Int? = null
      var content: String? = null

    reader.beginObject()
    // A key seen twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          content = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("content", "content", reader)
        }
        1 -> {
          id = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          isCorrect = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isCorrect", "is_correct", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing checks run in parameter order, so when both content and id are absent the error
    // names content.
    return IMAnswerMessage.Option(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        isCorrect = isCorrect ?: throw Util.missingProperty("isCorrect", "is_correct", reader)
    )
  }

  /**
   * Writes keys in the order content, id, is_correct; a null value must go through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: IMAnswerMessage.Option?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("is_correct")
    intAdapter.toJson(writer, value_.isCorrect)
    writer.endObject()
  }
}
