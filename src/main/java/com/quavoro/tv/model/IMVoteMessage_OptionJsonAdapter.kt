/*
 * Converts between JSON objects with the keys id and content and IMVoteMessage.Option values using
 * Moshi. Reading walks the object once and matches each key by its position in the options table.
 * The value is built only after the closing brace. Writing emits both keys in a fixed order.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IMVoteMessage_OptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IMVoteMessage.Option>() {
  /**
   * The positions in this list are what selectName returns, so 0 means id and 1 means content;
   * reordering this list means reordering the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  override fun toString(): String = "GeneratedJsonAdapter(IMVoteMessage.Option)"

  override fun fromJson(reader: JsonReader): IMVoteMessage.Option {
    var id: Int? = null
    var content: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so {"id":1,"id":2} yields id 2; an explicit
      // null throws rather than leaving the field unset.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content",
            "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null and throws here, after the whole object has been
    // consumed.
    return IMVoteMessage.Option(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        content = content ?: throw Util.missingProperty("content", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: IMVoteMessage.Option?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("content")
    stringAdapter.toJson(writer, value_.content)
    writer.endObject()
  }
}
