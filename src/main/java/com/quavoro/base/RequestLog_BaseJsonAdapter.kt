/*
 * Converts RequestLog.Base to and from a JSON object with two required string fields, method and
 * url. It reads them by name and writes them in a fixed order.
 */
package com.quavoro.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RequestLog_BaseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RequestLog.Base>() {
  private val options: JsonReader.Options = JsonReader.Options.of("method", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "method")

  public override fun fromJson(reader: JsonReader): RequestLog.Base {
    var method: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index in options, 0 for method and 1 for url, or -1 for any other
      // name. A repeated name overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> method = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is reported only after endObject, so a missing method or url
    // fails after the whole object has been read.
    return RequestLog.Base(
        method = method ?: throw Util.missingProperty("method", "method", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RequestLog.Base?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    stringAdapter.toJson(writer, value.method)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.endObject()
  }

  /**
   * The capacity of 37 equals the length of the built text: 21 + 15 + 1 characters.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RequestLog.Base").append(')') }
}
