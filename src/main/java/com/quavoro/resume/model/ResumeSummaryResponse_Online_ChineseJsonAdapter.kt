/*
 * Reads and writes ResumeSummaryResponse.Online.Chinese as a JSON object with the keys name,
 * score, time, update_time and uuid. fromJson scans the object once and routes each known key
 * through the options table to a shared String or Int adapter, clearing one bit of a mask for each
 * key. The final mask chooses between the plain constructor and a reflective one that fills
 * missing properties from their defaults. toJson writes all five keys in a fixed order.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ResumeSummaryResponse_Online_ChineseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResumeSummaryResponse.Online.Chinese>() {

  /**
   * selectName returns a position in this list, so the when branches in fromJson must keep the
   * same order: name 0, score 1, time 2, update_time 3, uuid 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "score",
      "time", "update_time", "uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  @Volatile
  private var constructorRef: Constructor<ResumeSummaryResponse.Online.Chinese>? =
      null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ResumeSummaryResponse.Online.Chinese").append(')')
  }

  override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Online.Chinese {
    var name: String? = null
    // This starts at 0 rather than null because an absent score or time is still passed to a
    // primitive int parameter of the reflective constructor.
    var score: Int? = 0
    var time: Int? = 0
    var updateTime: String? = null
    var uuid: String? = null
    // Every bit starts set, and each key read clears its own bit (name 1, score 2, time 4,
    // update_time 8, uuid 16), so a bit that is still set marks a missing property.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
          // An explicit JSON null throws here instead of counting as absent.
          if (name == null) {
              throw Util.unexpectedNull("name", "name", reader)
          }
          mask = mask and 1.inv()
        }
        1 -> {
          score = intAdapter.fromJson(reader)
          if (score == null) {
              throw Util.unexpectedNull("score", "score", reader)
          }
          mask = mask and 2.inv()
        }
        2 -> {
          time = intAdapter.fromJson(reader)
          if (time == null) {
              throw Util.unexpectedNull("time", "time", reader)
          }
          mask = mask and 4.inv()
        }
        3 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
              throw Util.unexpectedNull("updateTime", "update_time", reader)
          }
          mask = mask and 8.inv()
        }
        4 -> {
          uuid = stringAdapter.fromJson(reader)
          if (uuid == null) {
              throw Util.unexpectedNull("uuid", "uuid", reader)
          }
          mask = mask and 16.inv()
        }
      }
    }
    reader.endObject()
    // Every property was read, so the primary constructor can be used.
    return if (mask == 0xffffffe0.toInt()) {
      ResumeSummaryResponse.Online.Chinese(
        name = name as String,
        score = score as Int,
        time = time as Int,
        updateTime = updateTime as String,
        uuid = uuid as String
      )
    } else {
      // For example, if only name and uuid arrive, mask is 0xffffffee, so bits 2, 4 and 8 stay set
      // and this constructor uses the declared defaults for score, time and update_time, ignoring
      // the placeholders passed for them.
      val localConstructor: Constructor<ResumeSummaryResponse.Online.Chinese> =
          this.constructorRef ?:
          ResumeSummaryResponse.Online.Chinese::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
          }
      localConstructor.newInstance(
          name,
          score,
          time,
          updateTime,
          uuid,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResumeSummaryResponse.Online.Chinese?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("time")
    intAdapter.toJson(writer, value_.time)
    writer.name("update_time")
    stringAdapter.toJson(writer, value_.updateTime)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }
}
