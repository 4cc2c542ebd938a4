/*
 * Converts PushSettingResponse to and from a JSON object with Moshi. fromJson reads the object key
 * by key, matches each name against the options table and decodes its value through delegate
 * adapters taken from the Moshi instance at construction. It then checks the collected values and
 * passes them to the constructor, while toJson writes the same eight keys back in a fixed order.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushSettingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PushSettingResponse>() {
  /**
   * selectName returns each name's position in this list, so the when branches in fromJson depend
   * on this order; for example "msg_cfg" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("created_time", "disable_night",
      "disable_noon", "id", "msg_cfg", "sub_cfg", "updated_time", "user_uuid")

  /**
   * This single delegate serves every String property: createdTime, updatedTime and userUuid are
   * all read and written through it.
   */
  private val createdTimeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "createdTime")

  /**
   * This delegate also serves disableNoon, because both flags are Booleans.
   */
  private val disableNightAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "disableNight")

  private val idAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  private val msgCfgAdapter: JsonAdapter<MsgCfg> = moshi.adapter(MsgCfg::class.java, emptySet(),
      "msgCfg")

  private val subCfgAdapter: JsonAdapter<SubCfg> = moshi.adapter(SubCfg::class.java, emptySet(),
      "subCfg")

  override fun toString(): String = "GeneratedJsonAdapter(PushSettingResponse)"

  override fun fromJson(reader: JsonReader): PushSettingResponse {
    // Each holder starts as null so that, after the loop, a key that never appeared can be told
    // apart from one that was read.
    var createdTime: String? = null
    var disableNight: Boolean? = null
    var disableNoon: Boolean? = null
    var id: Long? = null
    var msgCfg: MsgCfg? = null
    var subCfg: SubCfg? = null
    var updatedTime: String? = null
    var userUuid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key occurs twice, the later value overwrites the earlier one, because each branch
      // simply assigns.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for a required property fails here with unexpectedNull and never
          // reaches the non-null constructor parameter.
          createdTime = createdTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("createdTime", "created_time", reader)
        }
        1 -> {
          disableNight = disableNightAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("disableNight", "disable_night", reader)
        }
        2 -> {
          disableNoon = disableNightAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("disableNoon", "disable_noon", reader)
        }
        3 -> {
          id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        4 -> {
          msgCfg = msgCfgAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgCfg", "msg_cfg",
              reader)
        }
        5 -> {
          subCfg = subCfgAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCfg", "sub_cfg",
              reader)
        }
        6 -> {
          updatedTime = createdTimeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("updatedTime", "updated_time", reader)
        }
        7 -> {
          userUuid = createdTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userUuid",
              "user_uuid", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value has to be skipped together with the name; otherwise the next selectName
          // would meet a value where it expects a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property whose key was absent is still null here and raises missingProperty, which names
    // both the Kotlin name and the JSON name.
    return PushSettingResponse(
        createdTime = createdTime ?: throw Util.missingProperty("createdTime", "created_time",
            reader),
        disableNight = disableNight ?: throw Util.missingProperty("disableNight", "disable_night",
            reader),
        disableNoon = disableNoon ?: throw Util.missingProperty("disableNoon", "disable_noon",
            reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        msgCfg = msgCfg ?: throw Util.missingProperty("msgCfg", "msg_cfg", reader),
        subCfg = subCfg ?: throw Util.missingProperty("subCfg", "sub_cfg", reader),
        updatedTime = updatedTime ?: throw Util.missingProperty("updatedTime", "updated_time",
            reader),
        userUuid = userUuid ?: throw Util.missingProperty("userUuid", "user_uuid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PushSettingResponse?) {
    // This adapter rejects null itself, so callers that need to write null must wrap it with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All eight keys are always written, including both flags, even when their values are false.
    writer.beginObject()
    writer.name("created_time")
    createdTimeAdapter.toJson(writer, value.createdTime)
    writer.name("disable_night")
    disableNightAdapter.toJson(writer, value.disableNight)
    writer.name("disable_noon")
    disableNightAdapter.toJson(writer, value.disableNoon)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("msg_cfg")
    msgCfgAdapter.toJson(writer, value.msgCfg)
    writer.name("sub_cfg")
    subCfgAdapter.toJson(writer, value.subCfg)
    writer.name("updated_time")
    createdTimeAdapter.toJson(writer, value.updatedTime)
    writer.name("user_uuid")
    createdTimeAdapter.toJson(writer, value.userUuid)
    writer.endObject()
  }
}
