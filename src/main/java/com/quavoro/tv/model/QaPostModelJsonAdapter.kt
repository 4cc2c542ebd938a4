/*
 * Converts QaPostModel to and from JSON, where only option_ids is mandatory: content and
 * is_correct become null when absent or null, while option_ids fails on either. toJson writes all
 * three names on every call.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see com.quavoro.tv.model.QaPostModel
 */
public class QaPostModelJsonAdapter(moshi: Moshi) : JsonAdapter<QaPostModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "option_ids",
      "is_correct")

  private val contentAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val optionIdsAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "optionIds")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which accepts a JSON null, unlike the
   * primitive int adapter the other models use for id.
   */
  private val isCorrectAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isCorrect")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("QaPostModel").append(')') }

  public override fun fromJson(reader: JsonReader): QaPostModel {
    var content: String? = null
    var optionIds: String? = null
    var isCorrect: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit null and a missing key both leave content
        // null.
        0 -> content = contentAdapter.fromJson(reader)
        1 -> optionIds = optionIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optionIds",
            "option_ids", reader)
        2 -> isCorrect = isCorrectAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return QaPostModel(
        content = content,
        optionIds = optionIds ?: throw Util.missingProperty("optionIds", "option_ids", reader),
        isCorrect = isCorrect
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QaPostModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    // A null content or isCorrect is passed to the writer as a null value, and the writer's
    // serializeNulls setting decides whether that name is emitted.
    contentAdapter.toJson(writer, value_.content)
    writer.name("option_ids")
    optionIdsAdapter.toJson(writer, value_.optionIds)
    writer.name("is_correct")
    isCorrectAdapter.toJson(writer, value_.isCorrect)
    writer.endObject()
  }
}
