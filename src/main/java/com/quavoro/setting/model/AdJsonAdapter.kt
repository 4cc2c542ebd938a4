/*
 * Moshi adapter that reads and writes Ad as a JSON object of five required booleans. fromJson
 * matches keys against the options table, whose order fixes the indices used in the when branches.
 * It collects each value in a nullable local and builds Ad only after the object ends. toJson
 * writes the same five keys in a fixed order.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AdJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Ad>() {
  private val options: JsonReader.Options = JsonReader.Options.of("activities", "course",
      "dailyexam", "enterprise", "other")

  /**
   * A single Boolean adapter serves all five properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "activities")

  override fun toString(): String = "GeneratedJsonAdapter(Ad)"

  override fun fromJson(reader: JsonReader): Ad {
    var activities: Boolean? = null
    var course: Boolean? = null
    var dailyexam: Boolean? = null
    var enterprise: Boolean? = null
    var other: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in the options are skipped together with their values, so extra fields are
          // tolerated.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws. If a key repeats, the last value read wins.
        0 -> activities = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activities",
            "activities", reader)
        1 -> course = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("course", "course",
            reader)
        2 -> dailyexam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyexam",
            "dailyexam", reader)
        3 -> enterprise = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enterprise",
            "enterprise", reader)
        4 -> other = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other", "other",
            reader)
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and the first such property in this
    // argument order throws. For example, an object without "other" fails here even when the other
    // four are set.
    return Ad(
        activities = activities ?: throw Util.missingProperty("activities", "activities", reader),
        course = course ?: throw Util.missingProperty("course", "course", reader),
        dailyexam = dailyexam ?: throw Util.missingProperty("dailyexam", "dailyexam", reader),
        enterprise = enterprise ?: throw Util.missingProperty("enterprise", "enterprise", reader),
        other = other ?: throw Util.missingProperty("other", "other", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: Ad?) {
    // Null is rejected rather than written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("activities")
    booleanAdapter.toJson(writer, value.activities)
    writer.name("course")
    booleanAdapter.toJson(writer, value.course)
    writer.name("dailyexam")
    booleanAdapter.toJson(writer, value.dailyexam)
    writer.name("enterprise")
    booleanAdapter.toJson(writer, value.enterprise)
    writer.name("other")
    booleanAdapter.toJson(writer, value.other)
    writer.endObject()
  }
}
