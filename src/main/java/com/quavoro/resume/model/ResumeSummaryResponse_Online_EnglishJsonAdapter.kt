/*
 * Maps ResumeSummaryResponse.Online.English to and from a five-key JSON object. fromJson walks the
 * object's keys, skips unknown ones, decodes known ones with the String or Int adapter and records
 * in a bit mask which keys were seen. If all five were seen it calls the primary constructor;
 * otherwise it uses a constructor that applies default values, found by reflection once and cached
 * in constructorRef. toJson rejects null and emits every property.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class ResumeSummaryResponse_Online_EnglishJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ResumeSummaryResponse.Online.English>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "score",
      "time", "update_time", "uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

  /**
   * This is volatile so that a constructor stored by one thread is visible to others, and two
   * threads racing here just repeat the lookup and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<ResumeSummaryResponse.Online.English>? =
      null

  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ResumeSummaryResponse.Online.English").append(')')
  }

  override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Online.English {
    var name: String? = null
    var score: Int? = 0
    var time: Int? = 0
    var updateTime: String? = null
    var uuid: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys and their values are consumed and discarded, so extra fields in the input
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = stringAdapter.fromJson(reader)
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
          // A repeated key overwrites the earlier value, and clearing a bit that is already clear
          // changes nothing.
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
      // This branch is reached only when all five bits are clear: -1 with its low five bits
      // cleared is 0xffffffe0.
      ResumeSummaryResponse.Online.English(
        name = name as String,
        score = score as Int,
        time = time as Int,
        updateTime = updateTime as String,
        uuid = uuid as String
      )
    } else {
      // For example, an object holding only score gives mask 0xfffffffd, and the set bits for
      // name, time, update_time and uuid tell this constructor to use those defaults, while the
      // trailing null fills the marker parameter.
      val localConstructor: Constructor<ResumeSummaryResponse.Online.English> =
          this.constructorRef ?:
          ResumeSummaryResponse.Online.English::class.java.getDeclaredConstructor(String::class.java,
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

  override fun toJson(writer: JsonWriter, value_: ResumeSummaryResponse.Online.English?) {
    // Null values are refused here, and wrapping the adapter with nullSafe writes JSON null
    // instead.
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
