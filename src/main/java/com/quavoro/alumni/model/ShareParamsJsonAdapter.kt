/*
 * Reads and writes ShareParams as a JSON object with one key, activity_id, through a String
 * adapter taken from the given Moshi instance; fromJson skips every other key.
 */
package com.quavoro.alumni.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ShareParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShareParams>() {
  /**
   * selectName returns 0 for activity_id, its index in this table, and -1 for any name not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("activity_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "activityId")

  public override fun fromJson(reader: JsonReader): ShareParams {
    var activityId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails at once. If the key appears twice, the later value replaces the
        // earlier one.
        0 -> activityId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("activityId", "activity_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key is reported only after the whole object has been read.
    return ShareParams(
        activityId = activityId ?: throw Util.missingProperty("activityId", "activity_id",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShareParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activity_id")
    stringAdapter.toJson(writer, value_.activityId)
    writer.endObject()
  }

  /**
   * The capacity of 33 matches the fixed text: 21 chars for "GeneratedJsonAdapter(", 11 for
   * "ShareParams", 1 for ")".
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ShareParams").append(')') }
}
