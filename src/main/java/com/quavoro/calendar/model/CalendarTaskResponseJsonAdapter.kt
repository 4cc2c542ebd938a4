/*
 * Converts CalendarTaskResponse to and from JSON with Moshi, passing values to string, int and
 * boolean adapters. Reading matches each key by its index in options and clears that key's bit in
 * a mask. If all nine keys appeared, the constructor is called directly. Otherwise a constructor
 * that takes the mask is found once by reflection and cached, and it fills absent properties with
 * their defaults. Writing emits all nine keys in a fixed order.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarTaskResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CalendarTaskResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "start_time",
      "end_time", "location", "link", "link_type", "time", "comment", "isHistoricalDivider")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "linkType")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isHistoricalDivider")

  /**
   * Filled on the first read that lacks a key; concurrent first reads may each look it up, and
   * whichever stores last is kept.
   */
  @Volatile
  private var constructorCache: Constructor<CalendarTaskResponse>? = null

  override fun fromJson(reader: JsonReader): CalendarTaskResponse {
    var title: String? = null
    var startTime: String? = null
    var endTime: String? = null
    var location: String? = null
    var link: String? = null
    // Zero is only a placeholder: if link_type is absent its mask bit stays set, and the
    // constructor substitutes the default 1.
    var linkType: Int = 0
    var time: String? = null
    var comment: String? = null
    var isHistoricalDivider: Boolean = false
    // Starts with all bits set; each key read clears its own bit, from bit 0 for title up to bit 8
    // for isHistoricalDivider.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, nested objects included, are consumed so the loop
          // resumes at the next key.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a non-null property throws rather than taking the default; a
          // repeated key simply overwrites the earlier value.
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          startTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          endTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endTime", "end_time",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          location = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("location", "location",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link", "link", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          linkType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkType", "link_type", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          time = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment", "comment", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          isHistoricalDivider = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isHistoricalDivider", "isHistoricalDivider", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffe00 is -1 with the low nine bits cleared, which happens only when every key was
    // present.
    return if (mask0 == 0xfffffe00.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CalendarTaskResponse(
          title = title as String,
          startTime = startTime as String,
          endTime = endTime as String,
          location = location as String,
          link = link as String,
          linkType = linkType,
          time = time as String,
          comment = comment as String,
          isHistoricalDivider = isHistoricalDivider
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CalendarTaskResponse> = this.constructorCache ?:
          CalendarTaskResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // Example: with only title and link present, mask0 is -1 & ~0x1 & ~0x10 = 0xffffffee, so the
      // bits still set make the constructor use defaults for the other seven properties; the
      // trailing null fills the marker parameter.
      localConstructor.newInstance(
          title,
          startTime,
          endTime,
          location,
          link,
          linkType,
          time,
          comment,
          isHistoricalDivider,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CalendarTaskResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written even when it equals its default, so a round trip keeps
    // isHistoricalDivider as a key.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("start_time")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("location")
    stringAdapter.toJson(writer, value_.location)
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("link_type")
    intAdapter.toJson(writer, value_.linkType)
    writer.name("time")
    stringAdapter.toJson(writer, value_.time)
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("isHistoricalDivider")
    booleanAdapter.toJson(writer, value_.isHistoricalDivider)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CalendarTaskResponse)"
}
