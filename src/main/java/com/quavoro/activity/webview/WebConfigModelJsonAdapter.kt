/*
 * Converts WebConfigModel to and from JSON objects. fromJson reads each known key into a local and
 * records in a bit mask which keys appeared. When all five are present it calls the constructor
 * directly; otherwise it calls the defaults constructor through reflection, passing the mask so
 * absent parameters take their declared defaults. toJson writes all five keys in a fixed order.
 * The reflected constructor is looked up once and cached in a volatile field.
 */
package com.quavoro.activity.webview

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

import java.lang.reflect.Constructor

class WebConfigModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WebConfigModel>() {
  /**
   * Option indexes 0 to 4 match the when branches in fromJson, so reordering these strings changes
   * which property each value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("top_navigation_bar_is_visible",
      "is_status_bar_light", "top_navigation_bar_bg", "top_navigation_bar_icon",
      "top_navigation_bar_title_color")

  /**
   * A single boolean adapter and a single string adapter each serve two properties.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "_topNavigationBarIsVisible")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "_topNavigationBarBg")

  private val topNavigationBarIconAdapter: JsonAdapter<WebConfigModel.TopNavigationBarIcon?> =
      moshi.adapter(WebConfigModel.TopNavigationBarIcon::class.java, emptySet(),
      "topNavigationBarIcon")

  /**
   * Being volatile lets a constructor found on one thread be seen by others. Concurrent first
   * calls may each do the lookup, and the results are equivalent.
   */
  @Volatile
  private var constructorRef: Constructor<WebConfigModel>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("WebConfigModel").append(')')
    }

  override fun fromJson(reader: JsonReader): WebConfigModel {
    var _topNavigationBarIsVisible: Boolean? = null
    var _isStatusBarLight: Boolean? = null
    var _topNavigationBarBg: String? = null
    var topNavigationBarIcon: WebConfigModel.TopNavigationBarIcon? = null
    var _topNavigationBarTitleColor: String? = null
    // All bits start set. Finding key n clears bit n (bits 0 to 4), and any bit still set marks
    // that parameter as absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and its bit stays cleared.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is stored as null and still clears the bit.
          _topNavigationBarIsVisible = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x1.inv())
        } 
        1 -> {
          _isStatusBarLight = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x2.inv())
        } 
        2 -> {
          _topNavigationBarBg = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x4.inv())
        } 
        3 -> {
          topNavigationBarIcon = topNavigationBarIconAdapter.fromJson(reader)
          mask0 = mask0 and (0x8.inv())
        } 
        4 -> {
          _topNavigationBarTitleColor = stringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        } 
      }
    }
    reader.endObject()
    // 0xffffffe0 has only the low five bits cleared, meaning every key was seen. If only
    // top_navigation_bar_bg appears, mask0 is 0xfffffffb and the reflective path runs.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WebConfigModel(
        _topNavigationBarIsVisible = _topNavigationBarIsVisible,
        _isStatusBarLight = _isStatusBarLight,
        _topNavigationBarBg = _topNavigationBarBg,
        topNavigationBarIcon = topNavigationBarIcon,
        _topNavigationBarTitleColor = _topNavigationBarTitleColor
      )
    }
    // The defaults constructor takes the five values, the int mask and a marker argument.
    val localConstructor: Constructor<WebConfigModel> = this.constructorRef ?:
        WebConfigModel::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, String::class.java,
        WebConfigModel.TopNavigationBarIcon::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // For each set bit, the constructor ignores the passed value and applies that parameter's
    // default.
    return localConstructor.newInstance(
      _topNavigationBarIsVisible,
      _isStatusBarLight,
      _topNavigationBarBg,
      topNavigationBarIcon,
      _topNavigationBarTitleColor,
      mask0,
      /* DefaultConstructorMarker */ null
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebConfigModel?) {
    if (value_ == null) {
      // A null root value is rejected; writing one needs a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null properties are passed to their adapters too, so whether null keys appear depends on the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("top_navigation_bar_is_visible")
    booleanAdapter.toJson(writer, value_._topNavigationBarIsVisible)
    writer.name("is_status_bar_light")
    booleanAdapter.toJson(writer, value_._isStatusBarLight)
    writer.name("top_navigation_bar_bg")
    stringAdapter.toJson(writer, value_._topNavigationBarBg)
    writer.name("top_navigation_bar_icon")
    topNavigationBarIconAdapter.toJson(writer, value_.topNavigationBarIcon)
    writer.name("top_navigation_bar_title_color")
    stringAdapter.toJson(writer, value_._topNavigationBarTitleColor)
    writer.endObject()
  }
}
