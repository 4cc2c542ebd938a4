/*
 * Reads and writes InviteTabModel as a JSON object through Moshi. fromJson requires hot_img and
 * name, while has_red_point may be absent. Only that last key clears a mask bit, and the mask
 * decides whether the plain constructor or the cached reflective defaults constructor builds the
 * object. toJson always writes all three keys.
 */
package com.quavoro.question_export

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InviteTabModelJsonAdapter(moshi: Moshi) : JsonAdapter<InviteTabModel>() {
  /**
   * Positions 0 to 2 follow the constructor's parameter order, which is why has_red_point, at
   * position 2, owns mask bit 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hot_img", "name",
      "has_red_point")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hotImg")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "hasRedPoint")

  @Volatile
  private var constructorCache: Constructor<InviteTabModel>? = null

  override fun fromJson(reader: JsonReader): InviteTabModel {
    // This placeholder is ignored by the defaults constructor whenever bit 2 stays set.
    var hasRedPoint: Boolean? = false
    reader.beginObject()
    // A cleared bit marks a parameter with a default value that was read from the JSON
    var mask0 = -1
    var hotImg: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // Unlike has_red_point, the required keys clear no bit. If either is absent,
          // missingProperty throws after the loop.
          hotImg = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hotImg", "hot_img", reader)
        }
        1 -> {
          name = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("name", "name", reader)
        }
        2 -> {
          hasRedPoint = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("hasRedPoint", "has_red_point", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffffb is -1 with only bit 2 (value 4) cleared, so this branch runs exactly when
    // has_red_point was read. For example, {"hot_img":"a","name":"b"} keeps mask0 at -1 and takes
    // the reflective branch.
    return if (mask0 == 0xfffffffb.toInt()) {
      InviteTabModel(
        hotImg = hotImg ?: throw Util.missingProperty("hotImg", "hot_img", reader),
        name = name ?: throw Util.missingProperty("name", "name",
            reader),
        hasRedPoint = hasRedPoint as Boolean
      )
    }
    else {
      val localConstructor: Constructor<InviteTabModel> = this.constructorCache
          ?: InviteTabModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
      // A missing required key still throws here, before the constructor is invoked. Bit 2 set in
      // mask0 makes the constructor use hasRedPoint's declared default.
      localConstructor.newInstance(
          hotImg ?: throw Util.missingProperty("hotImg", "hot_img", reader),
          name ?: throw Util.missingProperty("name", "name", reader),
          hasRedPoint,
          mask0,
        null
      )
    }
  }

  /**
   * The flag is written even when it equals its default.
   */
  override fun toJson(writer: JsonWriter, `value`: InviteTabModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hot_img")
    stringAdapter.toJson(writer, `value`.hotImg)
    writer.name("name")
    stringAdapter.toJson(writer, `value`.name)
    writer.name("has_red_point")
    booleanAdapter.toJson(writer, `value`.hasRedPoint)
    writer.endObject()
  }

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("InviteTabModel").append(')')
  }
}
