/*
 * Converts HeatTag to and from JSON with the keys bg_color, desc, text_color and icon. The first
 * three keys are required. icon has a constructor default, so fromJson records in a bit mask
 * whether icon was seen. If it was, fromJson calls the normal constructor. If it was not, it uses
 * the synthetic defaults constructor, which is looked up by reflection once and then cached.
 * toJson always writes all four keys.
 */
package com.quavoro.tv.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TvLiveSearchModel_HeatTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TvLiveSearchModel.HeatTag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bg_color", "desc", "text_color",
      "icon")

  /**
   * This one String adapter handles all four fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bgColor")

  // Cached synthetic constructor used when defaulted parameters are absent.
  @Volatile
  private var constructorRef: Constructor<TvLiveSearchModel.HeatTag>? = null

  public override fun fromJson(reader: JsonReader): TvLiveSearchModel.HeatTag {
    var bgColor: String? = null
    var desc: String? = null
    var textColor: String? = null
    var icon: String? = null
    // All bits start set, which marks every defaulted parameter as absent. Bit 3 (value 8) stands
    // for icon, the fourth parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bgColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgColor",
            "bg_color", reader)
        1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc",
            reader)
        2 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
            "text_color", reader)
        // Clearing bit 3 changes mask0 from -1 to 0xfffffff7, which is -9 as an Int. That is the
        // exact value tested after the loop.
        3 -> {
          icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
              reader)
          // "icon" was present, clear its default bit.
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when icon was read, so icon is non-null and the cast below holds. Absent
    // required fields still throw missingProperty.
    if (mask0 == 0xfffffff7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      return TvLiveSearchModel.HeatTag(
          bgColor = bgColor ?: throw Util.missingProperty("bgColor", "bg_color", reader),
          desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
          textColor = textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
          icon = icon as String
          )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<TvLiveSearchModel.HeatTag> = this.constructorRef
          ?: TvLiveSearchModel.HeatTag::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // In this branch icon is null and bit 3 of mask0 is still set, which tells the synthetic
      // constructor to use icon's default. The trailing null fills the DefaultConstructorMarker
      // parameter.
      return localConstructor.newInstance(
          bgColor ?: throw Util.missingProperty("bgColor", "bg_color", reader),
          desc ?: throw Util.missingProperty("desc", "desc", reader),
          textColor ?: throw Util.missingProperty("textColor", "text_color", reader),
          icon,
          mask0,
          /* DefaultConstructorMarker */ null
          )
    }
  }

  /**
   * A null value throws a NullPointerException that points to nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: TvLiveSearchModel.HeatTag?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bg_color")
    stringAdapter.toJson(writer, value_.bgColor)
    writer.name("desc")
    stringAdapter.toJson(writer, value_.desc)
    writer.name("text_color")
    stringAdapter.toJson(writer, value_.textColor)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TvLiveSearchModel.HeatTag").append(')') }
}
