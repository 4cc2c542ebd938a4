/*
 * Moshi adapter that maps CheckCompleteRequest to and from a JSON object holding one required
 * string, logId. Reading skips unknown keys and fails if logId is null or absent. Writing always
 * emits logId and rejects a null request.
 */
package com.quavoro.aiinterview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckCompleteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckCompleteRequest>() {
  /**
   * selectName returns an index into this list, so 0 means logId and -1 means an unrecognized key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("logId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "logId")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CheckCompleteRequest").append(')') }

  override fun fromJson(reader: JsonReader): CheckCompleteRequest {
    var logId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> logId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logId", "logId",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent logId raises a missing-property error here, which is separate from the
    // unexpected-null error thrown for an explicit JSON null.
    return CheckCompleteRequest(
        logId = logId ?: throw Util.missingProperty("logId", "logId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckCompleteRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logId")
    stringAdapter.toJson(writer, value_.logId)
    writer.endObject()
  }
}
