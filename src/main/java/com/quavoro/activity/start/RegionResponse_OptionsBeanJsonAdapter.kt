/*
 * Reads and writes RegionResponse.OptionsBean JSON with Moshi. The three label fields share one
 * nullable string adapter, while groupName uses a non-null one. As in the response adapter,
 * fromJson clears one mask bit per key seen. When any key is missing, it falls back to a cached
 * default-argument constructor.
 */
package com.quavoro.activity.start

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RegionResponse_OptionsBeanJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RegionResponse.OptionsBean>() {
  /**
   * Indices 0 to 3 map to code, enlabel, label and groupName in the when below; groupName is read
   * and written here even though it carries no Json annotation.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "enlabel", "label",
      "groupName")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val groupNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "groupName")

  @Volatile
  private var constructorCache: Constructor<RegionResponse.OptionsBean>? = null

  override fun fromJson(reader: JsonReader): RegionResponse.OptionsBean {
    // Bits 0 to 3 track the four keys; a key repeated in the input just overwrites the earlier
    // value.
    var mask0 = -1
    var code: String? = null
    var enlabel: String? = null
    var label: String? = null
    var groupName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null still clears the bit and stores null, so the field ends up null
          // rather than taking its empty-string default.
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          enlabel = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // Unlike the three labels, a null groupName throws.
          groupName = groupNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupName",
              "groupName", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // All four bits cleared gives 0xfffffff0. If only code and label arrive, the mask is
    // 0xfffffffa; bits 1 and 3 stay set, so enlabel and groupName take their empty-string defaults
    // through the cached constructor.
    return if (mask0 == 0xfffffff0.toInt()) {
      RegionResponse.OptionsBean(
        code = code,
        enlabel = enlabel,
        label = label,
        groupName = groupName as String
      )
    } else {
      // Built once with four String slots, the mask and the marker parameter; the volatile field
      // lets other threads see the cached value.
      val localConstructor: Constructor<RegionResponse.OptionsBean> = this.constructorCache ?:
          RegionResponse.OptionsBean::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      localConstructor.newInstance(
          code,
          enlabel,
          label,
          groupName,
          mask0,
          null)
    }
  }

  override fun toJson(writer: JsonWriter, value: RegionResponse.OptionsBean?) {
    // Null values are rejected; callers that need null output must wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("enlabel")
    nullableStringAdapter.toJson(writer, value.enlabel)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("groupName")
    groupNameAdapter.toJson(writer, value.groupName)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("RegionResponse.OptionsBean").append(')') }
}
