/*
 * Converts BlockedCompanyResponse.Company to and from a JSON object through Moshi. It maps the
 * keys company_name, company_uuid and law_name to the properties simpleName, companyUuid and name,
 * and uses one shared String adapter for all three. fromJson accepts the keys in any order and
 * builds the object only if all three were seen. toJson writes the three keys back in a fixed
 * order.
 */
package com.quavoro.setting.ui.privacy.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BlockedCompanyResponse_CompanyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BlockedCompanyResponse.Company>() {
  /**
   * selectName returns a position in this list, so the order must match the when branches 0, 1 and
   * 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_name", "company_uuid",
      "law_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "simpleName")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BlockedCompanyResponse.Company").append(')') }

  override fun fromJson(reader: JsonReader): BlockedCompanyResponse.Company {
    var simpleName: String? = null
    var companyUuid: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the three keys throws unexpectedNull; if a key appears twice, the
        // later value overwrites the earlier one.
        0 -> simpleName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("simpleName", "company_name", reader)
        1 -> companyUuid = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("companyUuid", "company_uuid", reader)
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "law_name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key missing from the input throws missingProperty naming both the property and its key;
    // for example, an object without law_name fails on name.
    return BlockedCompanyResponse.Company(
        simpleName = simpleName ?: throw Util.missingProperty("simpleName", "company_name", reader),
        companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid",
            reader),
        name = name ?: throw Util.missingProperty("name", "law_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BlockedCompanyResponse.Company?) {
    // A null value is rejected here instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.simpleName)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value_.companyUuid)
    writer.name("law_name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
