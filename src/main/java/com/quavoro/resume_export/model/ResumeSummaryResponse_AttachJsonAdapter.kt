/*
 * Maps the JSON object for ResumeSummaryResponse.Attach to and from its Kotlin type, passing the
 * nested "chinese" and "english" values to their own adapters. fromJson reads each known key into
 * a local and clears one bit of mask0 for it. It then calls the constructor directly, or calls the
 * synthetic defaults constructor if any key was missing. The cached constructor is the only state
 * shared between calls.
 */
package com.quavoro.resume_export.model

import com.quavoro.resume_export.model.ResumeSummaryResponse.Attach
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResumeSummaryResponse_AttachJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Attach>() {
  /**
   * The position of each name is the branch number that selectName returns below, so reordering
   * these strings would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("chinese", "english", "guuid",
      "name", "updateTime")

  private val chineseAdapter: JsonAdapter<Attach.Chinese> =
      moshi.adapter(Attach.Chinese::class.java, emptySet(), "chinese")

  private val englishAdapter: JsonAdapter<Attach.English> =
      moshi.adapter(Attach.English::class.java, emptySet(), "english")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "guuid")

  /**
   * This is looked up on the first object that lacks a key, then reused; two threads may each look
   * it up before either one stores it.
   */
  @Volatile
  private var cachedConstructor: Constructor<Attach>? = null

  override fun fromJson(reader: JsonReader): Attach {
    var chinese: Attach.Chinese? = null
    var english: Attach.English? = null
    var guuid: String? = null
    var name: String? = null
    var updateTime: String? = null
    // Every bit starts set. Reading the key at options index n clears bit n, and a bit still set
    // tells the synthetic constructor to use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for a key that is present throws rather than using the default; a repeated
          // key overwrites the earlier value.
          chinese = chineseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chinese",
              "chinese", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          english = englishAdapter.fromJson(reader) ?: throw Util.unexpectedNull("english",
              "english", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          guuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("guuid", "guuid",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "updateTime", reader)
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
    // This value means all five keys were read. Example: reading only guuid and name clears bits 2
    // and 3, giving 0xfffffff3, so chinese, english and updateTime take their defaults.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Attach(
          chinese = chinese!!,
          english = english!!,
          guuid = guuid!!,
          name = name!!,
          updateTime = updateTime!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Attach> = this.cachedConstructor ?:
          Attach::class.java.getDeclaredConstructor(Attach.Chinese::class.java, Attach.English::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      return localConstructor.newInstance(
          chinese,
          english,
          guuid,
          name,
          updateTime,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all five properties in a fixed order, under the same names that fromJson reads.
   */
  override fun toJson(writer: JsonWriter, value: Attach?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("chinese")
    chineseAdapter.toJson(writer, value.chinese)
    writer.name("english")
    englishAdapter.toJson(writer, value.english)
    writer.name("guuid")
    stringAdapter.toJson(writer, value.guuid)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }

  /**
   * The capacity of 50 equals the output length: 21 for the prefix, 28 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("ResumeSummaryResponse.Attach").append(')') }
}
