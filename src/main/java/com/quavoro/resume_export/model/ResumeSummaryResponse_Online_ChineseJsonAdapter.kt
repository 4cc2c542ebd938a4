/*
 * Maps the Chinese section of an Online summary to and from a JSON object with five fields.
 * fromJson records which fields appeared in the bit mask mask0. It builds the object directly when
 * all five are present, and otherwise uses a cached reflective defaults constructor. toJson writes
 * all five back under the same JSON names, including update_time for the updateTime property.
 */
package com.quavoro.resume_export.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponse_Online_ChineseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResumeSummaryResponse.Online.Chinese>() {
  /**
   * Positions 0 to 4 must match the when branches below; "update_time" is position 3 and fills
   * updateTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "score", "time",
      "update_time", "uuid")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "name")

  /**
   * This one Int adapter reads and writes both score and time.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter<Int>(Int::class.java, emptySet(), "score")

  /**
   * It is reused after the first lookup; two threads may still both look it up before either
   * stores it.
   */
  @Volatile
  private var cachedConstructor: Constructor<ResumeSummaryResponse.Online.Chinese>? = null

  override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Online.Chinese {
    var name: String? = null
    // These start at zero, not null, so the reflective call can unbox them into primitive int
    // parameters when score or time is absent.
    var score: Int? = 0
    var time: Int? = 0
    // Bits 0 to 4 start set and are cleared as name, score, time, update_time and uuid are read;
    // unknown keys leave the mask unchanged.
    var mask0 = -1
    var updateTime: String? = null
    var uuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          score = intAdapter.fromJson(reader)
          if (score == null) {
            throw Util.unexpectedNull("score", "score", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          time = intAdapter.fromJson(reader)
          if (time == null) {
            throw Util.unexpectedNull("time", "time", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
            // The error gives both the property name and the JSON key, because for this field they
            // differ.
            throw Util.unexpectedNull("updateTime", "update_time", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          uuid = stringAdapter.fromJson(reader)
          if (uuid == null) {
            throw Util.unexpectedNull("uuid", "uuid", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing all five low bits gives 0xffffffe0. For example, an object without "time" leaves
    // bit 2 set, mask0 becomes 0xffffffe4, and the defaults constructor fills in time.
    return if (mask0 == 0xffffffe0.toInt()) {
      ResumeSummaryResponse.Online.Chinese(
          name = name!!,
          score = score!!,
          time = time!!,
          updateTime = updateTime!!,
          uuid = uuid!!)
    } else {
      // Reflection fallback path.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = cachedConstructor ?: ResumeSummaryResponse.Online.Chinese::class.java.getDeclaredConstructor(
          String::class.java,
          Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { cachedConstructor = it }
      // mask0 tells the constructor which arguments to replace with defaults, and the final null
      // fills the marker parameter.
      localConstructor.newInstance(
          name,
          score,
          time,
          updateTime,
          uuid,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ResumeSummaryResponse.Online.Chinese?) {
    // A null value throws instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every field is written, in this fixed order.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("score")
    intAdapter.toJson(writer, value.score)
    writer.name("time")
    intAdapter.toJson(writer, value.time)
    writer.name("update_time")
    stringAdapter.toJson(writer, value.updateTime)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }

  override fun toString(): String = buildString(58) {
    append("GeneratedJsonAdapter(ResumeSummaryResponse.Online.Chinese)")
  }
}
