/*
 * Reads and writes WebUIConfigModel as a JSON object with Moshi. fromJson walks the object's keys,
 * matches each one against options by index, and hands the value to a shared boolean, string or
 * nested icon adapter. It records which keys appeared in a bitmask. If all five appeared, it calls
 * the normal constructor; otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, looked up once and cached in constructorRef. toJson writes all five keys in a fixed
 * order.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebUIConfigModelJsonAdapter(moshi: Moshi) : JsonAdapter<WebUIConfigModel>() {
  /**
   * The order of these names must match the when branches 0 to 4 in fromJson, because selectName
   * returns the index of the matched name, or -1 for a name not in the list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "top_navigation_bar_is_visible",
      "is_status_bar_light",
      "top_navigation_bar_bg",
      "top_navigation_bar_icon",
      "top_navigation_bar_title_color")

  /**
   * A single boxed-Boolean adapter serves both boolean fields; javaObjectType makes it Boolean? so
   * that a JSON null can be held.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "_topNavigationBarIsVisible")

  /**
   * Shared by the background colour and the title colour fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "_topNavigationBarBg")

  private val topNavigationBarIconAdapter: JsonAdapter<WebUIConfigModel.TopNavigationBarIcon?> =
      moshi.adapter(WebUIConfigModel.TopNavigationBarIcon::class.java, emptySet(),
      "topNavigationBarIcon")

  /**
   * Volatile makes a constructor cached by one thread visible to the others; if two threads race,
   * each does the lookup, and both find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<WebUIConfigModel>? = null

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(WebUIConfigModel)": 21 + 16 + 1 characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WebUIConfigModel").append(')')
  }

  override fun fromJson(reader: JsonReader): WebUIConfigModel {
    var _reader: JsonReader = reader
    // Starts as all ones; reading key i clears bit i. For example, if only bg (2) and icon (3)
    // arrive, the mask becomes -1 and ~4 and ~8 = 0xfffffff3.
    var _mask0 = -1
    var topNavigationBarIsVisibleProperty: Boolean? = null
    var statusBarLightProperty: Boolean? = null
    var topNavigationBarBgProperty: String? = null
    var topNavigationBarIconProperty: WebUIConfigModel.TopNavigationBarIcon? = null
    var topNavigationBarTitleColorProperty: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          topNavigationBarIsVisibleProperty = booleanAdapter.fromJson(_reader)
          // A key clears its bit even when its value is a JSON null, because presence is what
          // counts, not the value.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          statusBarLightProperty = booleanAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          topNavigationBarBgProperty = stringAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          topNavigationBarIconProperty = topNavigationBarIconAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          topNavigationBarTitleColorProperty = stringAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // skipName drops the unknown key and skipValue drops its whole value, nested objects or
          // arrays included, so the loop stays aligned on the next key.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // 0xffffffe0 has exactly the low five bits cleared, so this branch is taken only when all five
    // keys were present.
    if (_mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return WebUIConfigModel(
          _topNavigationBarIsVisible = topNavigationBarIsVisibleProperty,
          _isStatusBarLight = statusBarLightProperty,
          _topNavigationBarBg = topNavigationBarBgProperty,
          topNavigationBarIcon = topNavigationBarIconProperty,
          _topNavigationBarTitleColor = topNavigationBarTitleColorProperty
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<WebUIConfigModel> = this.constructorRef ?:
        WebUIConfigModel::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
        Boolean::class.javaObjectType, String::class.java,
        WebUIConfigModel.TopNavigationBarIcon::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing arguments are the mask and the null marker; a bit still set in the mask makes
    // the constructor use that parameter's declared default (null here) instead of the value
    // passed.
    return localConstructor.newInstance(
        topNavigationBarIsVisibleProperty,
        statusBarLightProperty,
        topNavigationBarBgProperty,
        topNavigationBarIconProperty,
        topNavigationBarTitleColorProperty,
        _mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebUIConfigModel?) {
    if (value_ == null) {
      // Only a null top-level value is refused; null fields inside a non-null model go to the
      // delegate adapters.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null; whether null entries reach the output
    // depends on the writer's serializeNulls setting.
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
