/*
 * Converts WebUIConfigModel.TopNavigationBarIcon to and from JSON. fromJson reads "left_icons" and
 * "right_icons" through one shared List<Icon> adapter and marks each key found in a two-bit mask.
 * If both keys appear, it uses the direct constructor; otherwise it uses the reflective defaults
 * constructor cached in constructorRef. toJson always writes both keys.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebUIConfigModel_TopNavigationBarIconJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebUIConfigModel.TopNavigationBarIcon>() {
  /**
   * Indices 0 and 1 here are the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("left_icons", "right_icons")

  /**
   * Moshi resolves this parameterized List<Icon> type to a list adapter whose elements go through
   * the Icon adapter; the same instance parses both the left and the right list.
   */
  private val listAdapter: JsonAdapter<List<WebUIConfigModel.TopNavigationBarIcon.Icon>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WebUIConfigModel.TopNavigationBarIcon.Icon::class.java), emptySet(), "leftIcons")

  @Volatile
  private var constructorRef:
      Constructor<WebUIConfigModel.TopNavigationBarIcon>? = null

  /**
   * 59 = 21 for "GeneratedJsonAdapter(" + 37 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("WebUIConfigModel.TopNavigationBarIcon").append(')')
  }

  override fun fromJson(reader: JsonReader): WebUIConfigModel.TopNavigationBarIcon {
    var _reader: JsonReader = reader
    // Bit 0 is cleared when left_icons is read and bit 1 when right_icons is read.
    var _mask0 = -1
    var leftIconsProperty: List<WebUIConfigModel.TopNavigationBarIcon.Icon>? = null
    var rightIconsProperty: List<WebUIConfigModel.TopNavigationBarIcon.Icon>? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          leftIconsProperty = listAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          rightIconsProperty = listAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // 0xfffffffc means both low bits are cleared; with only left_icons present the mask is
    // 0xfffffffe, so the reflective path runs and rightIcons falls back to null.
    if (_mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return WebUIConfigModel.TopNavigationBarIcon(
          leftIcons = leftIconsProperty,
          rightIcons = rightIconsProperty
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<WebUIConfigModel.TopNavigationBarIcon> = this.constructorRef
        ?: WebUIConfigModel.TopNavigationBarIcon::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // The mask tells the synthetic constructor which parameters to replace with their defaults;
    // the final null fills the marker slot.
    return localConstructor.newInstance(
        leftIconsProperty,
        rightIconsProperty,
        _mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebUIConfigModel.TopNavigationBarIcon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output is always an object with both keys in the same order, whatever the input
    // contained.
    writer.beginObject()
    writer.name("left_icons")
    listAdapter.toJson(writer, value_.leftIcons)
    writer.name("right_icons")
    listAdapter.toJson(writer, value_.rightIcons)
    writer.endObject()
  }
}
