/*
 * Converts FollowCompanyModel to and from a JSON object with the keys company_uuid,
 * double_select_id and follow_state. fromJson matches each name against the options table and
 * keeps its value in a nullable local. It builds the model only after the object closes. toJson
 * writes the three keys in the same order. One String adapter serves both string fields.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FollowCompanyModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FollowCompanyModel>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is company_uuid, 1 is
   * double_select_id and 2 is follow_state.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("company_uuid",
      "double_select_id", "follow_state")

  private val companyUuidAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "companyUuid")

  /**
   * Rejects numbers that are not whole or do not fit an Int, such as 3000000000.
   */
  private val doubleSelectIdAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.java, emptySet(), "doubleSelectId")

  override fun toString(): String = "GeneratedJsonAdapter(FollowCompanyModel)"

  override fun fromJson(reader: JsonReader): FollowCompanyModel {
    var companyUuid: String? = null
    var doubleSelectId: Int? = null
    var followState: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. An explicit JSON null throws at once, while
      // an absent key is only caught after endObject.
      when (reader.selectName(options)) {
        0 -> companyUuid = companyUuidAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("companyUuid", "company_uuid", reader)
        1 -> doubleSelectId = doubleSelectIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("doubleSelectId", "double_select_id", reader)
        2 -> followState = companyUuidAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("followState", "follow_state", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FollowCompanyModel(
        companyUuid = companyUuid ?: throw Util.missingProperty("companyUuid", "company_uuid",
            reader),
        doubleSelectId = doubleSelectId ?: throw Util.missingProperty("doubleSelectId",
            "double_select_id", reader),
        followState = followState ?: throw Util.missingProperty("followState", "follow_state",
            reader)
        )
  }

  override fun toJson(writer: JsonWriter, value: FollowCompanyModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("company_uuid")
    companyUuidAdapter.toJson(writer, value.companyUuid)
    writer.name("double_select_id")
    doubleSelectIdAdapter.toJson(writer, value.doubleSelectId)
    writer.name("follow_state")
    companyUuidAdapter.toJson(writer, value.followState)
    writer.endObject()
  }
}
