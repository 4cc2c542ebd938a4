/*
 * Converts CompanyInfoResponse.VipInfo.Product to and from JSON objects with the nullable string
 * keys "logo", "name" and "description". fromJson loops over the object's names, stores the
 * matched values, skips the rest, and clears one mask bit for each matched key. The final mask
 * decides between the direct constructor and the reflective defaults constructor, which is looked
 * up once and kept in constructorRef for later calls. toJson writes the three keys in the same
 * order, using the same shared adapter.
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
public class CompanyInfoResponse_VipInfo_ProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.VipInfo.Product>() {
  private val options: JsonReader.Options = JsonReader.Options.of("logo", "name",
      "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "logo")

  @Volatile
  private var constructorRef: Constructor<CompanyInfoResponse.VipInfo.Product>? = null

  public override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Product {
    // Throws if the next token does not start an object, so a JSON array or null in this position
    // fails here.
    reader.beginObject()

    var logo: String? = null
    var name: String? = null
    var description: String? = null
    // Each property read clears its bit; properties whose bit stays set take their default values.
    var mask0 = -1

    // hasNext becomes false at the closing brace, which endObject then consumes.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          logo = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 means logo, name and description were all present. An empty object {} leaves the mask at
    // -1 and builds a Product entirely from defaults.
    if (mask0 == -8) {
      return CompanyInfoResponse.VipInfo.Product(
          logo = logo,
          name = name,
          description = description
      )
    }
    // Some properties were missing: use the synthetic constructor that applies the defaults.
    val constructor = constructorRef
        ?: CompanyInfoResponse.VipInfo.Product::class.java.getDeclaredConstructor(
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
    // The parsed values are passed even for absent keys. Those stay null, but their set bits tell
    // the constructor to use the defaults instead, and the trailing null is the marker argument.
    return constructor.newInstance(logo, name, description, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Product?) {
    // A null Product is an error here rather than a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value.logo)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  /**
   * 57 is the exact result length: 21 for the prefix, 35 for the type name and 1 for ')'.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("CompanyInfoResponse.VipInfo.Product").append(')')
  }
}
