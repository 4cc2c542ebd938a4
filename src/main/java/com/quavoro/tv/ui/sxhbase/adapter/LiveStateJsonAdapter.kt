/*
 * Reads and writes LiveState as a flat JSON object of seven string keys. fromJson collects each
 * value into a nullable local during a single pass over the object, skipping names it does not
 * know, then builds LiveState once the object is closed. toJson emits all seven keys in a fixed
 * order. One shared String adapter handles every field.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LiveStateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveState>() {
  /**
   * The index of each name here is what selectName returns, so branches 0 to 6 below depend on
   * this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_logo", "company_name",
      "company_uuid", "hr_name", "hr_uuid", "room_no", "state")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyLogo")

  override fun toString(): String = "GeneratedJsonAdapter(LiveState)"

  override fun fromJson(reader: JsonReader): LiveState {
    var companyLogo: String? = null
    var companyName: String? = null
    var companyUuid: String? = null
    var hrName: String? = null
    var hrUuid: String? = null
    var roomNo: String? = null
    var state: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for any field throws with both the property and the JSON key
        // named; it is never kept as null.
        0 -> companyLogo = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyLogo", "company_logo", reader)
        1 -> companyName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyName", "company_name", reader)
        2 -> companyUuid = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyUuid", "company_uuid", reader)
        3 -> hrName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrName", "hr_name",
            reader)
        4 -> hrUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hrUuid", "hr_uuid",
            reader)
        5 -> roomNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roomNo", "room_no",
            reader)
        6 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked in order, so input holding only company_logo fails on companyName
    // first.
    return LiveState(
        companyLogo = companyLogo ?: throw Util.missingProperty("companyLogo", "company_logo",
            reader),
        companyName = companyName ?: throw Util.missingProperty("companyName", "company_name",
            reader),
        companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid",
            reader),
        hrName = hrName ?: throw Util.missingProperty("hrName", "hr_name", reader),
        hrUuid = hrUuid ?: throw Util.missingProperty("hrUuid", "hr_uuid", reader),
        roomNo = roomNo ?: throw Util.missingProperty("roomNo", "room_no", reader),
        state = state ?: throw Util.missingProperty("state", "state", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LiveState?) {
    // A null value is rejected instead of being written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_logo")
    stringAdapter.toJson(writer, value_.companyLogo)
    writer.name("company_name")
    stringAdapter.toJson(writer, value_.companyName)
    writer.name("company_uuid")
    stringAdapter.toJson(writer, value_.companyUuid)
    writer.name("hr_name")
    stringAdapter.toJson(writer, value_.hrName)
    writer.name("hr_uuid")
    stringAdapter.toJson(writer, value_.hrUuid)
    writer.name("room_no")
    stringAdapter.toJson(writer, value_.roomNo)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }
}
