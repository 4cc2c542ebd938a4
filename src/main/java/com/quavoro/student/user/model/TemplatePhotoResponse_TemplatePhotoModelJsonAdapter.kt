/*
 * Reads and writes TemplatePhotoResponse.TemplatePhotoModel as a JSON object with template_url and
 * template_uuid, each of which may be absent but not null on input. Each key that is read clears
 * its bit in a mask. With both keys present, the constructor is called directly. Otherwise the
 * reflected default-argument constructor fills the missing field with an empty string. toJson
 * writes both keys for any non-null value.
 */
package com.quavoro.student.user.model

import cn.jiguang.ah.OutlinedHelpers
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class TemplatePhotoResponse_TemplatePhotoModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TemplatePhotoResponse.TemplatePhotoModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("template_url",
      "template_uuid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "templateUrl")

  @Volatile
  private var cachedConstructor: Constructor<TemplatePhotoResponse.TemplatePhotoModel>? = null

  override fun fromJson(reader: JsonReader): TemplatePhotoResponse.TemplatePhotoModel {
    var templateUrl: String? = null
    var templateUuid: String? = null
    // Bit 0 tracks template_url and bit 1 tracks template_uuid. For example, with only
    // template_url present the mask becomes -1 and ~1 = -2, which is not -4, so the reflective
    // path runs and templateUuid defaults to "".
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          templateUrl = stringAdapter.fromJson(reader)
          if (templateUrl == null) {
            throw Util.unexpectedNull("templateUrl", "template_url", reader)
          }
          mask = mask and (1.inv())
        }
        1 -> {
          templateUuid = stringAdapter.fromJson(reader)
          if (templateUuid == null) {
            throw Util.unexpectedNull("templateUuid", "template_uuid", reader)
          }
          mask = mask and (2.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == -4) {
      // Both casts hold here because -4 means both bits were cleared, and a null value would
      // already have thrown inside the loop.
      return TemplatePhotoResponse.TemplatePhotoModel(templateUrl as String, templateUuid as String)
    }
    val localConstructor: Constructor<TemplatePhotoResponse.TemplatePhotoModel>? = cachedConstructor
    val constructor:
        Constructor<TemplatePhotoResponse.TemplatePhotoModel> = localConstructor ?:
        TemplatePhotoResponse.TemplatePhotoModel::class.java.getDeclaredConstructor(java.lang.String::class.java,
        java.lang.String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            cachedConstructor = it
        }
    // A missing field's local is still null when passed here, but its set mask bit makes the
    // constructor replace it with the default. The trailing null fills the marker parameter.
    return constructor.newInstance(templateUrl, templateUuid, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: TemplatePhotoResponse.TemplatePhotoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("template_url")
    stringAdapter.toJson(writer, value.templateUrl)
    writer.name("template_uuid")
    stringAdapter.toJson(writer, value.templateUuid)
    writer.endObject()
  }

  override fun toString(): String = OutlinedHelpers.buildStringOfCapacity(62,
      "GeneratedJsonAdapter(TemplatePhotoResponse.TemplatePhotoModel)")
}
