/*
 * Maps the JSON object for ResumeSummaryResponse.Attach.Chinese, which has six string fields and
 * one int field, to and from its Kotlin type. Some JSON keys are snake_case while the properties
 * are camelCase, and both directions translate between them. fromJson works like the Attach
 * adapter. It clears one mask bit for each key it reads, then builds the object directly or
 * through the cached synthetic defaults constructor.
 */
package com.quavoro.resume_export.model

import com.quavoro.resume_export.model.ResumeSummaryResponse.Attach
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ResumeSummaryResponse_Attach_ChineseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Attach.Chinese>() {
  /**
   * The index of each name is the branch number returned by selectName. "attach_url" and
   * "update_time" feed the attachUrl and updateTime properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attach", "attach_url", "name",
      "suffix", "time", "update_time", "uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "attach")

  /**
   * This adapter serves only "time"; every other field goes through stringAdapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "time")

  @Volatile
  private var cachedConstructor: Constructor<Attach.Chinese>? = null

  override fun fromJson(reader: JsonReader): Attach.Chinese {
    var attach: String? = null
    var attachUrl: String? = null
    var name: String? = null
    var suffix: String? = null
    // The 0 is only a placeholder, because an int local cannot stay null. If "time" is absent, bit
    // 4 stays set and the constructor uses the property's default instead.
    var time: Int = 0
    var updateTime: String? = null
    var uuid: String? = null
    // There are seven keys, so bits 0 to 6 track which ones were read. Each bit still set at the
    // end marks a parameter that takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          attach = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attach", "attach",
              reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          attachUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attachUrl",
              "attach_url", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          suffix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suffix", "suffix",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A JSON null here throws instead of leaving time at 0.
          time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // The error names the property, updateTime, together with the JSON key, update_time.
          updateTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updateTime",
              "update_time", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means all seven low bits were cleared. Example: if only "time" is missing, bit 4
    // (0x10) stays set, giving 0xffffff90, so the reflective branch runs.
    if (mask0 == 0xffffff80.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Attach.Chinese(
          attach = attach!!,
          attachUrl = attachUrl!!,
          name = name!!,
          suffix = suffix!!,
          time = time,
          updateTime = updateTime!!,
          uuid = uuid!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Attach.Chinese> = this.cachedConstructor ?:
          Attach.Chinese::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      // The mask is passed after the seven values, and the trailing null fills the marker
      // parameter that selects the synthetic constructor.
      return localConstructor.newInstance(
          attach,
          attachUrl,
          name,
          suffix,
          time,
          updateTime,
          uuid,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws unless the adapter is wrapped with nullSafe(). Properties are written
   * under their JSON names, so the output can be read back by fromJson.
   */
  override fun toJson(writer: JsonWriter, value: Attach.Chinese?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attach")
    stringAdapter.toJson(writer, value.attach)
    writer.name("attach_url")
    stringAdapter.toJson(writer, value.attachUrl)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("suffix")
    stringAdapter.toJson(writer, value.suffix)
    writer.name("time")
    intAdapter.toJson(writer, value.time)
    writer.name("update_time")
    stringAdapter.toJson(writer, value.updateTime)
    writer.name("uuid")
    stringAdapter.toJson(writer, value.uuid)
    writer.endObject()
  }

  /**
   * The capacity of 58 equals the output length: 21 for the prefix, 36 for the type name and 1 for
   * the parenthesis.
   */
  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("ResumeSummaryResponse.Attach.Chinese")
      append(')') }
}
