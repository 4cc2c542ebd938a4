/*
 * Converts CompanyInfoResponse.VipInfo.Executives to and from JSON objects with four nullable
 * string keys, "head_url", "name", "job" and "description"; the first is stored in headUrl. A
 * single nullable string adapter serves all four fields. fromJson records each key it sees in a
 * four-bit mask and calls the direct constructor only when every key appeared. Otherwise it calls
 * the reflective defaults constructor with the mask, so absent fields keep their declared
 * defaults. toJson writes all four keys in the same order they are matched.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class CompanyInfoResponse_VipInfo_ExecutivesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.VipInfo.Executives>() {
  /**
   * Indexes 0 to 3 select the branches below, which clear the bit values 1, 2, 4 and 8
   * respectively.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("head_url", "name", "job",
      "description")

  /**
   * One adapter is shared by every field because all four are nullable strings; no field here
   * rejects null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "headUrl")

  @Volatile
  private var constructorRef: Constructor<CompanyInfoResponse.VipInfo.Executives>? = null

  public override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Executives {
    reader.beginObject()

    // Each property read clears its bit; properties whose bit stays set take their default values.
    var mask0 = -1
    var headUrl: String? = null
    var name: String? = null
    var job: String? = null
    var description: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including nested objects or arrays, so an unknown key never
          // throws off the read position.
          reader.skipValue()
        }
        0 -> {
          headUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          job = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with its low four bits cleared, meaning all four keys were seen. For example, a
    // missing "job" leaves bit 4 set, giving -12.
    if (mask0 == -16) {
      return CompanyInfoResponse.VipInfo.Executives(
          headUrl = headUrl,
          name = name,
          job = job,
          description = description
      )
    }
    // Some properties were missing: use the synthetic constructor that applies the defaults.
    val constructor = constructorRef
        ?: CompanyInfoResponse.VipInfo.Executives::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    // A mask of -12 makes the defaults constructor ignore the null passed for job and use its
    // default, while headUrl, name and description take the parsed values.
    return constructor.newInstance(headUrl, name, job, description, mask0, null)
  }

  /**
   * Every field is written, null or not; whether a null one appears in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Executives?)
      {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("head_url")
    nullableStringAdapter.toJson(writer, value.headUrl)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("job")
    nullableStringAdapter.toJson(writer, value.job)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * 60 matches the output exactly: 21 prefix characters, 38 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("CompanyInfoResponse.VipInfo.Executives").append(')')
  }
}
