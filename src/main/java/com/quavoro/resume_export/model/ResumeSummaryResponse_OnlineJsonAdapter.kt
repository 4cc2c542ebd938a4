/*
 * Converts the Online summary object to and from a JSON object with six fields. fromJson reads
 * each field by name through the options table and hands the nested Chinese and English objects to
 * their own adapters, obtained from the Moshi instance. It records in the bit mask mask0 which
 * fields were present. When every field is present it calls the primary constructor; otherwise it
 * passes the mask to a defaults constructor found by reflection and cached in cachedConstructor.
 * toJson writes all six fields back, and that cache is the only state kept between calls.
 */
package com.quavoro.resume_export.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResumeSummaryResponse_OnlineJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResumeSummaryResponse.Online>() {
  /**
   * The order here must match the when branches in fromJson: selectName returns 0 for "canDel"
   * through 5 for "updateTime", and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("canDel", "chinese", "english",
      "guuid", "name", "updateTime")

  private val canDelAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "canDel")

  private val chineseAdapter: JsonAdapter<ResumeSummaryResponse.Online.Chinese> =
      moshi.adapter<ResumeSummaryResponse.Online.Chinese>(ResumeSummaryResponse.Online.Chinese::class.java,
      emptySet(), "chinese")

  private val englishAdapter: JsonAdapter<ResumeSummaryResponse.Online.English> =
      moshi.adapter<ResumeSummaryResponse.Online.English>(ResumeSummaryResponse.Online.English::class.java,
      emptySet(), "english")

  /**
   * This one String adapter reads and writes guuid, name and updateTime.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "guuid")

  @Volatile
  private var cachedConstructor: Constructor<ResumeSummaryResponse.Online>? = null

  override fun fromJson(reader: JsonReader): ResumeSummaryResponse.Online {
    // It starts with every bit set, and reading a field clears its own bit (bit 0 for canDel
    // through bit 5 for updateTime), so a bit left set marks a field absent from the JSON.
    var mask0 = -1
    // It starts at false, not null, because the reflective call passes it to a primitive boolean
    // parameter, which cannot take null; the value is ignored while bit 0 stays set.
    var canDel: Boolean? = false
    var chinese: ResumeSummaryResponse.Online.Chinese? = null
    var english: ResumeSummaryResponse.Online.English? = null
    var guuid: String? = null
    var name: String? = null
    var updateTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          canDel = canDelAdapter.fromJson(reader)
          // An explicit JSON null is rejected here, whereas an absent field falls back to its
          // declared default.
          if (canDel == null) {
            throw Util.unexpectedNull("canDel", "canDel", reader)
          }
          // This clears bit 0. A repeated key is read again and overwrites the earlier value, and
          // its bit is already clear.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          chinese = chineseAdapter.fromJson(reader)
          if (chinese == null) {
            throw Util.unexpectedNull("chinese", "chinese", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          english = englishAdapter.fromJson(reader)
          if (english == null) {
            throw Util.unexpectedNull("english", "english", reader)
          }
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          guuid = stringAdapter.fromJson(reader)
          if (guuid == null) {
            throw Util.unexpectedNull("guuid", "guuid", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          updateTime = stringAdapter.fromJson(reader)
          if (updateTime == null) {
            throw Util.unexpectedNull("updateTime", "updateTime", reader)
          }
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bits 0 to 5 are all clear, meaning all six fields arrived. For example,
    // if "name" is missing, bit 4 remains set, mask0 is 0xffffffd0, and the reflective branch
    // runs.
    return if (mask0 == 0xffffffc0.toInt()) {
      ResumeSummaryResponse.Online(
          canDel = canDel!!,
          chinese = chinese!!,
          english = english!!,
          guuid = guuid!!,
          name = name!!,
          updateTime = updateTime!!)
    } else {
      // Reflection fallback path.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = cachedConstructor ?: ResumeSummaryResponse.Online::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          ResumeSummaryResponse.Online.Chinese::class.java,
          ResumeSummaryResponse.Online.English::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { cachedConstructor = it }
      // Arguments for absent fields are still null or false here. mask0 tells the constructor
      // which parameters to replace with defaults, and the trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
          canDel,
          chinese,
          english,
          guuid,
          name,
          updateTime,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ResumeSummaryResponse.Online?) {
    // A null value is refused here instead of being written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All six names are written in this fixed order, whatever order the input had.
    writer.beginObject()
    writer.name("canDel")
    canDelAdapter.toJson(writer, value.canDel)
    writer.name("chinese")
    chineseAdapter.toJson(writer, value.chinese)
    writer.name("english")
    englishAdapter.toJson(writer, value.english)
    writer.name("guuid")
    stringAdapter.toJson(writer, value.guuid)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("updateTime")
    stringAdapter.toJson(writer, value.updateTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(ResumeSummaryResponse.Online)")
  }
}
