/*
 * Moshi adapter that converts CompanyWithHrInfo to and from a JSON object with four snake_case
 * keys. fromJson reads the fields in any order into locals and tracks in a bitmask whether the
 * defaulted hr_name was seen. It then builds the object either through the primary constructor or
 * through the Kotlin defaults constructor, which it looks up by reflection and caches. toJson
 * writes all four keys in a fixed order.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyWithHrInfoJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyWithHrInfo>() {
  /**
   * selectName returns the index of a matched key in this order, or -1 for any other key, so the
   * when branches in fromJson depend on this sequence.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("company_name", "company_uuid", "hr_name", "hr_uuid")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "companyName")

  /**
   * Filled on first use of the defaults constructor. Volatile so other threads see the stored
   * reference; a racing second lookup only stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyWithHrInfo>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter").append("(").append("CompanyWithHrInfo").append(")")
  }

  override fun fromJson(reader: JsonReader): CompanyWithHrInfo {
    // All bits set means every defaulted parameter still needs its default. Bit 2 belongs to
    // hrName, the third constructor parameter.
    var mask = -1
    var companyName: String? = null
    var companyUuid: String? = null
    var hrName: String? = null
    var hrUuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required key throws here, whereas an absent key throws missingProperty
        // after the loop.
        0 -> companyName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("companyName", "company_name", reader)
        1 -> companyUuid = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
        2 -> {
          hrName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("hrName", "hr_name", reader)
          // hrName has a default value, clear its bit so the defaults constructor is not needed
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> hrUuid = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("hrUuid", "hr_uuid", reader)
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when hr_name was read. Example: a payload without hr_name leaves mask at -1, so
    // the else branch passes null for hrName with mask -1, and the constructor substitutes the
    // empty default.
    if (mask == 0xfffffffb.toInt()) {
      return CompanyWithHrInfo(
          companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
          companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
          hrName as String,
          hrUuid ?: throw Util.missingProperty("hrUuid", "hr_uuid", reader)
      )
    } else {
      // Invoke the synthetic defaults constructor reflectively
      val localConstructor: Constructor<CompanyWithHrInfo> = constructorRef
          ?: CompanyWithHrInfo::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { constructorRef = it }
      return localConstructor.newInstance(
          companyName ?: throw Util.missingProperty("companyName", "company_name", reader),
          companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid", reader),
          hrName,
          hrUuid ?: throw Util.missingProperty("hrUuid", "hr_uuid", reader),
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompanyWithHrInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value_.companyUuid)
    writer.name("hr_name")
    stringAdapter.toJson(writer, value_.hrName)
    writer.name("hr_uuid")
    stringAdapter.toJson(writer, value_.hrUuid)
    writer.endObject()
  }
}
