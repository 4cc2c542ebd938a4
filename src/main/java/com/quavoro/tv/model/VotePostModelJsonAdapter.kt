/*
 * Converts VotePostModel to and from a JSON object with the keys content and option_ids. content
 * may be null or absent, while option_ids must be a non-null string. Unknown keys are skipped, and
 * both names are always written.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class VotePostModelJsonAdapter(
moshi: Moshi) : JsonAdapter<VotePostModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "option_ids")

  /**
   * Nullable delegate, so a JSON null for content passes through instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "content")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "optionIds")

  /**
   * 35 = 21 for "GeneratedJsonAdapter(" + 13 for the class name + 1 for the bracket.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VotePostModel").append(')') }

  override fun fromJson(reader: JsonReader): VotePostModel {
    var content: String? = null
    var optionIds: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent content key leaves null, the same as an explicit null.
        0 -> content = nullableStringAdapter.fromJson(reader)
        1 -> optionIds = stringAdapter.fromJson(reader) ?: throw unexpectedNull("optionIds",
            "option_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return VotePostModel(
        content = content,
        optionIds = optionIds ?: throw missingProperty("optionIds", "option_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VotePostModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("content")
    // Whether a null content appears in the output depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("option_ids")
    stringAdapter.toJson(writer, value.optionIds)
    writer.endObject()
  }
}
