/*
 * Converts SubCfg to and from a JSON object holding "ad" and "platform". It uses the same scheme
 * as the other adapters: it reads names through an options table, decodes nested objects with
 * delegate adapters and then checks that both values are present.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubCfgJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubCfg>() {
  /**
   * The when branches in fromJson follow this order: "ad" is index 0 and "platform" is index 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ad", "platform")

  private val adAdapter: JsonAdapter<Ad> = moshi.adapter(Ad::class.java, emptySet(), "ad")

  private val platformAdapter: JsonAdapter<Platform> = moshi.adapter(Platform::class.java,
      emptySet(), "platform")

  override fun toString(): String = "GeneratedJsonAdapter(SubCfg)"

  override fun fromJson(reader: JsonReader): SubCfg {
    var ad: Ad? = null
    var platform: Platform? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit null is rejected here, and a repeated key keeps its last value.
          ad = adAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ad", "ad", reader)
        }
        1 -> {
          platform = platformAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("platform", "platform", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields sent by the
          // server are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If either key was missing, missingProperty is raised before a SubCfg is ever built.
    return SubCfg(
        ad = ad ?: throw Util.missingProperty("ad", "ad", reader),
        platform = platform ?: throw Util.missingProperty("platform", "platform", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SubCfg?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, with "ad" first.
    writer.beginObject()
    writer.name("ad")
    adAdapter.toJson(writer, value.ad)
    writer.name("platform")
    platformAdapter.toJson(writer, value.platform)
    writer.endObject()
  }
}
