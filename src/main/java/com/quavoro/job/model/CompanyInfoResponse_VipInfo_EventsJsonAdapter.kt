/*
 * Maps CompanyInfoResponse.VipInfo.Events to and from JSON objects with a "content" string that
 * must not be null and a nullable "date" string. fromJson reads the keys in any order, ignores
 * unknown ones, and uses a two-bit mask to decide whether it can call the direct constructor or
 * must call the defaults constructor to fill in missing fields. toJson always writes content
 * first, then date.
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
public class CompanyInfoResponse_VipInfo_EventsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.VipInfo.Events>() {
  /**
   * selectName gives 0 for "content" and 1 for "date"; these indexes are the branch labels below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content", "date")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "content")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "date")

  @Volatile
  private var constructorRef: Constructor<CompanyInfoResponse.VipInfo.Events>? = null

  public override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Events {
    reader.beginObject()

    var content: String? = null
    var date: String? = null
    // Each property read clears its bit; properties whose bit stays set take their default values.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for content fails here with a JsonDataException, while an absent key is
          // left to the default.
          content = stringAdapter.fromJson(reader)?.takeIf { it != null } ?: throw Util
              .unexpectedNull("content", "content", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          date = nullableStringAdapter.fromJson(reader)
          // A repeated key simply overwrites the earlier value, since its bit is already clear.
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 1 and 2 cleared: both keys were present and content was not null, so the
    // cast holds.
    if (mask0 == -4) {
      return CompanyInfoResponse.VipInfo.Events(
          content = content as String,
          date = date
      )
    }
    // Some properties were missing: use the synthetic constructor that applies the defaults.
    val constructor = constructorRef
        ?: CompanyInfoResponse.VipInfo.Events::class.java.getDeclaredConstructor(
            String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    // The arguments follow the declared order: content, date, mask, marker. With only "date" in
    // the input, mask0 is -3, and the set bit 1 makes content take its default.
    return constructor.newInstance(content, date, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Events?) {
    // A null Events is an error here, not a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    stringAdapter.toJson(writer, value.content)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.endObject()
  }

  /**
   * 56 is the exact output length: 21 for the prefix, 34 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CompanyInfoResponse.VipInfo.Events").append(')')
  }
}
