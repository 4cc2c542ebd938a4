/*
 * Converts JSON objects with the keys stype, name, description and info to and from
 * CompanyInfoResponse.VipInfo.Custom. The three text values share one string adapter, and the info
 * array uses a list adapter from the same Moshi instance. fromJson marks each key it sees by
 * clearing a bit. When every key was seen it calls the ordinary constructor; otherwise it calls
 * Kotlin's synthetic defaults constructor by reflection. toJson always writes all four keys.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CompanyInfoResponse_VipInfo_CustomJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.VipInfo.Custom>() {
  /**
   * The position of each name here is the index that selectName returns, and that index picks the
   * branch and the mask bit in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("stype", "name",
      "description", "info")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "stype")

  private val listAdapter: JsonAdapter<List<CompanyInfoResponse.VipInfo.Custom.Info>> =
      moshi.adapter<List<CompanyInfoResponse.VipInfo.Custom.Info>>(Types.newParameterizedType(List::class.java,
      CompanyInfoResponse.VipInfo.Custom.Info::class.java), emptySet(), "info")

  /**
   * Stays null until a read lacks at least one key; that read looks up the constructor and stores
   * it here for later calls.
   */
  @Volatile
  private var cachedConstructor: Constructor<CompanyInfoResponse.VipInfo.Custom>? = null

  override fun fromJson(reader: JsonReader): CompanyInfoResponse.VipInfo.Custom {
    reader.beginObject()
    var stype: String? = null
    var name: String? = null
    var description: String? = null
    var info: List<CompanyInfoResponse.VipInfo.Custom.Info>? = null
    // Each bit still set marks a defaulted parameter that was absent from the JSON.
    var mask0 = -1
    while (reader.hasNext()) {
      // Unknown keys are skipped together with their values. A repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          stype = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          // A JSON null is rejected only for info; the three string fields accept null.
          info = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info", reader)
          mask0 = mask0 and 0x8.inv()
        }
      }
    }
    reader.endObject()
    // Example: if only name and info are present, bits 0x2 and 0x8 are cleared, giving 0xfffffff5.
    // That is not 0xfffffff0, so the reflective path runs and stype and description take their
    // defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      @Suppress("UNCHECKED_CAST")
      CompanyInfoResponse.VipInfo.Custom(stype, name, description,
          info as List<CompanyInfoResponse.VipInfo.Custom.Info>)
    } else {
      // The parameter types must follow the constructor's order: the four properties, then the Int
      // mask, then the marker, which is passed as null.
      val localConstructor: Constructor<CompanyInfoResponse.VipInfo.Custom> =
          this.cachedConstructor ?: CompanyInfoResponse.VipInfo.Custom::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.cachedConstructor = it }
      localConstructor.newInstance(stype, name, description, info, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.VipInfo.Custom?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("stype")
    stringAdapter.toJson(writer, value.stype)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("info")
    listAdapter.toJson(writer, value.info)
    writer.endObject()
  }

  /**
   * The capacity 56 is the exact length: 21 characters of prefix, 34 of type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CompanyInfoResponse.VipInfo.Custom").append(')') }
}
