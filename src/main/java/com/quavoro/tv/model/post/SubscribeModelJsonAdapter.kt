/*
 * Converts SubscribeModel to and from a JSON object with the keys double_select_id and
 * company_uuid. fromJson matches names against the options table, keeps each value in a nullable
 * local and builds the model after the object closes. toJson writes both keys in the same order as
 * the table.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubscribeModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscribeModel>() {
  /**
   * The indices follow this order: 0 is double_select_id and 1 is company_uuid, matching the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("double_select_id",
      "company_uuid")

  /**
   * Uses Long range, unlike the Int in FollowCompanyModel, so 3000000000 parses here.
   */
  private val doubleSelectIdAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "doubleSelectId")

  private val companyUuidAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "companyUuid")

  override fun toString(): String = "GeneratedJsonAdapter(SubscribeModel)"

  override fun fromJson(reader: JsonReader): SubscribeModel {
    var doubleSelectId: Long? = null
    var companyUuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> doubleSelectId = doubleSelectIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("doubleSelectId", "double_select_id", reader)
        1 -> companyUuid = companyUuidAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyUuid", "company_uuid", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, so an object that lacks both keys reports
    // double_select_id first.
    return SubscribeModel(
        doubleSelectId = doubleSelectId ?: throw Util.missingProperty("doubleSelectId",
            "double_select_id", reader),
        companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: SubscribeModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("double_select_id")
    doubleSelectIdAdapter.toJson(writer, value.doubleSelectId)
    writer.name("company_uuid")
    companyUuidAdapter.toJson(writer, value.companyUuid)
    writer.endObject()
  }
}
