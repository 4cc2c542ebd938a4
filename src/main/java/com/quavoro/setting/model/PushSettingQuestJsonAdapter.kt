/*
 * Converts PushSettingQuest to and from a JSON object with four required keys. fromJson gathers
 * the values into nullable locals, skips unknown keys and throws at once on an explicit null. It
 * checks for missing keys only after endObject. The two nested objects are parsed by MsgCfg and
 * SubCfg adapters obtained from the Moshi instance, so their own rules live there. toJson writes
 * the four keys in a fixed order.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PushSettingQuestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PushSettingQuest>() {
  /**
   * The order here fixes the indices 0 to 3 that fromJson matches.
   */
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("disable_night",
      "disable_noon", "msg_cfg", "sub_cfg")

  /**
   * Despite its name, this Boolean adapter also reads and writes disable_noon.
   */
  private val disableNightAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "disableNight")

  private val msgCfgAdapter: JsonAdapter<MsgCfg> = moshi.adapter<MsgCfg>(MsgCfg::class.java,
      emptySet(), "msgCfg")

  private val subCfgAdapter: JsonAdapter<SubCfg> = moshi.adapter<SubCfg>(SubCfg::class.java,
      emptySet(), "subCfg")

  public override fun fromJson(reader: JsonReader): PushSettingQuest {
    var disableNight: Boolean? = null
    var disableNoon: Boolean? = null
    var msgCfg: MsgCfg? = null
    var subCfg: SubCfg? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> disableNight = disableNightAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("disableNight", "disable_night", reader)
        1 -> disableNoon = disableNightAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("disableNoon", "disable_noon", reader)
        // The nested adapter consumes the whole msg_cfg value, so the loop resumes at the next
        // key.
        2 -> msgCfg = msgCfgAdapter.fromJson(reader) ?: throw Util.unexpectedNull("msgCfg", "msg_cfg", reader)
        3 -> subCfg = subCfgAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subCfg", "sub_cfg", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing key fails here, after the whole object is read; for example, an object without
    // sub_cfg throws for subCfg.
    return PushSettingQuest(
        disableNight = disableNight ?: throw Util.missingProperty("disableNight", "disable_night", reader),
        disableNoon = disableNoon ?: throw Util.missingProperty("disableNoon", "disable_noon", reader),
        msgCfg = msgCfg ?: throw Util.missingProperty("msgCfg", "msg_cfg", reader),
        subCfg = subCfg ?: throw Util.missingProperty("subCfg", "sub_cfg", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value_`: PushSettingQuest?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("disable_night")
    disableNightAdapter.toJson(writer, `value_`.disableNight)
    writer.name("disable_noon")
    disableNightAdapter.toJson(writer, `value_`.disableNoon)
    writer.name("msg_cfg")
    msgCfgAdapter.toJson(writer, `value_`.msgCfg)
    writer.name("sub_cfg")
    subCfgAdapter.toJson(writer, `value_`.subCfg)
    writer.endObject()
  }

  /**
   * 38 is 21 + 16 + 1, the exact length of the built text.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("PushSettingQuest").append(')') }
}
