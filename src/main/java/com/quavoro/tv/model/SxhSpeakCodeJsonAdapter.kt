/*
 * Reads and writes SxhSpeakCode as a JSON object with the single key error_code. It uses the same
 * flow of scanning the keys first and building the object afterwards.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SxhSpeakCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SxhSpeakCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("error_code")

  private val errorCodeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "errorCode")

  public override fun fromJson(reader: JsonReader): SxhSpeakCode {
    var errorCode: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for error_code and -1 for any other key, so extra keys are skipped.
      when (reader.selectName(options)) {
        0 -> errorCode = errorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorCode",
            "error_code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without error_code, such as {}, throws missingProperty here. An explicit null has
    // already thrown inside the loop.
    return SxhSpeakCode(
        errorCode = errorCode ?: throw Util.missingProperty("errorCode", "error_code", reader)
        )
  }

  /**
   * Passing null throws; wrap the adapter with nullSafe() to write nullable values.
   */
  public override fun toJson(writer: JsonWriter, value_: SxhSpeakCode?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("error_code")
    errorCodeAdapter.toJson(writer, value_.errorCode)
    writer.endObject()
  }

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SxhSpeakCode").append(')') }
}
