/*
 * Converts InviteDeliverInfo to and from a flat JSON object with four string keys. fromJson holds
 * each value in a nullable local while it walks the object and builds the data class only after
 * endObject, so the key order in the input does not matter. toJson writes the keys in a fixed
 * order. One String adapter from the Moshi instance serves every field in both directions.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteDeliverInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InviteDeliverInfo>() {
  /**
   * The position of each key here is the index selectName returns, so the when branches 0 to 3
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_name", "company_uuid",
      "hr_name", "hr_uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyName")

  override fun toString(): String = "GeneratedJsonAdapter(InviteDeliverInfo)"

  override fun fromJson(reader: JsonReader): InviteDeliverInfo {
    var companyName: String? = null
    var companyUuid: String? = null
    var hrName: String? = null
    var hrUuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key given as JSON null throws at once rather than being stored; a repeated key just
        // overwrites the earlier value.
        0 -> companyName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyName", "company_name", reader)
        1 -> companyUuid = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyUuid", "company_uuid", reader)
        2 -> hrName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrName", "hr_name",
            reader)
        3 -> hrUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrUuid", "hr_uuid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are found only here, after the whole object is read.
    return InviteDeliverInfo(
        companyName = companyName ?: throw Util.missingProperty("companyName", "company_name",
            reader),
        companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid",
            reader),
        hrName = hrName ?: throw Util.missingProperty("hrName", "hr_name", reader),
        hrUuid = hrUuid ?: throw Util.missingProperty("hrUuid", "hr_uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InviteDeliverInfo?) {
    if (value_ == null) {
      // Only non-null values are accepted; nullable writes need the nullSafe wrapper.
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
