/*
 * Reads and writes Platform as a JSON object of six required booleans. fromJson collects each key
 * into a nullable local and rejects an explicit null straight away. After the object closes, it
 * rejects any key that never appeared, and it skips unknown keys. toJson writes all six keys in
 * the fixed order below. A single Boolean adapter from the Moshi instance serves every field.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlatformJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Platform>() {
  /**
   * A name's position in this list is the index selectName returns, and branches 0 to 5 below rely
   * on this order.
   */
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("Calendar", "guide",
      "opportunity", "QandA", "TV", "TreeHoles")

  /**
   * This adapter is fetched once and shared by all six fields, not just calendar.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "calendar")

  public override fun fromJson(reader: JsonReader): Platform {
    var calendar: Boolean? = null
    var guide: Boolean? = null
    var opportunity: Boolean? = null
    var qandA: Boolean? = null
    var tV: Boolean? = null
    var treeHoles: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(fieldOptions)) {
        0 -> calendar = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calendar", "Calendar",
            reader)
        1 -> guide = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guide", "guide", reader)
        2 -> opportunity = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opportunity",
            "opportunity", reader)
        3 -> qandA = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qandA", "QandA", reader)
        4 -> tV = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tV", "TV", reader)
        5 -> treeHoles = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("treeHoles", "TreeHoles",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after this point, so {"Calendar":true} gets through the loop
    // and then fails on guide.
    reader.endObject()

    // Each missingProperty call passes both the Kotlin name and the JSON key, for example tV and
    // TV.
    return Platform(
        calendar = calendar ?: throw Util.missingProperty("calendar", "Calendar", reader),
        guide = guide ?: throw Util.missingProperty("guide", "guide", reader),
        opportunity = opportunity ?: throw Util.missingProperty("opportunity", "opportunity", reader),
        qandA = qandA ?: throw Util.missingProperty("qandA", "QandA", reader),
        tV = tV ?: throw Util.missingProperty("tV", "TV", reader),
        treeHoles = treeHoles ?: throw Util.missingProperty("treeHoles", "TreeHoles", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: Platform?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Calendar")
    booleanAdapter.toJson(writer, `value_`.calendar)
    writer.name("guide")
    booleanAdapter.toJson(writer, `value_`.guide)
    writer.name("opportunity")
    booleanAdapter.toJson(writer, `value_`.opportunity)
    writer.name("QandA")
    booleanAdapter.toJson(writer, `value_`.qandA)
    writer.name("TV")
    booleanAdapter.toJson(writer, `value_`.tV)
    writer.name("TreeHoles")
    booleanAdapter.toJson(writer, `value_`.treeHoles)
    writer.endObject()
  }

  /**
   * 30 is the exact length of the result: 21 for the prefix, 8 for Platform and 1 for the bracket.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Platform").append(')') }
}
