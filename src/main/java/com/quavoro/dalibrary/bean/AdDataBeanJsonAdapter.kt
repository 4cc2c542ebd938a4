/*
 * Converts AdDataBean to and from a JSON object with Moshi, matching the twelve snake_case keys to
 * the constructor parameters. Reading walks the object once, looks up each key in a prebuilt
 * options table and hands every value to one shared String? adapter. Writing emits all twelve keys
 * in a fixed order. A key missing from the input leaves its field null, so after parsing it cannot
 * be told apart from an explicit JSON null.
 */
package com.quavoro.dalibrary.bean

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AdDataBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdDataBean>() {
  /**
   * The order of these names sets the index that selectName returns, so it must match the when
   * branches in fromJson. For example, "material_time" is index 4 and goes to materialTime.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("link", "position", "img",
      "title", "material_time", "type", "desc", "campaign_type", "hideimg", "campaign_uuid",
      "material_type", "position_id")

  /**
   * One adapter serves all twelve fields because each one is a String?.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "link")

  override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter(AdDataBean)").toString()

  override fun fromJson(reader: JsonReader): AdDataBean {
    var link: String? = null
    var position: String? = null
    var img: String? = null
    var title: String? = null
    var materialTime: String? = null
    var type: String? = null
    var desc: String? = null
    var campaignType: String? = null
    var hideimg: String? = null
    var campaignUuid: String? = null
    var materialType: String? = null
    var positionId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one. Names not in options
      // give -1, and that key and its value are skipped.
      when (reader.selectName(options)) {
        0 -> link = stringAdapter.fromJson(reader)
        1 -> position = stringAdapter.fromJson(reader)
        2 -> img = stringAdapter.fromJson(reader)
        3 -> title = stringAdapter.fromJson(reader)
        4 -> materialTime = stringAdapter.fromJson(reader)
        5 -> type = stringAdapter.fromJson(reader)
        6 -> desc = stringAdapter.fromJson(reader)
        7 -> campaignType = stringAdapter.fromJson(reader)
        8 -> hideimg = stringAdapter.fromJson(reader)
        9 -> campaignUuid = stringAdapter.fromJson(reader)
        10 -> materialType = stringAdapter.fromJson(reader)
        11 -> positionId = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace so the reader is left after this object.
    reader.endObject()
    return AdDataBean(
        link = link,
        position = position,
        img = img,
        title = title,
        materialTime = materialTime,
        type = type,
        desc = desc,
        campaignType = campaignType,
        hideimg = hideimg,
        campaignUuid = campaignUuid,
        materialType = materialType,
        positionId = positionId
    )
  }

  /**
   * Every key is written even when its value is null. Whether a null is then emitted or dropped
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: AdDataBean?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("link")
    stringAdapter.toJson(writer, value_.link)
    writer.name("position")
    stringAdapter.toJson(writer, value_.position)
    writer.name("img")
    stringAdapter.toJson(writer, value_.img)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("material_time")
    stringAdapter.toJson(writer, value_.materialTime)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("campaign_type")
    stringAdapter.toJson(writer, value_.campaignType)
    writer.name("hideimg")
    stringAdapter.toJson(writer, value_.hideimg)
    writer.name("campaign_uuid")
    stringAdapter.toJson(writer, value_.campaignUuid)
    writer.name("material_type")
    stringAdapter.toJson(writer, value_.materialType)
    writer.name("position_id")
    stringAdapter.toJson(writer, value_.positionId)
    writer.endObject()
  }
}
