/*
 * Reads and writes DanmukuItem as a JSON object, using string and int adapters supplied by Moshi.
 * fromJson accepts the two keys in any order and skips unknown ones. After the object closes, it
 * builds the item and throws if either key was absent. toJson always writes content, then
 * offset_time.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DanmukuItemJsonAdapter(moshi: Moshi) : JsonAdapter<DanmukuItem>() {
  /**
   * Index 0 is content and index 1 is offset_time; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "offset_time")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "content")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "offsetTime")

  public override fun fromJson(reader: JsonReader): DanmukuItem? {
    var content: String? = null
    var offsetTime: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content",
            reader)
        // A JSON null throws unexpectedNull; if a key is repeated, the last value is kept.
        1 -> offsetTime = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offsetTime",
            "offset_time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace before the required keys are checked.
    reader.endObject()
    return DanmukuItem(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        offsetTime = offsetTime ?: throw Util.missingProperty("offsetTime", "offset_time", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DanmukuItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("offset_time")
    intAdapter.toJson(writer, value.offsetTime)
    writer.endObject()
  }

  /**
   * Capacity 33 is the exact length of the result: 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("DanmukuItem").append(')') }
}
