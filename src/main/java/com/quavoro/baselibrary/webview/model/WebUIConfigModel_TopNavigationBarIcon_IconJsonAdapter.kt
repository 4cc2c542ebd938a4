/*
 * Converts a single navigation bar Icon to and from JSON. The three string fields type, icon and
 * action_name all go through one string adapter. fromJson keeps a three-bit mask of the keys it
 * has seen, then chooses either the direct constructor or the cached reflective defaults
 * constructor. toJson writes the three keys in the same order as options.
 */
package com.quavoro.baselibrary.webview.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WebUIConfigModel_TopNavigationBarIcon_IconJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebUIConfigModel.TopNavigationBarIcon.Icon>() {
  /**
   * selectName returns 0, 1 or 2 in this order, which selects the matching when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "icon", "action_name")

  /**
   * One String? adapter instance is reused for all three properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Volatile
  private var constructorRef:
      Constructor<WebUIConfigModel.TopNavigationBarIcon.Icon>? = null

  /**
   * 64 = 21 for "GeneratedJsonAdapter(" + 42 for "WebUIConfigModel.TopNavigationBarIcon.Icon" + 1
   * for ')'.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("WebUIConfigModel.TopNavigationBarIcon.Icon")
      append(')')
  }

  override fun fromJson(reader: JsonReader): WebUIConfigModel.TopNavigationBarIcon.Icon {
    var _reader: JsonReader = reader
    // Bits 0, 1 and 2 track type, icon and action_name. For example, an object with only type and
    // icon leaves the mask at 0xfffffffc.
    var _mask0 = -1
    var typeProperty: String? = null
    var iconProperty: String? = null
    var actionNameProperty: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
          typeProperty = stringAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          iconProperty = stringAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          actionNameProperty = stringAdapter.fromJson(_reader)
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          // An unknown key such as an extra flag is skipped together with its value and does not
          // change the mask.
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // 0xfffffff8 means all three low bits are cleared, so this direct call happens only when every
    // key was present, even if some values were null.
    if (_mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      return WebUIConfigModel.TopNavigationBarIcon.Icon(
          type = typeProperty,
          icon = iconProperty,
          actionName = actionNameProperty
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<WebUIConfigModel.TopNavigationBarIcon.Icon> =
        this.constructorRef ?:
        WebUIConfigModel.TopNavigationBarIcon.Icon::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Any bit still set, as with a missing action_name, makes the constructor substitute that
    // field's null default.
    return localConstructor.newInstance(
        typeProperty,
        iconProperty,
        actionNameProperty,
        _mask0,
        null
    )
  }

  /**
   * A null Icon is refused here; a list holding null elements will therefore fail at this point
   * unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: WebUIConfigModel.TopNavigationBarIcon.Icon?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("action_name")
    stringAdapter.toJson(writer, value_.actionName)
    writer.endObject()
  }
}
