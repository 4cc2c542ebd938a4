/*
 * Converts ResumeDetailResponse2.InfoTips to and from JSON with Moshi, mapping the names parse_id,
 * parse_tips and global_tips_v3 to the properties parseId, parseTips and globalTipsV3. fromJson
 * records present names in a three-bit mask and chooses between the direct constructor and the
 * cached defaults constructor; toJson writes all three names back.
 */
package com.quavoro.resume.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier",
  "LocalVariableName", "RedundantSemicolon")
public class ResumeDetailResponse2_InfoTipsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResumeDetailResponse2.InfoTips>() {
  private val options: JsonReader.Options = JsonReader.Options.of("parse_id", "parse_tips",
      "global_tips_v3")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null for parse_id can
   * be read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "parseId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "parseTips")

  private val nullableGlobalTipsV3Adapter:
      JsonAdapter<ResumeDetailResponse2.InfoTips.GlobalTipsV3?> =
      moshi.adapter(ResumeDetailResponse2.InfoTips.GlobalTipsV3::class.java, emptySet(),
      "globalTipsV3")

  /**
   * Looked up on the first decode that misses a name and reused afterwards; Volatile publishes it
   * to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ResumeDetailResponse2.InfoTips>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ResumeDetailResponse2.InfoTips").append(')') }

  override fun fromJson(reader: JsonReader): ResumeDetailResponse2.InfoTips {
    var parseId: Int? = null
    var parseTips: String? = null
    var globalTipsV3: ResumeDetailResponse2.InfoTips.GlobalTipsV3? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // None of the three properties is null-checked, so an explicit JSON null is accepted
          // and, because the bit is still cleared, replaces the default with null.
          parseId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          parseTips = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          globalTipsV3 = nullableGlobalTipsV3Adapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are all clear, so all three names appeared. Example: JSON with
    // only parse_id leaves 0xfffffffe, so the reflective path uses defaults for parseTips and
    // globalTipsV3.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ResumeDetailResponse2.InfoTips(
        parseId = parseId,
        parseTips = parseTips,
        globalTipsV3 = globalTipsV3
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ResumeDetailResponse2.InfoTips> =
          this.constructorRef ?:
          ResumeDetailResponse2.InfoTips::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          java.lang.String::class.java, ResumeDetailResponse2.InfoTips.GlobalTipsV3::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments follow the declared property order, then the mask and a null for the marker
      // parameter.
      return localConstructor.newInstance(
          parseId,
          parseTips,
          globalTipsV3,
          mask0,
          null
      )
    }
  }

  /**
   * Always emits all three names, in the same order as options.
   */
  override fun toJson(writer: JsonWriter, value: ResumeDetailResponse2.InfoTips?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("parse_id")
    nullableIntAdapter.toJson(writer, value.parseId)
    writer.name("parse_tips")
    nullableStringAdapter.toJson(writer, value.parseTips)
    writer.name("global_tips_v3")
    nullableGlobalTipsV3Adapter.toJson(writer, value.globalTipsV3)
    writer.endObject()
  }
}
