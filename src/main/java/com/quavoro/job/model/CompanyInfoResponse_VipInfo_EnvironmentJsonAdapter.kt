/*
 * Converts CompanyInfoResponse.VipInfo.Environment to and from JSON objects whose keys are "type",
 * "background_url" and "image", with "background_url" held in the url property. type must not be
 * null when it is present, while url and image accept null, so two string adapters are kept: one
 * rejects null and the other allows it. fromJson tracks the keys it has seen in a bit mask to
 * choose between the direct constructor and the reflective defaults constructor. toJson writes the
 * three keys back in the same order.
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
public class CompanyInfoResponse_VipInfo_EnvironmentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.VipInfo.Environment>() {
  /**
   * Index 1, "background_url", feeds the url variable, so the JSON name and the Kotlin name differ
   * for this field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "background_url",
      "image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  @Volatile
  private var constructorRef: Constructor<CompanyInfoResponse.VipInfo.Environment>? = null

  public override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Environment {
    reader.beginObject()

    var type: String? = null
    var url: String? = null
    var image: String? = null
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
          // A JSON null for "type" throws a JsonDataException naming the field and the reader
          // path. An absent "type" key is instead left to the default.
          type = stringAdapter.fromJson(reader)?.takeIf { it != null } ?: throw Util
              .unexpectedNull("type", "type", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          image = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 means bits 1, 2 and 4 are all cleared. That can only happen if the type branch ran and
    // passed its null check, which is what makes the cast below hold.
    if (mask0 == -8) {
      return CompanyInfoResponse.VipInfo.Environment(
          type = type as String,
          url = url,
          image = image
      )
    }
    // Some properties were missing: use the synthetic constructor that applies the defaults.
    val constructor = constructorRef
        ?: CompanyInfoResponse.VipInfo.Environment::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    // If "type" was absent, type is still null here, but bit 1 of mask0 stays set, so the
    // constructor uses its default for type instead of the null. For example, JSON with only
    // "image" gives a mask of -5, so both type and url take their defaults.
    return constructor.newInstance(type, url, image, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Environment?)
      {
    if (value == null) {
      // Only a null Environment is refused here; null fields inside it are handled by the string
      // adapters below.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("background_url")
    // Written under "background_url", matching the name read in fromJson, so a round trip keeps
    // the value.
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.endObject()
  }

  /**
   * 61 matches the result length: 21 prefix characters, 39 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("CompanyInfoResponse.VipInfo.Environment").append(')')
  }
}
