/*
 * Converts a CompanyInfoResponse to and from a JSON object of nine string fields keyed by
 * snake_case names. fromJson reads each known key into a local, clears one bit of mask0 per key it
 * sees, and after the object closes chooses how to build the result from that mask. If every key
 * was seen, it calls the primary constructor. Otherwise it calls the defaults constructor, found
 * by reflection and cached in constructorRef. toJson writes all nine keys in a fixed order and
 * rejects a null value.
 */
package com.quavoro.hr_register.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse>() {
  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * cases in fromJson's `when`.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_status", "email",
      "industry", "law_name", "logo", "name", "nature", "scale", "uuid")

  /**
   * One String adapter serves all nine fields, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyStatus")

  /**
   * Holds the reflective constructor after the first lookup. Two threads may both look it up, and
   * either result is a valid constructor to store.
   */
  @Volatile
  private var constructorRef: Constructor<CompanyInfoResponse>? = null

  override fun fromJson(reader: JsonReader): CompanyInfoResponse {
    reader.beginObject()

    // One cleared bit per property that was read from the JSON
    var mask0 = -1
    var companyStatus: String? = null
    var email: String? = null
    var industry: String? = null
    var lawName: String? = null
    var logo: String? = null
    var name: String? = null
    var nature: String? = null
    var scale: String? = null
    var uuid: String? = null
    while (reader.hasNext()) {
      // selectName returns the index of a matched key in options, or -1 for any other key.
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options are dropped along with their values, so extra server fields do
          // not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a present key throws rather than falling back to a default, because
          // the adapter only accepts non-null strings.
          companyStatus = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("companyStatus", "company_status", reader)
          // Bit 0 marks company_status as read. Bits 0x2 through 0x100 below do the same for the
          // other eight keys in options order.
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          industry = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("industry", "industry",
              reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          lawName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lawName", "law_name",
              reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          nature = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nature", "nature",
              reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          scale = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scale", "scale", reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
          mask0 = mask0 and 0x100.inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Clearing bits 0 to 8 of -1 leaves ~0x1FF, which is -512. Only this value means all nine keys
    // were read; any missing key leaves its bit set.
    if (mask0 == -512) {
      // All JSON properties were present, so the constructor can be called directly
      return CompanyInfoResponse(
          companyStatus = companyStatus as String,
          email = email as String,
          industry = industry as String,
          lawName = lawName as String,
          logo = logo as String,
          name = name as String,
          nature = nature as String,
          scale = scale as String,
          uuid = uuid as String
      )
    }
    // Missing properties take their defaults through the synthetic defaults constructor
    val localConstructor: Constructor<CompanyInfoResponse> = this.constructorRef
        ?: CompanyInfoResponse::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The false and null fill the tenth and eleventh parameters. mask0 still has bits 9 and 10
    // set, so those parameters take their defaults. For example, if only email is absent, mask0 is
    // -510 (bit 0x2 set), so email also takes its default.
    return localConstructor.newInstance(companyStatus, email, industry, lawName, logo, name, nature,
        scale, uuid, false, null, mask0, null)
  }

  /**
   * Every property is written, and none is skipped when empty.
   */
  override fun toJson(writer: JsonWriter, value_: CompanyInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_status")
    stringAdapter.toJson(writer, value_.companyStatus)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("industry")
    stringAdapter.toJson(writer, value_.industry)
    writer.name("law_name")
    stringAdapter.toJson(writer, value_.lawName)
    writer.name("logo")
    stringAdapter.toJson(writer, value_.logo)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("nature")
    stringAdapter.toJson(writer, value_.nature)
    writer.name("scale")
    stringAdapter.toJson(writer, value_.scale)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.endObject()
  }

  /**
   * The capacity 41 is the exact length of "GeneratedJsonAdapter(CompanyInfoResponse)".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CompanyInfoResponse").append(')')
  }
}
