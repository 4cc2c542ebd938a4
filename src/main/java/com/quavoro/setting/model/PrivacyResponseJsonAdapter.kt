/*
 * Maps PrivacyResponse to and from JSON while keeping the Kotlin default of its one field.
 * fromJson clears bit 0 of a mask when recommend_ad_switch is read. If the bit is clear at the
 * end, it calls the constructor directly. Otherwise it calls the defaults-aware constructor by
 * reflection, so the class default applies. That constructor is looked up once and kept in
 * constructorRef.
 */
package com.quavoro.setting.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PrivacyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PrivacyResponse>() {
  private val fieldOptions: JsonReader.Options = JsonReader.Options.of("recommend_ad_switch")

  private val recommendAdSwitchAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "recommendAdSwitch")

  @Volatile
  private var constructorRef: Constructor<PrivacyResponse>? = null

  public override fun fromJson(reader: JsonReader): PrivacyResponse {
    // This false is only a placeholder: when the key is absent, the mask tells the constructor to
    // use the class default instead.
    var recommendAdSwitch: Boolean? = false

    reader.beginObject()
    // Every bit starts set, meaning "use the default"; -1 is 0xffffffff.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(fieldOptions)) {
        0 -> {
          recommendAdSwitch = recommendAdSwitchAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("recommendAdSwitch", "recommend_ad_switch", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // For example, {"recommend_ad_switch":false} gives mask0 = -2 (0xfffffffe) and takes this
    // branch with false. An empty object {} leaves mask0 = -1 and goes through reflection, which
    // yields true.
    val result: PrivacyResponse = if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("DEPRECATION")
      PrivacyResponse(
          recommendAdSwitch = recommendAdSwitch!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PrivacyResponse> = this.constructorRef ?:
          PrivacyResponse::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are the field value, the mask whose set bit 0 selects the default, and null
      // for the marker parameter.
      localConstructor.newInstance(
          recommendAdSwitch,
          mask0,
          null
      )
    }
    return result
  }

  public override fun toJson(writer: JsonWriter, `value_`: PrivacyResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("recommend_ad_switch")
    recommendAdSwitchAdapter.toJson(writer, `value_`.recommendAdSwitch)
    writer.endObject()
  }

  /**
   * 37 is 21 + 15 + 1, the exact length of the built text.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PrivacyResponse").append(')') }
}
